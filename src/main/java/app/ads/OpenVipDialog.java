/*
 * Shows a dialog that inflates its own layout and sizes itself to the screen width less a margin.
 * When the image view is clicked, the optional callback is invoked with an empty string and the
 * dialog is dismissed. Everything happens in onCreate, which binds the view first and then
 * configures the window and listeners, since those two steps depend on the binding.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvofen.xytx.film.databinding.DialogOpenVipBinding;

import kotlin.jvm.functions.Function1;

public final class OpenVipDialog extends Dialog {
    public final Context context;
    public final Function1 callback;
    public DialogOpenVipBinding binding;

    public OpenVipDialog(Context context, Function1 callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    /**
     * A null callback is allowed, and the dialog is dismissed in either case.
     */
    public static void onConfirmClick(OpenVipDialog dialog, View it) {
        if (dialog.callback != null) {
            dialog.callback.invoke("");
        }
        dialog.dismiss();
    }

    public final void setupListeners() {
        // The binding is only set in onCreate, so calling this earlier attaches no listener.
        if (this.binding != null) {
            this.binding.ivOpenVip.setOnClickListener((self) -> onConfirmClick(this, self));
        }
    }

    public final void configureWindow() {
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
            // The 24 dp value is converted to pixels and truncated to an int before doubling,
            // which gives one margin per side. At density 3.0 that is 72 × 2 = 144, so a
            // 1080-pixel-wide screen gets a 936-pixel-wide dialog.
            int margin = (int)(24 * this.getContext().getResources().getDisplayMetrics().density) * 2;
            // Builds fresh parameters instead of editing the window's existing ones, so only the
            // fields set below differ from their defaults.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = dm.widthPixels - margin;
            params.height = -2;
            params.gravity = 17;
            params.dimAmount = 0.3F;
            params.flags = 2;
            window.setAttributes(params);
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before content is set, which is why this line comes
        // ahead of setContentView.
        this.requestWindowFeature(1);
        this.binding = DialogOpenVipBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        // The window is configured after setContentView, once the dialog's content is in place.
        this.configureWindow();
        this.setupListeners();
    }
}
