package com.renrilin.stepaward.module.setting

import android.app.Activity

/** Route target of the main group (ARouter$$Group$$main). */
class SettingActivity : Activity()
