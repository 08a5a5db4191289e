/*
 * Hand-written Hilt wiring for ad screens. It lazily creates one ActivityComponentManager per
 * activity, injects the activity through AdsActivityEntryPoint when its context first becomes
 * available, and routes the default view-model factory through Hilt. ComponentActivity dispatches
 * context-available listeners early in onCreate, so reporter and the other injected fields are set
 * before initPage runs.
 */
package com.dorvofen.xytx.film.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ads.AdsActivityEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import org.dradanix.ioliya.base.core.BaseViewModel;

/**
 * Hooks an ads screen into the activity component graph, as Hilt_LauncherActivity does for the
 * launcher: one base for every screen whose generated Hilt_ base the tree lacks. The component
 * injects the screen by its class.
 */
public abstract class HiltAdsActivity<VM extends BaseViewModel, V extends ViewBinding> extends BaseAdsActivity<VM, V> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards inject, so the activity is injected at most once even if it is asked again.
   */
  public boolean injected = false;

  public HiltAdsActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AdsActivityEntryPoint) generatedComponent()).injectActivity(this);
    }
  }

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
    // The saved-state handle holders are set up after the base onCreate and cleared after the base
    // onDestroy, so they span the activity's life.
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }
}
