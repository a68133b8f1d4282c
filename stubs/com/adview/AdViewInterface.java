// Stand-in for the ad SDK's listener interface: no ad service is reached from this project.
package com.adview;

public interface AdViewInterface {
    void onDisplayAd();

    void onClickAd();
}
