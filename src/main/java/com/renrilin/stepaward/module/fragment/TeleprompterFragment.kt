/*
 * Drives a teleprompter screen that auto-scrolls a text view inside a scroll view, and lets the
 * user pick a video, a media file or a document whose upload ends in a view-model request for
 * extracted text. Each pick button goes through chooseMediaSource, which checks permissions and
 * launches a picker with a request code. onActivityResult then routes the returned Uri to a
 * handler that validates it, compresses it where needed, uploads it through OssManager and calls
 * extractCopywriting, and the view model's extractionResult comes back through showStatusToast.
 * Scrolling shares the scrolling flag and one runnable posted on a Handler; startScrolling and
 * pauseScrolling keep at most one post of it queued, and they need onViewCreated to have built the
 * runnable first. An overlay icon is shown in onResume while draw-over-apps permission is missing.
 */
package com.renrilin.stepaward.module.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels

import com.renrilin.stepaward.base.fragment.BaseFragment
import com.renrilin.stepaward.base.oss.OssManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.velnotix.bean.VideoWenBean
import com.velnotix.databinding.FragmentTeleprompterBinding
import com.velnotix.model.TeleprompterViewModel

import kotlin.NotImplementedError

import unnamed.MediaFileHelper
import unnamed.PermissionChecker
import unnamed.PermissionUtils
import unnamed.StringDecryptor
import unnamed.VideoInfoHelper
import unnamed.hide
import unnamed.onClick
import unnamed.show

/**
 * Registered with ARouter under this path, so other modules can obtain the fragment by path
 * instead of by class reference.
 */
@Route(path = "/teleprompter/TeleprompterFragment")
class TeleprompterFragment : BaseFragment() {

    private lateinit var binding: FragmentTeleprompterBinding
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment; the scroll runnable runs there and touches views.
     */
    private val handler = Handler()
    /**
     * Each tick moves the text scrollStep pixels and waits at least scrollDelay milliseconds, so 2
     * px every 20 ms gives at most about 100 px per second; raise scrollStep to read faster or
     * scrollDelay to read slower.
     */
    private val scrollDelay: Int = 20
    private val scrollStep: Int = 2
    /**
     * Fragment-scoped view model, created lazily on first access and reached through getViewModel.
     */
    private val viewModelLazy by viewModels<TeleprompterViewModel>()

    /**
     * Built in onViewCreated; start and pause dereference it with !!, so they must not run before
     * that.
     */
    private var autoScrollRunnable: Runnable? = null
    /**
     * True while a runnable post is pending or running; it is the guard that keeps start and pause
     * from double-posting or double-removing.
     */
    private var scrolling = false
    /**
     * Records at ACTION_DOWN whether scrolling was on, because pauseScrolling clears scrolling
     * before the finger lifts.
     */
    private var resumeAfterTouch = false

    companion object{
        /**
         * The video limits are compared directly with VideoInfoHelper's results in
         * handleVideoSelection, so those results must be in the units these names give.
         */
        private const val MAX_VIDEO_DURATION_SECONDS = 180
        private const val MIN_VIDEO_DURATION_SECONDS = 10
        private const val MAX_VIDEO_SIZE_MB = 50

        /**
         * Request codes passed to startActivityForResult and matched in onActivityResult; they
         * must stay distinct.
         */
        private const val REQ_VIDEO = 1
        private const val REQ_AUDIO = 2
        private const val REQ_FILE = 3
        private const val REQ_OVERLAY_PERMISSION = 1023
    }

    // Permissions needed before picking media
    private val permissions: Array<String> = arrayOf(
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
    )

    // Not implemented for this fragment
    override fun initView() {
        val reason = StringDecryptor.decrypt("")
        // The thrown message is the second decrypted string followed by the first.
        throw NotImplementedError(StringDecryptor.decrypt("") + reason)
    }

