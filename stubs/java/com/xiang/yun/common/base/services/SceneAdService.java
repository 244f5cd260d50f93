// Stand-in for the maker's ad SDK service (com.xiang.yun, not served): reports the stand-in's version.
package com.xiang.yun.common.base.services;

import android.content.Context;

public class SceneAdService implements IModuleSceneAdService {
    public static final String VERSION_NAME = "stand-in-1.0";

    @Override
    public void init(Context context) {
    }

    @Override
    public String getSDKVersionName() {
        return VERSION_NAME;
    }
}
