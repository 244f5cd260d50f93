package com.renrilin.stepaward.base.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: the hooks its fragments override. Some fragments leave hooks
 * throwing, so the base calls none of them; each fragment runs its own set-up.
 */
abstract class BaseFragment : Fragment() {
    protected open fun initView() {}
    protected open fun initData() {}
    protected open fun initEvent() {}
    protected open fun isLazyLoad(): Boolean = false
    protected open fun requiresLogin(): Boolean = false
    protected open fun useEventBus(): Boolean = false
    protected open fun isFeatureEnabled(): Boolean = true
}
