/*
 * Builds a full-width dialog with a transparent background that neither back nor an outside tap
 * can close, so it stays until the screen closes it. The watch button starts at 0 of count and
 * only reports clicks. Updating its text and closing the dialog are left to the caller of
 * onLookAd.
 */
package common

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.dorvofen.xytx.film.databinding.DialogFrontMatterAdTipBinding
import com.google.android.material.button.MaterialButton

/**
 * The front-matter task: [content] and a watch button that counts towards [count] reward ads.
 * The dialog cannot be cancelled; the button hands itself to [onLookAd] so the screen can show
 * the progress on it.
 */
class RewardDialog(
    private val content: String,
    private val count: Int,
    context: Context,
    private val onLookAd: (MaterialButton) -> Unit
) : Dialog(context) {

    private lateinit var binding: DialogFrontMatterAdTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogFrontMatterAdTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Set after setContentView so the window spans the screen's width and wraps the content's
        // height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.tvTipContent.text = content
        // For example, count 3 shows "0/3 观看"; nothing in this class advances it.
        binding.tvLookAd.text = "0/$count 观看"
        binding.tvLookAd.setOnClickListener { onLookAd(binding.tvLookAd) }
    }
}
