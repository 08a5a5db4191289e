/*
 * A dialog without a title whose two buttons each run one callback and then dismiss it. The
 * callback therefore runs while the dialog is still showing.
 */
package common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import com.dorvofen.xytx.film.databinding.DialogComplaintBinding

/**
 * 侵权投诉弹窗: confirm hands the typed complaint to onSubmit, cancel calls onCancel; both close it.
 */
class ComplaintDialog(
    context: Context,
    private val onSubmit: (String) -> Unit,
    private val onCancel: () -> Unit,
) : Dialog(context) {

    private lateinit var binding: DialogComplaintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because the platform throws once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogComplaintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnConfirm.setOnClickListener {
            // The raw text is passed on, possibly empty or only spaces; any check is left to the
            // caller.
            onSubmit(binding.etSuggestionContent.text.toString())
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            onCancel()
            dismiss()
        }
    }
}
