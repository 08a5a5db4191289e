/*
 * Sets up Hilt injection for FrontMatterActivity on top of BaseAdsActivity. The constructor
 * registers a listener that injects once the context is available, through the component built
 * lazily by componentManager. The same manager backs generatedComponent, sets up saved-state
 * holders in onCreate and clears them in onDestroy. The default view model factory is wrapped so
 * view models are created through Hilt.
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

import app.ads.FrontMatterComponent;

import org.dradanix.ioliya.base.core.BaseViewModel;

public abstract class Hilt_FrontMatterActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseAdsActivity<VM, V> implements GeneratedComponentManagerHolder {
  /**
   * volatile together with componentLock lets the lazy creation in componentManager publish one
   * manager to every thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_FrontMatterActivity() {
    // Registered before any lifecycle callback so the listener exists when the activity reports
    // its context during onCreate.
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
    // Checked without the lock first and again inside it, so concurrent first calls still create
    // only one manager.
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
    // The flag keeps injection to one run even if the callback fires again; the cast assumes this
    // instance is a FrontMatterActivity.
    if (!injected) {
      injected = true;
      ((FrontMatterComponent) generatedComponent()).injectActivity(UnsafeCasts.<FrontMatterActivity>unsafeCast(this));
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
    // Runs after super.onCreate, and is paired with the clear in onDestroy.
    initSavedStateHandles();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }
}
