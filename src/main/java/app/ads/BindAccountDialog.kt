/*
 * Shows a bottom-sheet dialog that takes an account identifier and a password typed twice, checks
 * them, and passes the account and password to an optional callback. The view binding exists only
 * between onCreateView and onDestroyView. onViewCreated sets up the password visibility toggles
 * and two ways to submit: tapping the look-ad text or pressing Done on the confirm field. onStart
 * removes the sheet's container padding, makes its background transparent and opens it expanded.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvofen.xytx.film.databinding.DialogBindAccountBinding

/**
 * The callback gets the trimmed account and the untrimmed password; when it is null, a valid
 * submit just hides the keyboard and dismisses.
 */
class BindAccountDialog(
    private val onBindAccount: ((accountInput: String, password: String) -> Unit)? = null
) : BottomSheetDialogFragment() {
    
    private var _binding: DialogBindAccountBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dorvofen.xytx.film.R.style.Theme_BottomSheetDialog_NoEdgePadding)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogBindAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding destroyed views.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // If there is no dialog, or it is not a BottomSheetDialog, no styling is applied.
        val dialog = dialog as? BottomSheetDialog ?: return

        dialog.findViewById<View>(com.google.android.material.R.id.container)?.setPadding(0, 0, 0, 0)
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)

        // Configure the sheet behavior and open it in the expanded state (3)
        dialog.behavior.apply {
            isDraggable = true
            isHideable = true
            // With skipCollapsed, dragging the sheet down hides it instead of leaving it
            // collapsed.
            skipCollapsed = true
            state = 3
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPasswordToggles()
        setupLookAdClick()
    }
    
    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs the root view to still be attached, because it uses that view's window token.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
    
    private fun setupLookAdClick() {
        binding.tvLookAd.setOnClickListener {
            submit()
        }
    }

    private fun setupPasswordToggles() {
        bindPasswordToggle(binding.editInputPsw, binding.ivTogglePassword)
        bindPasswordToggle(binding.editSecondInputPsw, binding.ivToggleConfirmPassword)
        binding.editSecondInputPsw.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                true
            } else {
                false
            }
        }
    }

    private fun bindPasswordToggle(editText: EditText, toggle: ImageButton) {
        fun render(visible: Boolean) {
            // The selection is saved first because changing inputType can move the cursor.
            val start = editText.selectionStart
            val end = editText.selectionEnd
            editText.inputType = if (visible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Both ends are clamped to the text length, so a selectionStart of -1 (no cursor) is
            // restored as 0.
            editText.setSelection(start.coerceIn(0, editText.text.length), end.coerceIn(0, editText.text.length))
            toggle.setImageResource(
                if (visible) com.dorvofen.xytx.film.R.drawable.ic_password_visible
                else com.dorvofen.xytx.film.R.drawable.ic_password_hidden
            )
            toggle.contentDescription = if (visible) "隐藏密码" else "显示密码"
        }

        // Each field keeps its own visibility flag inside this closure, starting hidden; render is
        // not called here, so the first look comes from the layout.
        var visible = false
        toggle.setOnClickListener {
            visible = !visible
            render(visible)
        }
    }
    
    private fun showError(message: String, focusView: View) {
        context?.let {
            ToastHelper.show(it, message)
        }
        // Focus moves to the field even when the context is null and no toast is shown.
        focusView.requestFocus()
    }
    
    private fun submit() {
        // Only the account is trimmed; the passwords are compared exactly as typed, so "abc " and
        // "abc" do not match.
        val phone = binding.edittextPhone.text.toString().trim()
        val password = binding.editInputPsw.text.toString()
        val confirmPassword = binding.editSecondInputPsw.text.toString()

        // The checks run in order and stop at the first failure, so only one error shows at a
        // time.
        if (phone.isEmpty()) {
            showError("请输入手机/QQ/微信账号", binding.edittextPhone)
            return
        }
        if (password.isEmpty()) {
            showError("请输入密码", binding.editInputPsw)
            return
        }
        if (confirmPassword.isEmpty()) {
            showError("请再次输入密码", binding.editSecondInputPsw)
            return
        }
        if (password != confirmPassword) {
            showError("两次输入的密码不一致", binding.editSecondInputPsw)
            return
        }

        // The keyboard is hidden before dismiss, while the root view still has its window token.
        hideKeyboard()
        onBindAccount?.invoke(phone, password)
        dismiss()
    }
}