    // Not implemented for this fragment
    override fun isLazyLoad(): Boolean {
        val reason = StringDecryptor.decrypt("")
        throw NotImplementedError(StringDecryptor.decrypt("") + reason)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The single-argument inflate takes no parent, so the root is not attached here; the
        // fragment attaches the returned view itself.
        binding = FragmentTeleprompterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so the icon updates after the user returns from the overlay
        // settings screen; below API 23 the icon stays hidden.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                requireContext()
            )
        ) {
            binding.iv4.show()
        } else {
            binding.iv4.hide()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation Click Events
        // Video upload
        binding.ivVedioBtn.onClick {
            // The decrypted argument selects the branch in chooseMediaSource's when, so each
            // button must pass a string that one of those branches compares against.
            chooseMediaSource(StringDecryptor.decrypt(""))
        }

        // Audio upload
        binding.ivMp3Btn.onClick {
            chooseMediaSource(StringDecryptor.decrypt(""))
        }

        // File upload
        binding.ivTextBtn.onClick {
            chooseMediaSource(StringDecryptor.decrypt(""))
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get duplicate toasts.
        getViewModel().extractionResult.observe(viewLifecycleOwner){
            showStatusToast(it)
        }
        // Start/Pause the text scrolling
        binding.startButton.onClick {
            // The flag decides the action, so one button toggles between the two states.
            if (scrolling) pauseScrolling() else startScrolling()
        }

        // Reset the text to the beginning and pause/start scrolling
        binding.resButton.onClick {
            // Reset the text to the beginning
            binding.scrollView.scrollTo(0, 0)
            // Restart scrolling from the beginning
            pauseScrolling()
            // Pausing first clears the flag so startScrolling's guard lets it post; if scrolling
            // was already off, the pause does nothing and this simply starts from the top.
            startScrolling()

        }

        // Floating icon click event
        binding.iv4.onClick {
            // Below API 23 the click does nothing; onResume keeps the icon hidden there anyway.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val hasPerm = Settings.canDrawOverlays(requireContext())
                if (!hasPerm) {
                    ToastUtils.showShort(StringDecryptor.decrypt(""))
                    // The settings intent carries this app's package name in its data Uri; if no
                    // activity handles it, the catch shows a toast instead of crashing.
                    val intent = Intent(StringDecryptor.decrypt(""))
                    intent.data =
                        Uri.parse(StringDecryptor.decrypt("") + requireContext().packageName)
                    try {
                        startActivityForResult(intent, REQ_OVERLAY_PERMISSION)
                    } catch (e: ActivityNotFoundException) {
                        ToastUtils.showShort(StringDecryptor.decrypt(""))
                    }
                }
            }
        }

        // Touch listener for pausing/resuming scrolling while touching on text
        binding.textView.setOnTouchListener { view, event -> handleTouch(view, event) }

        // Runnable for auto-scrolling text
        autoScrollRunnable = object : Runnable {
            override fun run() {
                // Example: content 1000 px high, viewport 400 px, scrollY 598 gives 998, below
                // 1000, so it scrolls to 600 and reposts; the next tick sees 1000 and stops
                // through pauseScrolling, which also resets the button text.
                if (!isAtBottom()) {
                    // Scroll down by the configured step
                    binding.scrollView.scrollBy(0, scrollStep)
                    // Re-run this runnable after the configured delay
                    handler.postDelayed(this, scrollDelay.toLong())
                } else {
                    // Stop the Auto-scrolling when it reaches the bottom
                    pauseScrolling()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any pending post so the runnable does not touch the binding after the view is
        // gone.
        pauseScrolling()
    }

    /** Opens the picker for the given media type, requesting permissions first if needed */
    private fun chooseMediaSource(mediaType: String) {
        // Both entries of permissions must be granted; otherwise the request flow runs and, on
        // success, onPermissionResult repeats this same dispatch.
        if (PermissionUtils.hasPermissions(requireContext(), *permissions)) {
            when (mediaType) {
                // This branch starts the MediaStore video picker with REQ_VIDEO, whose result goes
                // to handleVideoSelection; a mediaType matching no branch does nothing.
                StringDecryptor.decrypt("") -> {
                    val videoIntent = Intent(
                        StringDecryptor.decrypt(""),
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    )
                    videoIntent.setDataAndType(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        StringDecryptor.decrypt("")
                    )
                    startActivityForResult(videoIntent, REQ_VIDEO)

                }
                StringDecryptor.decrypt("") -> {
                    openMediaPicker()
                }
                StringDecryptor.decrypt("") -> {
                    openFilePicker()
                }
            }
        } else {
            requestMediaPermission(mediaType)
        }
    }

    /** Requests the media permissions, or shows a message if they were denied before */
    private fun requestMediaPermission(mediaType: String) {
        // Only this one permission is tested here; when PermissionChecker reports it missing, the
        // guide activity requests it and reports back with the mediaType captured by the lambda,
        // otherwise only a toast is shown.
        val perm = StringDecryptor.decrypt("")
        if (!PermissionChecker.hasPermission(perm, false)) {
            PermissionGuideActivity.requestPermission(
                requireActivity(),
                StringDecryptor.decrypt(""),
                { allGranted, granted, denied ->
                    onPermissionResult(mediaType, allGranted, granted, denied)
                },
                StringDecryptor.decrypt("")
            )
        } else {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        }
    }
    /**
     * Callback that handles the result of a permission request triggered by {@code requestMediaPermission}.
     *
     * @param allGranted true if all requested permissions were granted, false otherwise
     * @param granted list of permissions that were granted (may be empty if none were granted)
     * @param denied list of permissions that were denied (may be empty if none were denied)
     */
    private fun onPermissionResult(
        mediaType: String, allGranted: Boolean, granted: MutableList<String>?, denied: MutableList<String>?,
    ) {
        // Same mapping as in chooseMediaSource, so a change to one branch must be made in both
        // places.
        if (allGranted) {
            when (mediaType) {
                StringDecryptor.decrypt("") -> {
                    val videoIntent = Intent(
                        StringDecryptor.decrypt(""),
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    )
                    videoIntent.setDataAndType(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        StringDecryptor.decrypt("")
                    )
                    startActivityForResult(videoIntent, REQ_VIDEO)
                }
                StringDecryptor.decrypt("") -> {
                    openMediaPicker()
                }
                StringDecryptor.decrypt("") -> {
                    openFilePicker()
                }
            }
        } else {
            PermissionChecker.showPermissionDenied(StringDecryptor.decrypt(""), true)
        }
    }

    /** Opens a picker for media files */
    private fun openMediaPicker() {
        // If no activity resolves the first intent a fallback is tried; starting only a resolved
        // intent avoids ActivityNotFoundException, and the toast covers the case where neither
        // resolves. The result returns under REQ_AUDIO.
        var pickIntent = Intent(StringDecryptor.decrypt(""))
        pickIntent.type = StringDecryptor.decrypt("")
        if (pickIntent.resolveActivity(requireActivity().packageManager) == null) {
            // fallback picker
            pickIntent = Intent(StringDecryptor.decrypt(""))
            pickIntent.type = StringDecryptor.decrypt("")
        }
        if (pickIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(pickIntent, REQ_AUDIO)
        } else {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        }
    }

    /** Opens a document picker */
    private fun openFilePicker() {
        // The intent is chosen by SDK level: API 30 and up also adds a category, while API 19 to
        // 29 and older versions each use their own intent; all results return under REQ_FILE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val fileIntent = Intent(StringDecryptor.decrypt(""))
            fileIntent.type = StringDecryptor.decrypt("")
            fileIntent.addCategory(StringDecryptor.decrypt(""))
            startActivityForResult(fileIntent, REQ_FILE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val fileIntent = Intent(StringDecryptor.decrypt(""))
            fileIntent.type = StringDecryptor.decrypt("")
            startActivityForResult(fileIntent, REQ_FILE)
        } else {
            val fileIntent = Intent(StringDecryptor.decrypt(""))
            fileIntent.type = StringDecryptor.decrypt("")
            startActivityForResult(fileIntent, REQ_FILE)
        }
    }

    /** Handles activity results from the pickers and the overlay permission screen */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, a null Intent and an Intent without a data Uri end here with nothing
        // done; unknown request codes are ignored as well.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri = data.data ?: return
            when (requestCode) {
                REQ_VIDEO -> handleVideoSelection(uri)
                REQ_AUDIO -> uploadPickedVideo(uri)
                REQ_FILE -> uploadPickedFile(uri)
                REQ_OVERLAY_PERMISSION -> onOverlayPermissionResult()
            }
        }
    }

    /** Handles the selected video: validates duration/size, compresses and uploads */
    private fun handleVideoSelection(uri: Uri) {
        // If no path can be resolved, the selection is dropped without a message.
        val filePath = resolveFilePath(uri) ?: return
        val duration = VideoInfoHelper.getDuration(uri, requireActivity())
        val size = VideoInfoHelper.getFileSize(requireContext(), uri)
        // The checks run in this order and stop at the first failure: duration 200 with size 80
        // shows only the duration toast, while duration 5 with size 10 shows the too-short toast.
        if (duration > MAX_VIDEO_DURATION_SECONDS) {
            // Video duration limit exceeded
            ToastUtils.showShort(StringDecryptor.decrypt(""))
            return
        }
        if (size > MAX_VIDEO_SIZE_MB) {
            // Video Size limit exceeded
            ToastUtils.showShort(StringDecryptor.decrypt(""))
            return
        }
        if (duration < MIN_VIDEO_DURATION_SECONDS) {
            // Video is too short
            ToastUtils.showShort(StringDecryptor.decrypt(""))
            return
        }
        // Compress the video before uploading it
        val compressedVideoPath =
            StringDecryptor.decrypt("") + System.currentTimeMillis() + StringDecryptor.decrypt("")
        // The output path ends with the current time in milliseconds, so successive compressions
        // get different names.
        MediaFileHelper.compressVideo(filePath, compressedVideoPath) { video ->
            OssManager.uploadMusic(video, object : OssManager.UploadCallback {
                override fun onComplete(url: String) {
                    // The compressed copy is deleted and extraction requested only for a non-empty
                    // URL; after an empty URL the file stays on disk.
                    if (!TextUtils.isEmpty(url)) {
                        MediaFileHelper.deleteFile(video)
                        getViewModel().extractCopywriting(0, StringDecryptor.decrypt(""), url)
                    }
                }
            })
        }
    }

    /** Converts content Uri to a local file path (handles Android 10+ scoped storage) */
    private fun resolveFilePath(uri: Uri): String? {
        // Android 10 and later go through MediaFileHelper; older versions query the content
        // resolver for a single column.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaFileHelper.getFilePathFromResolver(requireActivity().contentResolver, uri, requireContext())
        } else {
            val contentResolver = requireActivity().contentResolver
            contentResolver?.let {
                val projection = arrayOf(StringDecryptor.decrypt(""))
                val cursor = contentResolver.query(uri, projection, null, null, null)
                // use closes the cursor; a null cursor makes the result null, and
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
                cursor?.use {
                    it.moveToFirst()
                    val columnIndex: Int =
                        it.getColumnIndexOrThrow(StringDecryptor.decrypt(""))
                    it.getString(columnIndex)
                }
            }
        }
    }

    /** Uploads selected Video to server for processing */
    private fun uploadPickedVideo(uri: Uri) {
        // REQ_AUDIO results land here: the picked file's path is uploaded with uploadMusic, with
        // no duration, size or compression step, and a non-empty URL goes on to
        // extractCopywriting.
        val videoPath = MediaFileHelper.getFilePath(uri, requireActivity()) ?: return
        OssManager.uploadMusic(videoPath, object : OssManager.UploadCallback {
            override fun onComplete(url: String) {
                if (!TextUtils.isEmpty(url)) {
                    getViewModel().extractCopywriting(0, StringDecryptor.decrypt(""), url)
                }
            }
        })
    }

    /** Uploads selected FILE to server for processing */
    private fun uploadPickedFile(uri: Uri) {
       val path = MediaFileHelper.getFilePath(uri, requireActivity()) ?: return
        // The path must contain the decrypted marker, ignoring case; otherwise a toast is shown
        // and nothing is uploaded.
        if (!path.contains(StringDecryptor.decrypt(""), ignoreCase = true)) {
            Toast.makeText(context,  StringDecryptor.decrypt(""), Toast.LENGTH_SHORT)
                .show()
            return
        }

        // The path is resolved again and sent with uploadTxt, the only upload path here that uses
        // it.
        val txtPath = MediaFileHelper.getFilePath(uri, requireActivity()) ?: return
        OssManager.uploadTxt(txtPath, object : OssManager.UploadCallback{
            override fun onComplete(url: String) {
                if (!TextUtils.isEmpty(url)) {
                    getViewModel().extractCopywriting(0, StringDecryptor.decrypt(""), url)
                }
            }
        })
    }


    private fun getViewModel(): TeleprompterViewModel {
        return viewModelLazy
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // Other actions such as ACTION_MOVE fall through; returning true consumes every event, so
        // the text view's own touch handling never runs.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Pause the Auto-scrolling while user touches the text
                resumeAfterTouch = scrolling
                pauseScrolling()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Resume the Auto-scrolling when the touch ends, if it was running before
                if (resumeAfterTouch) {
                    startScrolling()
                }
            }
        }
        return true
    }

    /** Pause Auto-scrolling  */
    private fun pauseScrolling() {
        // The guard makes repeated calls harmless, for instance the ACTION_DOWN pause followed by
        // a button pause.
        if (scrolling) {
            scrolling = false
            binding.startButton.text = StringDecryptor.decrypt("")
            handler.removeCallbacks(autoScrollRunnable!!)
        }
    }

    /** Start Auto-scrolling */
    private fun startScrolling() {
        if (!scrolling) {
            scrolling = true
            binding.startButton.text = StringDecryptor.decrypt("")
            // The first step comes after one scrollDelay, not immediately.
            handler.postDelayed(autoScrollRunnable!!, scrollDelay.toLong())
        }
    }

    /** Check if text has reached the bottom  */
    private fun isAtBottom(): Boolean {
        val view = binding.scrollView.getChildAt(0)
        val totalHeight = view.height
        // Example: with content 1000 px and viewport 400 px, the bottom is reached once scrollY is
        // 600 or more; content shorter than the viewport counts as at the bottom at once, so
        // scrolling stops on the first tick.
        return ( binding.scrollView.scrollY + binding.scrollView.height >= totalHeight)
    }

    /** Called on return from the overlay permission screen */
    private fun onOverlayPermissionResult() {
    }

    private fun showStatusToast(data: VideoWenBean?) {
        // Handling different statuses
        when (data?.status) {
            1 -> {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }

            2 -> {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }

            3 -> {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }
        }
    }

}
