package com.velnotix.activity

import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.activity.AbstractActivity

/** Base of the screens that load their content; the set-up is AbstractActivity's. */
abstract class BaseLoadingActivity<VB : ViewBinding> : AbstractActivity<VB>()
