/*
 * Shows a centered tip dialog with a banner slot, a look-ad action and a close button. onCreate
 * inflates the binding and calls configureWindow and then bindContent. bindContent is a no-op
 * until binding exists. The onBannerReady callback receives the emptied banner container to fill.
 * The look-ad click calls onLookAdClick and then dismisses. dismiss empties the banner container
 * before closing the window. Both callbacks may be null and are then skipped.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dorvofen.xytx.film.databinding.DialogSearchTipBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTipDialog extends Dialog {
  public final Context hostContext;

  public final String tipText;

  public final Function1<? super String, Unit> onLookAdClick;

  public final Function1<? super FrameLayout, Unit> onBannerReady;

  public DialogSearchTipBinding binding;

  public SearchTipDialog(Context context, String tipText, Function1<? super String, Unit> onLookAdClick,
                         Function1<? super FrameLayout, Unit> onBannerReady) {
    super(context);
    this.hostContext = context;
    this.tipText = tipText;
    this.onLookAdClick = onLookAdClick;
    this.onBannerReady = onBannerReady;
  }

  public final void configureWindow() {
    Window window = getWindow();
    if (window == null) {
      return;
    }
    window.setBackgroundDrawable(new ColorDrawable(0));
    DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
    // Applies a 24dp margin on each side. For example, density 3.0 gives 72 px, so a 1080 px wide
    // screen gets a 936 px dialog. The cast truncates fractional densities: 2.75 gives 66 px.
    int horizontalMargins = (int) (getContext().getResources().getDisplayMetrics().density * 24);
    horizontalMargins = horizontalMargins * 2;
    int width = metrics.widthPixels - horizontalMargins;
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.width = width;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    params.dimAmount = 0.5F;
    // The params object is new, so only the dim flag is set, and setAttributes replaces the
    // window's previous attributes.
    params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    window.setAttributes(params);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  public final void bindContent() {
    DialogSearchTipBinding dialogBinding = binding;
    if (dialogBinding == null) {
      return;
    }
    dialogBinding.tvTipContent.setText(tipText);
    // Clearing the container first stops banners from stacking if the content is bound again.
    dialogBinding.flBannerContainer.removeAllViews();
    Function1 bannerReady = onBannerReady;
    if (bannerReady != null) {
      FrameLayout bannerContainer = dialogBinding.flBannerContainer;
      bannerContainer.getClass();
      bannerReady.invoke(bannerContainer);
    }
    // The dialog closes whether or not onLookAdClick is set.
    dialogBinding.tvLookAd.setOnClickListener((v) -> {
      Function1 callback = onLookAdClick;
      if (callback != null) {
        callback.invoke("");
      }
      dismiss();
    });

    dialogBinding.ivClose.setOnClickListener((v) -> dismiss());
  }

  @Override
  public void dismiss() {
    DialogSearchTipBinding dialogBinding = binding;
    // binding is null if the dialog is dismissed before onCreate runs, so the guard prevents a
    // NullPointerException.
    if (dialogBinding != null) {
      ViewGroup container = dialogBinding.flBannerContainer;
      if (container != null) {
        container.removeAllViews();
      }
    }

    super.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must come before setContentView, because Android rejects window feature requests after
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    DialogSearchTipBinding dialogBinding = DialogSearchTipBinding.inflate(getLayoutInflater());
    this.binding = dialogBinding;
    dialogBinding.getClass();
    DialogSearchTipBinding binding = dialogBinding;
    setContentView(binding.getRoot());
    configureWindow();
    bindContent();
  }
}
