/*
 * Shows an invitation card image loaded from a URL in the launching intent and lets the user save
 * what the image view displays. The back button finishes the activity. On Android Q and later, the
 * save button calls saveImage directly. On older versions it first checks the permissions array,
 * and if any permission is missing it goes through checkAndRequestPermission. That method either
 * shows a toast when permission is permanently denied, or opens the guided request and saves once
 * access is granted.
 */
package com.renrilin.stepaward.module.fragment.detail

import android.os.Build
import android.view.LayoutInflater
import androidx.core.view.drawToBitmap
import com.renrilin.stepaward.databinding.ActivityInvitationCardDetailBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import unnamed.ImageLoader
import unnamed.ImageSaver
import unnamed.PermissionChecker
import unnamed.PermissionUtils
import unnamed.StatusBarHelper
import unnamed.StringDecryptor
import unnamed.setOnSafeClick

/**
 * 邀请卡片详情页
 */
class InvitationCardDetailActivity : AbstractActivity<ActivityInvitationCardDetailBinding>() {

    /**
     * Captured once when the activity is constructed and used as the file name prefix, so repeated
     * saves from one screen reuse the same name.
     */
    private val createTime = System.currentTimeMillis()

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityInvitationCardDetailBinding =
        ActivityInvitationCardDetailBinding.inflate(inflater)

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        // 获取外部传入的图片 URL
        val imageUrl = intent.getStringExtra(StringDecryptor.decrypt(""))
        
        // 加载图片
        ImageLoader.with(this).load(imageUrl).into(binding.cardImage)
        
        // 返回按钮点击事件
        binding.backButton.setOnSafeClick {
            finish()
        }
        
        // 保存按钮点击事件
        binding.saveButton.setOnSafeClick {
            // 获取权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Only pre-Q devices check the permissions array; the spread operator passes it as
                // varargs.
                if (PermissionUtils.hasPermissions(this, *permissions)) {
                    saveImage()
                } else {
                    checkAndRequestPermission()
                }
            } else {
                saveImage()
            }
        }
    }
    
    private fun checkAndRequestPermission() {
        
        // When the checker reports permanent denial, only a toast appears and no request is made.
        if (PermissionChecker.isPermanentlyDenied(StringDecryptor.decrypt(""), false)) {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        } else {
            PermissionGuideActivity.requestWithGuide(
                this,
                StringDecryptor.decrypt(""),
                { granted, deniedPermissions, permanentlyDenied ->
                    PermissionChecker.setRequested(StringDecryptor.decrypt(""), true)
                    if (granted) {
                        saveImage()
                    } else {
                        ToastUtils.showLong(StringDecryptor.decrypt(""))

                    }
                },
                StringDecryptor.decrypt("")
            )
        }
    }
    
    fun saveImage() {
        // drawToBitmap renders the image view at its current on-screen size, not the source image
        // size, and it requires the view to be laid out. The file name is createTime followed by a
        // decrypted suffix.
        if (ImageSaver.saveBitmap(binding.cardImage.drawToBitmap(), this, "$createTime" + StringDecryptor.decrypt(""), "", 100)) {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        } else {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        }
    }

    override fun initData() {
        
    }

    /**
     * Initialized during construction, before initView runs, so it is filled by the time the save
     * handler reads it.
     */
    private val permissions: Array<String> = arrayOf(
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")
    )

}
