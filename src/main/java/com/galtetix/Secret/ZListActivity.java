/*
 * Main list screen of stored secrets. Each onResume starts a ZAsyncTask that reads all secrets
 * through SecretUtil in the background and hands them to the ListAdapter on the UI thread. The
 * edit toggle button switches the adapter into a mode that shows edit and delete icons on each
 * row. Tapping a row opens the detail screen, the edit icon opens the edit screen, and delete
 * removes the record and reloads the list at once. The back button and the hardware Back key both
 * ask for confirmation and then end the process.
 */
package com.galtetix.Secret;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtetix.Secret.bean.SecretBean;

import java.util.List;

public class ZListActivity extends Activity {
	private Button back;
	private Button add;
	private ListView listview;
	private ListAdapter mListAdapter;
	private Button zedit;
	private Button set;
	/**
	 * Activity-side mode, either "edit" or "done"; the adapter's own boolean flag mirrors it and
	 * decides row icon visibility.
	 */
	private String flag = "edit";
	/**
	 * Filled by ZAsyncTask in the background, then passed to the adapter, which keeps its own
	 * reference.
	 */
	private List<SecretBean> mList;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zlistactivity);

		back = (Button) this.findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				new AlertDialog.Builder(ZListActivity.this).setIcon(R.drawable.icon).setMessage("确认退出密码箱吗？")
						.setPositiveButton("是", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								ZListActivity.this.finish();
								// Calling System.exit after finish ends the whole process, not
								// just this screen.
								System.exit(0);
							}
						}).setNegativeButton("否", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

							}
						}).show();

			}
		});

		listview = (ListView) this.findViewById(R.id.listview);
		add = (Button) this.findViewById(R.id.add);
		zedit = (Button) this.findViewById(R.id.zedit);
		set = (Button) this.findViewById(R.id.set);
		set.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent().setClass(ZListActivity.this, ZSetActivity.class));
			}
		});
		/**
		 * 
		 * 从数据库读取数据显示
		 */
		mListAdapter = new ListAdapter(this);
		listview.setAdapter(mListAdapter);

		add.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent().setClass(ZListActivity.this, ZAddActivity.class));
			}
		});
		/**
		 * 
		 * 编辑功能
		 */
		if (flag.equals("edit")) {
			zedit.setBackgroundResource(R.drawable.editbutton);

		} else if (flag.equals("done")) {
			zedit.setBackgroundResource(R.drawable.donebutton);
		}
		zedit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Toggle example: the first tap shows the done image, sets "done" and makes every
				// row show its icons; the next tap reverses all three.
				if (flag.equals("edit")) {
					zedit.setBackgroundResource(R.drawable.donebutton);
					flag = "done";
					mListAdapter.setFlag(true);
				} else {
					zedit.setBackgroundResource(R.drawable.editbutton);
					flag = "edit";
					mListAdapter.setFlag(false);
				}
			}
		});
	}

	/**
	 * 
	 * 实现ListView中 的Adapter
	 * 
	 */
	public class ListAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater mInflater = null;
		/**
		 * When true, getView shows the edit and delete icons on every row.
		 */
		private boolean flag;
		private List<SecretBean> mList = null;

		public ListAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		public boolean isFlag() {
			return flag;
		}

		public void setFlag(boolean flag) {
			this.flag = flag;
			notifyDataSetChanged();
		}

		public int getCount() {
			// Reports zero rows until setList is first called, so the list stays empty until the
			// background load finishes.
			return mList == null ? 0 : mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled and a reused view keeps its old listeners, so every listener and
			// visibility below is reset for the current position.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.listitem, null);
			}
			TextView title = (TextView) convertView.findViewById(R.id.title);
			ImageView delet = (ImageView) convertView.findViewById(R.id.delet);
			ImageView edit = (ImageView) convertView.findViewById(R.id.edit);
			final SecretBean mSecretBean = mList.get(position);
			title.setText(mSecretBean.getTitle());

			if (flag) {
				delet.setVisibility(View.VISIBLE);
				edit.setVisibility(View.VISIBLE);
			} else {
				delet.setVisibility(View.GONE);
				edit.setVisibility(View.GONE);
			}
			edit.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent mIntent = new Intent();
					mIntent.putExtra("SecretBean", mSecretBean);
					mIntent.setClass(mContext, ZEditActivity.class);
					mContext.startActivity(mIntent);
				}
			});
			delet.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SecretUtil.deleteSecret(mSecretBean.getSecret_id());
					// Re-reading the full list from storage after a delete keeps the rows in step
					// with the database; this call runs on the UI thread.
					setList(SecretUtil.getSecretList());
				}
			});

			convertView.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent mIntent = new Intent();
					mIntent.putExtra("SecretBean", mSecretBean);
					mIntent.setClass(mContext, ZDetailActivity.class);
					mContext.startActivity(mIntent);
				}
			});

			return convertView;
		}

		public List<SecretBean> getList() {
			return mList;
		}

		public void setList(List<SecretBean> list) {
			mList = list;
			notifyDataSetChanged();
		}
	}

	public class ZAsyncTask extends AsyncTask<Void, Void, Void> {
		public ZAsyncTask(Context _context) {
			super();
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(final Void... param) {
			// Runs off the UI thread, so the result goes into the activity field and is applied in
			// onProgressUpdate instead of touching the adapter here.
			mList = SecretUtil.getSecretList();
			publishProgress();
			return null;
		}

		protected void onProgressUpdate(Void... values) {
			// A cancelled task skips the adapter update.
			if (this.isCancelled()) {
				return;
			}
			mListAdapter.setList(mList);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume is what refreshes the list after returning from the add or
		// edit screens.
		new ZAsyncTask(this).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setIcon(R.drawable.icon).setMessage("确认退出密码箱吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ZListActivity.this.finish();
					System.exit(0);
				}
			}).setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {

				}
			}).show();

			// Returning true consumes Back, so the activity is not closed before the dialog is
			// answered; other keys fall through to the default handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
