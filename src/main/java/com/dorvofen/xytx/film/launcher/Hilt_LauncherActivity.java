/*
 * Sets up Hilt injection for LauncherActivity on top of BaseAdsActivity. A listener added in the
 * constructor injects when the context becomes available, using the component from the lazily
 * created manager in componentManager. That manager also serves generatedComponent and handles
 * saved-state holders, set up in onCreate and cleared in onDestroy. The default view model factory
 * is wrapped so view models come from Hilt.
 */
package com.dorvofen.xytx.film.launcher;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.base.BaseAdsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.ads.LauncherComponent;

import org.dradanix.ioliya.base.core.BaseViewModel;

public abstract class Hilt_LauncherActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseAdsActivity<VM, V> implements GeneratedComponentManagerHolder {
  /**
   * Read without locking on the fast path, so volatile is what makes the manager created under
   * componentLock visible to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_LauncherActivity() {
    // Adding the listener here ensures it is registered before the activity dispatches context
    // availability in onCreate.
    initOnContextAvailable();
  }

  private void initOnContextAvailable() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandles() {
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The second null check inside the lock stops two threads that both saw null from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // Guarded by the flag so the component injects this activity at most once; the cast assumes
    // the concrete instance is a LauncherActivity.
    if (!injected) {
      injected = true;
      ((LauncherComponent) generatedComponent()).injectActivity(UnsafeCasts.<LauncherActivity>unsafeCast(this));
    }
  }

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Holder setup follows super.onCreate and is undone by the clear in onDestroy.
    initSavedStateHandles();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }
}
