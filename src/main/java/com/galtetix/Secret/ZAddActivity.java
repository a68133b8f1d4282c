/*
 * Collects a title, account, password and detail from four text fields and, when at least one is
 * non-blank, packs the trimmed values into a SecretBean, passes it to SecretUtil.insertSecret and
 * closes the screen; the back button closes it without saving.
 */
package com.galtetix.Secret;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.galtetix.Secret.bean.SecretBean;
import com.galtetix.Secret.util.DialogUtil;

public class ZAddActivity extends Activity {
	private Button back;

	private EditText title;
	private EditText account;
	private EditText password;
	private EditText detail;
	private Button edit;
	private SecretBean mSecretBean;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zaddactivity);
		back = (Button) this.findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		title = (EditText) this.findViewById(R.id.title);
		account = (EditText) this.findViewById(R.id.account);
		password = (EditText) this.findViewById(R.id.password);
		detail = (EditText) this.findViewById(R.id.detail);
		edit = (Button) this.findViewById(R.id.edit);
		edit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The toast appears only when all four fields are blank after trimming; text in
				// any single field, such as only a title, is enough to save.
				if (title.getText().toString().trim().equals("")
						&& account.getText().toString().trim().equals("") && password.getText().toString().trim().equals("") && detail.getText().toString().trim().equals("")) {
					DialogUtil.showToast(ZAddActivity.this, "请输入内容");
				} else {
					mSecretBean = new SecretBean();
					mSecretBean.setTitle(title.getText().toString().trim());
					mSecretBean.setAccount(account.getText().toString().trim());
					mSecretBean.setPassword(password.getText().toString().trim());
					mSecretBean.setDetail(detail.getText().toString().trim());
					SecretUtil.insertSecret(mSecretBean);
					// Runs only after insertSecret returns, so an exception there leaves the
					// screen open.
					finish();
				}
			}
		});

	}
}
