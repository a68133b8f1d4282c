// Stand-in for the ad SDK's ad view: an empty slot in the layout that shows and fetches no ads.
package com.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {
    private AdViewInterface adViewInterface;

    public AdViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdViewInterface(AdViewInterface adViewInterface) {
        this.adViewInterface = adViewInterface;
    }
}
