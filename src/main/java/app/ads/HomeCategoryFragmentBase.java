/*
 * Hilt-style base class over BaseVMFragment that gives a fragment its dependency component, a
 * wrapped context and a view-model factory. Each onAttach overload wraps the host context once
 * through FragmentComponentManager. It then injects once by casting the generated component to
 * HomeCategoryFragmentEntryPoint and passing this object as HomeCategoryFragment, so the concrete
 * subclass must be that class. getContext and the inflater expose the wrapped context, and the
 * component manager is created on first request.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.category.HomeCategoryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.dradanix.ioliya.base.core.BaseVMFragment;
import org.dradanix.ioliya.base.core.BaseViewModel;

public abstract class HomeCategoryFragmentBase<VM extends BaseViewModel, V extends ViewBinding> extends BaseVMFragment<VM, V> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Volatile, so the unlocked check in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public boolean contextFixDisabled = false;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps injection to a single run per instance, although both onAttach overloads reach inject.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper that already exists must resolve to this same activity; a different one makes
        // checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host context and the fix flag is not disabled. The flag
        // turns true only alongside wrapper creation, so otherwise the earlier wrapper comes back.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    // Lazily created with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    /**
     * Overridable hook; componentManager's lock ensures it runs once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default one for view models of this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((HomeCategoryFragmentEntryPoint) generatedComponent()).inject((HomeCategoryFragment) UnsafeCasts.unsafeCast(this));
    }

    /**
     * Public here, so other code may call it; only the first call builds the wrapper and records
     * the fix flag. Later calls keep the first wrapper, even after a reattach.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
