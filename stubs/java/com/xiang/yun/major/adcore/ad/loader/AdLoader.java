// Stand-in for the maker's ad SDK loader base (com.xiang.yun, not served): loads one ad and shows it.
package com.xiang.yun.major.adcore.ad.loader;

import android.app.Activity;

public abstract class AdLoader {
    public abstract void loadAd();

    public abstract void showAd(Activity activity);
}
