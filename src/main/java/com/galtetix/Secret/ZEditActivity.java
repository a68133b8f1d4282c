/*
 * Screen for changing an existing secret. It fills four edit fields from the SecretBean passed in
 * the "SecretBean" extra. On the edit button it builds a fresh bean from the trimmed fields and
 * saves it with SecretUtil.updateSecret. The back button closes without saving.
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

public class ZEditActivity extends Activity {
	private Button back;
	private EditText title;
	private EditText account;
	private EditText password;
	private EditText detail;
	private Button edit;

	private SecretBean mSecretBean;
	/**
	 * Holds the edited values. It is a new object on each save, so the passed-in bean keeps the
	 * original data and only its id is reused.
	 */
	private SecretBean mSecretBean1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zeditactivity);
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

		if (this.getIntent() != null) {
			mSecretBean = (SecretBean) (this.getIntent().getSerializableExtra("SecretBean"));
		}

		title.setText(mSecretBean.getTitle());
		account.setText(mSecretBean.getAccount());
		password.setText(mSecretBean.getPassword());
		detail.setText(mSecretBean.getDetail());

		edit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Same rule as the add screen: saving is blocked only when every trimmed field is
				// empty, so clearing three fields still saves.
				if (title.getText().toString().trim().equals("")
						&& account.getText().toString().trim().equals("") && password.getText().toString().trim().equals("") && detail.getText().toString().trim().equals("")) {

					DialogUtil.showToast(ZEditActivity.this, "请输入内容");
				} else {
					mSecretBean1 = new SecretBean();
					mSecretBean1.setTitle(title.getText().toString().trim());
					mSecretBean1.setAccount(account.getText().toString().trim());
					mSecretBean1.setPassword(password.getText().toString().trim());
					mSecretBean1.setDetail(detail.getText().toString().trim());
					// Copying the id from the passed-in bean is what makes the update target the
					// record that was opened rather than a new one.
					mSecretBean1.setSecret_id(mSecretBean.getSecret_id());
					SecretUtil.updateSecret(mSecretBean1);
					finish();
				}
			}
		});

	}
}
