/*
 * Hilt-style base class that hands a fragment its dependency component, a wrapped context and a
 * view-model factory. Both onAttach overloads wrap the host context once with
 * FragmentComponentManager. They then inject once by casting the generated component to
 * MeComponent and passing this object as MeFragment, so the concrete subclass must be that class.
 * getContext and the layout inflater use the wrapped context, and the component manager is created
 * when first asked for.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dorvofen.xytx.film.me.MeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.dradanix.ioliya.base.core.BaseViewModel;

public abstract class MeFragmentBase<VM extends BaseViewModel, V extends ViewBinding> extends BaseAdsFragment<VM, V> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Volatile, so componentManager's unlocked first check sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public boolean contextFixDisabled = false;

    public final Object componentManagerLock = new Object();

    /**
     * Lets inject do its work once per instance, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The wrapper and fix flag are set on the first call only; later calls, even after a reattach,
     * reuse that wrapper.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
     * Overridable hook; the lock in componentManager allows only one call per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MeComponent) generatedComponent()).inject((MeFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory in Hilt's factory for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Gives null when the host context is gone and the fix flag is not disabled. The flag
        // becomes true only when a wrapper is built, so otherwise that wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Any existing wrapper must belong to this same activity; a different activity makes
        // checkState throw IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
