// Stand-in for the maker's ad SDK service interface (com.xiang.yun, not served): an ARouter provider giving the SDK's version.
package com.xiang.yun.common.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IModuleSceneAdService extends IProvider {
    String getSDKVersionName();
}
