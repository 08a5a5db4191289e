/*
 * Shows a small loading dialog that the user cannot cancel, clears web, image, HTTP and video
 * caches while it is open, and then closes itself. A caller chains setFragmentManager and
 * setOnComplete, then calls showSafely. Once the view exists, onViewCreated sizes the window and
 * starts performCompleteClearCache. That method finishes on the main thread through
 * onClearFinished, which runs the caller's callback, shows a toast and dismisses the dialog.
 */
package com.dorvofen.xytx.film.widget.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ads.ApiClient
import util.CacheCleaner
import app.ads.ToastHelper
import app.ads.VideoCacheHolder
import com.bumptech.glide.Glide
import com.dorvofen.xytx.film.databinding.DialogLoadingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import kotlin.math.roundToInt

class CleanDialog(givenContext: Context? = null) : DialogFragment() {

    /**
     * The context the caller passed, or, when the system rebuilds the dialog with no arguments,
     * the one it is attached to.
     */
    val hostContext: Context by lazy { givenContext ?: requireContext() }

    /**
     * Read only by showSafely, which throws if it is still null.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Receives this dialog. It is invoked from onClearFinished once cleaning has finished.
     */
    private var onComplete: ((CleanDialog) -> Unit)? = null
    private var binding : DialogLoadingBinding ?= null

    /**
     * Valid only between onCreateView and onDestroyView. Any other call throws
     * NullPointerException.
     */
    private fun getBinding(): DialogLoadingBinding = binding!!

    /**
     * Web storage and the Glide memory cache are cleared on the calling thread. Disk, HTTP and
     * video caches are cleared in an IO coroutine. Each of the first three background steps
     * catches its own exception, so one failure does not skip the others.
     */
    fun performCompleteClearCache(
        context: Context,
        okHttpClient: OkHttpClient?,
        webView: WebView?,
        onComplete: (() -> Unit)?,
    ) {
        webView?.clearCache(true)

        val webStorage = WebStorage.getInstance()
        webStorage.deleteAllData()

        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the two calls are split across threads.
        val requestBuilders = Glide.get(context)
        requestBuilders.clearMemory()
        // Disk and network caches are cleared off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            try {
                requestBuilders.clearDiskCache()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                okHttpClient?.cache?.evictAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                VideoCacheHolder.INSTANCE.clearCache(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            CacheCleaner.clear(context)

            // Waits a fixed 2000 ms after the cleaning finishes, so the dialog stays visible for
            // at least that long.
            delay(2000)
            // The callback shows a toast and dismisses the dialog, so it is switched back to the
            // main thread.
            withContext(Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setOnComplete(onComplete: (CleanDialog) -> Unit): CleanDialog {
        this.onComplete = onComplete
        return this
    }

    fun setFragmentManager(fragmentManager: FragmentManager): CleanDialog {
        this.fragmentManager = fragmentManager
        return this
    }

    fun showSafely() {
        val manager = fragmentManager ?: throw IllegalStateException("CleanDialog: FragmentManager 未设置")
        // Showing after the manager has saved its state would throw, so in that case the call is
        // silently ignored, as it is for a dialog that is already added.
        if (isAdded || manager.isStateSaved) return
        show(manager, "CleanDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog. Only onClearFinished dismisses
        // it.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoadingBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 适配和美化 window
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                // The size is 100dp converted using the system density. For example, at density
                // 2.0 it becomes 200 px.
                width = (
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        Resources.getSystem().displayMetrics
                    )
                ).roundToInt()
                height = (
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        100f,
                        Resources.getSystem().displayMetrics
                    )
                ).roundToInt()
                gravity = Gravity.CENTER
            }
            setDimAmount(0.4f)
        }

        // No WebView is passed, so on the web side only WebStorage data is removed.
        performCompleteClearCache(hostContext, ApiClient.create().httpClient, null) {
            onClearFinished(this)
        }

    }

    private fun onClearFinished(dialog: CleanDialog) {
        // The caller's callback runs before the toast and dismiss. A dialog whose screen was
        // destroyed meanwhile is no longer added, and the rebuilt one closes itself.
        dialog.onComplete?.invoke(dialog)
        ToastHelper.show(dialog.hostContext, "清理完毕!")
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }

}
