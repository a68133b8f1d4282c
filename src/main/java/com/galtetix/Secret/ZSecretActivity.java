/*
 * Shows a numeric keypad lock screen that checks typed digits against the password stored through
 * SecretUtil, or, when no Cipher is stored, lets the user enter one. Keypad taps append to the
 * shared buffer sb and copy it into the num field. The TextWatcher and the go button both compare
 * that text with the stored password. On a match the shake sound plays, the two lock halves
 * animate apart, and run() is posted to fire one second later, which opens ZListActivity and
 * closes this screen.
 */
package com.galtetix.Secret;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galtetix.Secret.bean.Cipher;
import com.galtetix.Secret.config.Paths;
import com.galtetix.Secret.db.ZSQLiteSecretSDatabase;
import com.galtetix.Secret.util.DialogUtil;

import java.io.IOException;
import java.util.HashMap;

/**
 * 密码箱
 * 
 */
public class ZSecretActivity extends Activity implements OnClickListener,
		Runnable {
	private EditText num;
	private Button one, two, three, four, five, six, seven, eight, nine, zero,
			clear, go;
	private LinearLayout numjp;
	/**
	 * Starts at 1 and is raised to 2 only after the go button saves a first entry; the no-cipher
	 * branch then compares the next entry with the stored cipher instead of saving again.
	 */
	private int step = 1;
	/**
	 * Holds the digits entered with the keypad; num always shows its trimmed contents, and it is
	 * emptied on clear, on a mismatch, after saving and in run().
	 */
	private StringBuffer sb;
	/**
	 * Maps each digit button to the digit string that onClick appends.
	 */
	private HashMap<Button, String> numhm;
	public static final String ACTION_PLAYMUSIC = "com.galtetix.Secret.Music";
	Animation shake_up;// 向上动作
	Animation shake_down;// 向下动作
	protected MediaPlayer m_player; // 播放器
	private RelativeLayout lockup, lockdown;
	private RelativeLayout sure;
	/**
	 * Re-read from SecretUtil on every text change by the watcher.
	 */
	Cipher mCipher;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zsecretactivity);

		numjp = (LinearLayout) this.findViewById(R.id.numjp);
		WindowManager am = getWindowManager();
		// 默认的显示对象
		Display d = am.getDefaultDisplay();
		d.getHeight();
		m_player = MediaPlayer.create(this, R.raw.shake_sound);
		shake_up = AnimationUtils.loadAnimation(this, R.anim.shake_up);
		shake_down = AnimationUtils.loadAnimation(this, R.anim.shake_down);
		lockup = (RelativeLayout) this.findViewById(R.id.lockup);
		lockdown = (RelativeLayout) this.findViewById(R.id.lockdown);
		num = (EditText) this.findViewById(R.id.num);
		one = (Button) this.findViewById(R.id.one);
		one.setOnClickListener(this);
		two = (Button) this.findViewById(R.id.two);
		two.setOnClickListener(this);
		three = (Button) this.findViewById(R.id.three);
		three.setOnClickListener(this);
		four = (Button) this.findViewById(R.id.four);
		four.setOnClickListener(this);
		five = (Button) this.findViewById(R.id.five);
		five.setOnClickListener(this);
		six = (Button) this.findViewById(R.id.six);
		six.setOnClickListener(this);
		seven = (Button) this.findViewById(R.id.seven);
		seven.setOnClickListener(this);
		eight = (Button) this.findViewById(R.id.eight);
		eight.setOnClickListener(this);
		nine = (Button) this.findViewById(R.id.night);
		nine.setOnClickListener(this);
		zero = (Button) this.findViewById(R.id.zero);
		zero.setOnClickListener(this);
		clear = (Button) this.findViewById(R.id.clear);
		clear.setOnClickListener(this);
		sure = (RelativeLayout) this.findViewById(R.id.sure);
		go = (Button) this.findViewById(R.id.go);
		// With focus disabled, the keypad buttons are the way to enter digits.
		num.setFocusable(false);
		num.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Resetting the input type to a password variation keeps the text masked;
				// returning false lets the touch go on to the field's default handling.
				num.setInputType(InputType.TYPE_NULL);
				num.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				return false;
			}
		});
		num.addTextChangedListener(watcher);
		// Creates the database only when no instance exists yet; a failure is only logged, so the
		// screen still opens.
		try {
			if (ZSQLiteSecretSDatabase.Instance() == null) {
				new ZSQLiteSecretSDatabase(this, "READER");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		numhm = new HashMap<Button, String>();
		numhm.put(one, "1");
		numhm.put(two, "2");
		numhm.put(three, "3");
		numhm.put(four, "4");
		numhm.put(five, "5");
		numhm.put(six, "6");
		numhm.put(seven, "7");
		numhm.put(eight, "8");
		numhm.put(nine, "9");
		numhm.put(zero, "0");
		sb = new StringBuffer();
		go.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A stored cipher means unlock mode; otherwise the go button runs the set-password
				// flow.
				if (SecretUtil.getCipher() != null) {
					if (num.getText().toString().trim().equals("")) {
						DialogUtil.showToast(ZSecretActivity.this, "请输入密码");
					} else {
						Cipher cipher = SecretUtil.getCipher();
						if (num.getText().toString().trim()
								.equals(cipher.getPassword())) {
							// The switch to ZListActivity happens one second after the sound and
							// animation start.
							new Handler().postDelayed(ZSecretActivity.this,
									1000);
							if (m_player != null) {
								try {
									// Exceptions from prepare are only logged, and start is called
									// either way.
									m_player.prepare();
								} catch (IllegalStateException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
								m_player.start();
							}
							lockup.startAnimation(shake_up);
							lockdown.startAnimation(shake_down);
						} else {
							DialogUtil.showToast(ZSecretActivity.this, "密码输入不正确");
							// Clearing both the buffer and the field makes the next attempt start
							// from empty; the cleared field also passes through the watcher, which
							// compares an empty string.
							sb.replace(0, sb.length(), "");
							num.setText("");
						}
					}
				} else {
					if (num.getText().toString().trim().equals("")) {
						DialogUtil.showToast(ZSecretActivity.this, "请输入密码");
						return;
					}
					// Second entry: it must equal the password saved on the first entry, or both
					// inputs are cleared.
					if (step == 2) {
						Cipher cipher = SecretUtil.getCipher();
						if (num.getText().toString().trim()
								.equals(cipher.getPassword())) {
							new Handler().postDelayed(ZSecretActivity.this,
									1000);
							if (m_player != null) {
								try {
									m_player.prepare();
								} catch (IllegalStateException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
								m_player.start();
							}
							lockup.startAnimation(shake_up);
							lockdown.startAnimation(shake_down);
						} else {
							DialogUtil.showToast(ZSecretActivity.this,
									"2次输入的密码不一致");
							sb.replace(0, sb.length(), "");
							num.setText("");
						}
					} else {
						// First entry: the typed text is stored as the new password right away.
						// Example: entering 1234 saves a Cipher with password "1234", sets step to
						// 2 and empties the field for confirmation.
						DialogUtil.showToast(ZSecretActivity.this, Paths.confirmHint);
						Cipher cipher = new Cipher();
						cipher.setPassword(num.getText().toString().trim());
						SecretUtil.insertCipher(cipher);
						step++;
						sb.replace(0, sb.length(), "");
						num.setText("");
					}
				}
			}
		});
	}

	/**
	 * 输入密码监听器
	 * 
	 */
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Unlocks without pressing go: with "1234" stored, tapping 1, 2, 3, 4 makes the field
			// read "1234", and the unlock starts on the fourth tap. Nothing happens while no
			// cipher is stored.
			mCipher = SecretUtil.getCipher();
			if (mCipher == null) {
				return;
			}
			if (num.getText().toString().trim()
					.equals(mCipher.getPassword())) {
				new Handler().postDelayed(ZSecretActivity.this, 1000);
				if (m_player != null) {
					try {
						m_player.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					m_player.start();
				}
				lockup.startAnimation(shake_up);
				lockdown.startAnimation(shake_down);
			}
		}
	};

	/**
	 * Each digit appends to sb and rewrites the whole field, which fires the watcher once per tap;
	 * clear empties both.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.one:// 1
			sb.append(numhm.get(one));
			num.setText(sb.toString().trim());
			break;
		case R.id.two:// 2
			sb.append(numhm.get(two));
			num.setText(sb.toString().trim());
			break;
		case R.id.three:// 3
			sb.append(numhm.get(three));
			num.setText(sb.toString().trim());
			break;
		case R.id.four:// 4
			sb.append(numhm.get(four));
			num.setText(sb.toString().trim());
			break;
		case R.id.five:// 5
			sb.append(numhm.get(five));
			num.setText(sb.toString().trim());
			break;
		case R.id.six:// 6
			sb.append(numhm.get(six));
			num.setText(sb.toString().trim());
			break;
		case R.id.seven:// 7
			sb.append(numhm.get(seven));
			num.setText(sb.toString().trim());
			break;
		case R.id.eight:// 8
			sb.append(numhm.get(eight));
			num.setText(sb.toString().trim());
			break;
		case R.id.night:// 9
			sb.append(numhm.get(nine));
			num.setText(sb.toString().trim());
			break;
		case R.id.zero:// 0
			sb.append(numhm.get(zero));
			num.setText(sb.toString().trim());
			break;
		case R.id.clear:
			sb.replace(0, sb.length(), "");
			num.setText(sb.toString().trim());
		}
	}

	/**
	 * Posted through a Handler after a correct password; it resets the input after finishing,
	 * leaving the fields empty.
	 */
	@Override
	public void run() {
		startActivity(new Intent().setClass(this, ZListActivity.class));
		this.finish();
		sb.replace(0, sb.length(), "");
		num.setText("");
	}

	/**
	 * Releases the sound player created in onCreate.
	 */
	@Override
	protected void onDestroy() {
		if (m_player != null) {
			m_player.release();
		}
		super.onDestroy();
	}

	/**
	 * Back asks for confirmation; "yes" finishes and ends the process with System.exit(0), "no"
	 * only closes the dialog, and returning true stops the default back handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon)
					.setMessage("确认退出密码箱吗？")
					.setPositiveButton("是",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									ZSecretActivity.this.finish();
									System.exit(0);
								}
							})
					.setNegativeButton("否",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							}).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
