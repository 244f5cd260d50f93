package com.renrilin.stepaward.module.shortcut

import android.app.Activity

/** Route target of the main group (ARouter$$Group$$main). */
class ShortCutActivity : Activity()
