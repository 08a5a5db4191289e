/*
 * Shows a casting bottom sheet over the given activity, with padding removed and window layout
 * limits lifted. Building the object sets up the dialog and starts a 20-second timer that replaces
 * the search progress with a failure message. show() only displays the sheet, and the close button
 * dismisses it.
 */
package com.dorvofen.xytx.film.player.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvofen.xytx.film.R
import com.dorvofen.xytx.film.databinding.DialogPlayerScreenCastingMoreBinding
import app.ads.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerScreenCastingSheet(
    val ownerActivity: FragmentActivity,
    val callback: (ImageView) -> Unit
) {
    val dialog = BottomSheetDialog(ownerActivity, R.style.Theme_BottomSheetDialog_NoEdgePadding)
    val binding = DialogPlayerScreenCastingMoreBinding.inflate(LayoutInflater.from(ownerActivity))

    init {
        dialog.setContentView(binding.root)
        // Runs on each show, once the sheet layout exists; the safe call below skips the reset if
        // the container is not found.
        dialog.setOnShowListener {
            companion()
        }
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // 搜索 20 秒后隐藏进度并提示无法连接
        ownerActivity.lifecycleScope.launch(Dispatchers.IO) {
            // The timer starts at construction, not at show(), and runs in the activity's
            // lifecycleScope. It is cancelled only when the activity is destroyed, so it still
            // fires if the sheet was dismissed.
            delay(20000L)
            // View changes must run on the main thread.
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
                binding.tvSearchResult.text = "搜索设备:设备无法正常链接"
            }
        }
        binding.ivCacheClose.setDebouncedClickListener {
            dismissSheet(it)
        }
    }

    private fun dismissSheet(view: ImageView) {
        dialog.dismiss()
    }

    @SuppressLint("RestrictedApi")
    private fun companion() {
        // Suppresses the RestrictedApi lint warning for using the Material library's internal
        // container id.
        dialog.findViewById<View>(com.google.android.material.R.id.container)
            ?.setPadding(0, 0, 0, 0)
    }

    fun show() {
        dialog.show()
    }
}
