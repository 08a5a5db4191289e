/*
 * Shows a centred dialog that asks the user to watch an ad. The dialog holds a banner container
 * and two buttons. onCreate inflates the binding, sizes the window, and then wires the views. The
 * banner callback fills the container. The look-ad button runs its callback with an empty string
 * and then closes the dialog, and the close button just dismisses it. Every dismissal first
 * empties the banner container.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dorvofen.xytx.film.databinding.DialogNeedFilmTipBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 需要胶片提示弹窗
 */
public final class NeedFilmTipDialog extends Dialog {
    
    public final Context context;
    public final Function1<? super String, Unit> lookAdCallback;
    public final Function1<? super FrameLayout, Unit> bannerCallback;
    /**
     * Stays null until onCreate runs, so bindViews and dismiss check it first.
     */
    public DialogNeedFilmTipBinding binding;
    
    public NeedFilmTipDialog(
            Context context,
            Function1<? super String, Unit> lookAdCallback,
            Function1<? super FrameLayout, Unit> bannerCallback) {
        super(context);
        this.context = context;
        this.lookAdCallback = lookAdCallback;
        this.bannerCallback = bannerCallback;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // The binding is inflated before setContentView and before bindViews, because both read
        // it.
        binding = DialogNeedFilmTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        setupWindow();
        bindViews();
    }
    
    public final void setupWindow() {
        Window window = getWindow();
        if (window == null) return;
        
        // A fully transparent background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The cast happens before doubling, so at density 2.625, 24 × 2.625 = 63, giving 126 px.
        // On a 1080 px wide screen the dialog width is then 954 px.
        int margin = (int) (24 * getContext().getResources().getDisplayMetrics().density) * 2;
        int width = dm.widthPixels - margin;
        
        // A fresh LayoutParams replaces the window's defaults, so the only flag set is
        // FLAG_DIM_BEHIND, at half dimming.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.5f;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
    
    public final void bindViews() {
        if (binding == null) return;
        
        // 加载Banner广告
        binding.flBannerContainer.removeAllViews();
        // The callback may be null, in which case the container stays empty.
        if (bannerCallback != null) {
            bannerCallback.invoke(binding.flBannerContainer);
        }
        
        // 看广告按钮
        binding.tvLookAd.setOnClickListener(v -> {
            if (lookAdCallback != null) {
                // The callback gets an empty string; the dialog closes after the callback returns.
                lookAdCallback.invoke("");
            }
            dismiss();
        });
        
        // 关闭按钮
        binding.ivClose.setOnClickListener(v -> dismiss());
    }
    
    @Override
    public void dismiss() {
        if (binding != null) {
            // Clears the banner views so the container holds none of them once the dialog is gone.
            binding.flBannerContainer.removeAllViews();
        }
        super.dismiss();
    }
}
