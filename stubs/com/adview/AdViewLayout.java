// Stand-in for the ad SDK's ad view: an empty slot in the layout that shows and fetches no ads.
package com.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {

    public AdViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is ever shown or clicked, so the listener is never called. */
    public void setAdViewInterface(AdViewInterface adViewInterface) {
    }
}
