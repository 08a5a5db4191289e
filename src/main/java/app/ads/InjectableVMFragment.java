/*
 * Base for view-model fragments whose dependencies come from a fragment-scoped component. On
 * attach it wraps the host context and injects once. Its getContext and layout inflater hand out
 * component-aware wrappers, so views and lookups can reach the component. The component manager is
 * created lazily under a lock and supplies the generated component. The default view model factory
 * goes through Hilt as well.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.vonly.VipOnlyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.dradanix.ioliya.base.core.BaseVMFragment;
import org.dradanix.ioliya.base.core.BaseViewModel;

public abstract class InjectableVMFragment<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager gives other threads a fully built
   * manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  /**
   * When true, getContext returns the stored wrapper even while the base context is null.
   */
  public boolean contextFixDisabled = false;

  public ContextWrapper wrappedContext;

  public boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  /**
   * Creates the wrapper only once, and later attaches reuse it.
   */
  private void ensureContextWrapper() {
    if (wrappedContext == null) {
      wrappedContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NonNull
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so each instance reaches the entry point once. The
      // instance is injected as a VipOnlyFragment.
      injected = true;
      ((VipOnlyFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<VipOnlyFragment>unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // With the fix active, a detached fragment reports no context instead of a stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return wrappedContext;
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @SuppressWarnings("deprecation")
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to a different activity, because the stored wrapper is tied to the first
    // one.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware wrapper, so inflated views can reach the
    // fragment's component.
    return superLayoutInflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

}
