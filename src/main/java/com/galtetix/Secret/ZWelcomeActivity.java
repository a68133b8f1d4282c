/*
 * Splash screen that opens ZSecretActivity one second after creation and then finishes itself.
 */
package com.galtetix.Secret;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

/**
 * 欢迎界面
 * 
 */
public class ZWelcomeActivity extends Activity implements Runnable {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zwelcomeactivity);
		handler.postDelayed(this, 1000);
	}

	@Override
	protected void onDestroy() {
		// Removing the pending run means leaving within that second does not open the password
		// screen.
		handler.removeCallbacks(this);
		super.onDestroy();
	}

	public void run() {
		startActivity(new Intent(ZWelcomeActivity.this, ZSecretActivity.class));
		finish();
	}
}
