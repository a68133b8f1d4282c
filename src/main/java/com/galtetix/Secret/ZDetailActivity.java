/*
 * Read-only screen showing one secret. It reads the SecretBean passed under the "SecretBean" extra
 * by the list adapter and copies its title, account, password and detail into text views. It also
 * registers itself as the ad layout's listener, and both of its ad callbacks do nothing.
 */
package com.galtetix.Secret;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.adview.AdViewInterface;
import com.adview.AdViewLayout;
import com.galtetix.Secret.bean.SecretBean;

public class ZDetailActivity extends Activity implements AdViewInterface
{
    private Button back;
    private TextView title;
    private TextView account;
    private TextView password;
    private TextView detail;
    private SecretBean mSecretBean;
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.zdetailactivity);
	AdViewLayout adViewLayout = (AdViewLayout)this.findViewById(R.id.adview_ayout);
	adViewLayout.setAdViewInterface(this);
	back = (Button) this.findViewById(R.id.back);
	back.setOnClickListener(new OnClickListener()
	{
	    public void onClick(View v)
	    {
		finish();
	    }
	});
	if (this.getIntent() != null)
	{
	    // The key must match the "SecretBean" key that ZListActivity's adapter uses with putExtra.
	    mSecretBean = (SecretBean) (this.getIntent()
		    .getSerializableExtra("SecretBean"));
	}
	title = (TextView) this.findViewById(R.id.title);
	account = (TextView) this.findViewById(R.id.account);
	password = (TextView) this.findViewById(R.id.password);
	detail = (TextView) this.findViewById(R.id.detail);
	title.setText(mSecretBean.getTitle());
	account.setText(mSecretBean.getAccount());
	password.setText(mSecretBean.getPassword());
	detail.setText(mSecretBean.getDetail());
    }
    /**
     * Required by AdViewInterface; left empty, so displaying or clicking an ad changes nothing on
     * this screen.
     */
    @Override
    public void onDisplayAd()
    {
    }

    @Override
    public void onClickAd()
    {
    }
}
