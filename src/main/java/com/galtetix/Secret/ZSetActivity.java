/*
 * Settings screen with an ad banner, a back button and a checkbox for password protection. The box
 * starts checked. Unchecking it deletes the stored cipher through SecretUtil. Checking it while no
 * cipher exists sets Paths.confirmHint and opens ZSecretActivity so a new password can be entered,
 * then closes this screen.
 */
package com.galtetix.Secret;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.adview.AdViewInterface;
import com.adview.AdViewLayout;
import com.galtetix.Secret.config.Paths;
import com.galtetix.Secret.util.DialogUtil;

/**
 * 设置
 * 
 */
public class ZSetActivity extends Activity implements AdViewInterface {
	private Button back;
	private CheckBox check;  

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zsetactivity);
		// Registers this activity for ad callbacks; onClickAd and onDisplayAd do nothing.
		AdViewLayout adViewLayout = (AdViewLayout) this.findViewById(R.id.adview_ayout);
		adViewLayout.setAdViewInterface(ZSetActivity.this);
		back = (Button) this.findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override  
			public void onClick(View v) {
				ZSetActivity.this.finish();
			}
		});
		check = (CheckBox) this.findViewById(R.id.check);
		// Checked before the listener is attached, so setting the initial state does not trigger
		// it.
		check.setChecked(true);
		check.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					if (SecretUtil.getCipher() == null) {
						// ZSecretActivity shows this hint after the first entry of the new
						// password.
						Paths.confirmHint = "重置密码需要输入2次密码确认";
						startActivity(new Intent().setClass(
								ZSetActivity.this, ZSecretActivity.class));
						ZSetActivity.this.finish();
					}
				} else {
					SecretUtil.deleteCipher();
					DialogUtil.showToast(ZSetActivity.this, "密码已被清除");
				}
			}
		});
		
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back simply closes settings, with no confirmation dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public void onClickAd() {
		
	}

	

	public void onDisplayAd() {
		
	}
	

}
