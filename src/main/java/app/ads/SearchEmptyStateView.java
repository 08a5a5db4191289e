/*
 * Supplies the EMPTY view for a state layout. createView inflates the binding, stores it, and
 * wires the switch-source button. Clicks on that button are debounced, then forwarded through
 * onSwitchSourceClick to the delegate's listener. createView must run before getBinding or
 * setSwitchSourceText is used, because binding is null until then. The getClass calls act as null
 * checks and throw NullPointerException on null input.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dorvofen.xytx.film.databinding.SearchLayoutViewEmptyBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.dradanix.ioliya.base.widget.state.ViewType;

public final class SearchEmptyStateView extends StateLayoutHelper.ViewDelegate {
  public SearchLayoutViewEmptyBinding binding;

  public SearchEmptyStateView() {
    super(ViewType.EMPTY);
  }

  /**
   * If no listener is set, the click is ignored. Unit.INSTANCE is returned because the Function1
   * callback must return a value.
   */
  public static Unit onSwitchSourceClick(SearchEmptyStateView view, MaterialButton button) {
    ViewClickListener listener = view.getListener();
    if (listener != null) {
      listener.onClick(button);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final View createView(LayoutInflater inflater, ViewGroup parent) {
    inflater.getClass();
    parent.getClass();
    setBinding(SearchLayoutViewEmptyBinding.inflate(inflater));
    // The lambda captures this delegate, so the listener is looked up at click time rather than
    // when the view is created.
    ViewUtils.setDebouncedClickListener$default(
        getBinding().tvSwitchSource,
        0L,
        new Function1() {
          @Override
          public Unit invoke(Object view) {
            return onSwitchSourceClick(SearchEmptyStateView.this, (MaterialButton) view);
          }
        },
        1,
        null
    );
    ConstraintLayout root = getBinding().getRoot();
    root.getClass();
    return root;
  }

  /**
   * Throws if called before createView has set the binding. setSwitchSourceText has the same
   * precondition.
   */
  public final SearchLayoutViewEmptyBinding getBinding() {
    SearchLayoutViewEmptyBinding localBinding = binding;
    SearchLayoutViewEmptyBinding searchLayoutViewEmptyBinding = (SearchLayoutViewEmptyBinding) localBinding;
    if (searchLayoutViewEmptyBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      searchLayoutViewEmptyBinding = null;
    }
    return searchLayoutViewEmptyBinding;
  }

  public final void setSwitchSourceText(String text) {
    getBinding().tvSwitchSource.setText(text);
  }

  public final void setBinding(SearchLayoutViewEmptyBinding binding) {
    SearchLayoutViewEmptyBinding param = binding;
    param.getClass();
    this.binding = param;
  }
}
