/*
 * Shows and changes a toggle held in the global RobStateManager, and links to customer service, a
 * routed page, a share dialog and an external app. onCreateView inflates the binding.
 * onViewCreated then paints the current state, switches ReminderSwitch off and wires the buttons.
 * onResume repaints whenever the binding exists. Every repaint goes through refreshRobState, so
 * the screen always mirrors RobStateManager instead of keeping its own copy.
 */
package com.renrilin.stepaward.module.fragment

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.business.web.OnlineCustomerServiceWebViewActivity
import com.renrilin.stepaward.databinding.FragmentRedEnvelopeReminderBinding
import com.renrilin.stepaward.module.fragment.dialog.NotificationOtherDialog
import com.renrilin.stepaward.module.fragment.dialog.ShareDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

import unnamed.ClipboardUtils
import unnamed.ReminderSwitch
import unnamed.RobStateManager
import unnamed.StringDecryptor

class RedEnvelopeReminderFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws, which is why onResume checks
     * isInitialized first.
     */
    lateinit var binding: FragmentRedEnvelopeReminderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Uses the fragment's own layoutInflater rather than the inflater parameter, and attaches
        // nothing to container; the host adds the returned root.
        binding = FragmentRedEnvelopeReminderBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!::binding.isInitialized) {
            return
        }
        // Repaints on every return to the foreground, because RobStateManager is shared and its
        // values can change while this screen is hidden.
        refreshRobState()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshView()
        // Runs each time the view is created, so rebuilding the view, for example from the back
        // stack, turns ReminderSwitch off again.
        resetState()

        setupClickListeners()

    }

    private fun refreshView(){

        refreshRobState()

    }

    private fun resetState(){

        ReminderSwitch.setEnabled(false)

    }

    private fun setupClickListeners() {

        binding.toggleStateButton.setOnClickListener {

            // Only 0 counts as off: state 0 becomes 1, and any other value, such as 1 or 2, is
            // reset to 0.
            if (RobStateManager.getState() == 0) {
                binding.statusText.text = StringDecryptor.decrypt("")
                RobStateManager.setState(1)
            } else {
                binding.statusText.text = StringDecryptor.decrypt("")
                RobStateManager.setState(0)
            }


        }


        binding.serviceButton.setOnClickListener {

            OnlineCustomerServiceWebViewActivity.start(
                requireContext()
            )

        }


        binding.robButton.setOnClickListener {

            // Once isOpened is true, taps are ignored, so the dialog only appears while the
            // feature is not yet opened.
            if (RobStateManager.isOpened()) {

                return@setOnClickListener
            }

            NotificationOtherDialog { confirmed ->
                if (confirmed) {
                    // The Boolean result is ignored; failures are only printed in openExternalApp.
                    openExternalApp()
                }
            }.show(childFragmentManager, StringDecryptor.decrypt(""))

        }


        binding.shareButton.setOnClickListener {
            ShareDialog(
                {
                    // The first dialog callback shares a web link with a title and description to
                    // WeChat through Umeng, bound to the host activity.
                    val web = UMWeb(StringDecryptor.decrypt(""))
                    web.title = StringDecryptor.decrypt("")
                    web.description = StringDecryptor.decrypt("")

                    ShareAction(requireActivity())
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .share()


                },
                {

                    // The second callback copies text to the clipboard and confirms with a short
                    // toast.
                    ClipboardUtils.copy(requireContext(), StringDecryptor.decrypt(""))
                    Toast.makeText(requireContext(), StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show()

                }
            ).show(childFragmentManager, StringDecryptor.decrypt(""))
        }


        binding.recordButton.setOnClickListener {

            ARouter.getInstance().build(StringDecryptor.decrypt("")).navigation()

        }


    }

    /**
     * Reads two separate values: isOpened picks the button drawable, and getState picks the status
     * text with the same 0-versus-other rule as the toggle.
     */
    private fun refreshRobState() {
        val isOpen = RobStateManager.isOpened()
        if (isOpen) {
            binding.robButton.setBackgroundResource(R.drawable.home_has_open_rob)
        } else {
            binding.robButton.setBackgroundResource(R.drawable.home_open_rob)
        }
        if (RobStateManager.getState() == 0) {
            binding.statusText.text = StringDecryptor.decrypt("")
        } else {
            binding.statusText.text = StringDecryptor.decrypt("")
        }
    }

    /**
     * First tries an implicit intent by action, then falls back to an explicit component with one
     * extra. An exception from the fallback escapes the inner catch and lands in the outer one,
     * which returns false. NEW_TASK is added to both intents.
     */
    private fun openExternalApp(): Boolean {

        return try {

            try {
                val intent = Intent(StringDecryptor.decrypt(""))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                startActivity(intent)

                true


            } catch (e: ActivityNotFoundException) {

                // No activity handles the action: fall back to an explicit component
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


                intent.component =
                    ComponentName(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))

                intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))


                startActivity(intent)

                true
            }

        } catch (e: Exception) {

            e.printStackTrace()
            false

        }
    }

    /**
     * Nothing to load here, and useEventBus returning false keeps this fragment off the event bus.
     */
    override fun initData() {
    }

    override fun useEventBus(): Boolean {
        return false
    }

}
