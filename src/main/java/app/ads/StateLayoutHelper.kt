/*
 * Swaps a wrapped content view with error, empty, loading or other state views inside a container
 * that takes the content view's place in its parent. Delegates keyed by state type create each
 * view on first use. viewCache keeps each view, and switchView adds it to contentParent, shows it
 * and hides the previous one, either directly or through a Transition. setContentFactory must run
 * before any switch, as the constructor ensures, because it builds decorView and contentParent.
 * currentView and currentViewType steer each later switch.
 */
package app.ads

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.dradanix.ioliya.base.widget.state.ViewType

class StateLayoutHelper(
    val view: android.view.View,
    listener: ViewClickListener? = null,
) {
    lateinit var decorView: android.view.View
    lateinit var contentParent: android.view.ViewGroup
    
    /**
     * Handed to a delegate only when its view is first created, so setListener reaches only
     * delegates whose views are made later.
     */
    private var listener = listener
    /**
     * Keyed by ViewDelegate.value; a second delegate for the same key replaces the first.
     */
    private val delegates = mutableMapOf<Any, ViewDelegate>()
    private val viewCache = mutableMapOf<Any, android.view.View?>()
    private val parentGroup: android.view.ViewGroup?
    
    var currentView: android.view.View? = null
    /**
     * The switch made in init assigns this, so it is set once construction finishes; inside
     * switchView it is read only when a view is already shown.
     */
    lateinit var currentViewType: Any
    
    companion object {
        @Suppress("UNCHECKED_CAST")
        private var initializer: Initializer<Any>? = null
        /**
         * One initializer shared by every helper; each later constructor runs it with a
         * DelegateRegistrar.
         */
        fun setInitializer(initializer: Initializer<Any>) {
            this.initializer = initializer
        }
    }
    
    init {
        // Runs before ContentDelegate is registered, so any CONTENT delegate added here is
        // replaced.
        initializer?.invoke(DelegateRegistrar(this))
        parentGroup = view.parent as android.view.ViewGroup?
        
        registerDelegates(ContentDelegate())
        setContentFactory(ListViewFactory(emptyList()))
    }
    
    inner class ContentDelegate :
        ViewDelegate(ViewType.CONTENT) {
        override fun createView(inflater: LayoutInflater, group: android.view.ViewGroup): android.view.View {
            return view
        }
    }
    
    fun setListener(listener: ViewClickListener) {
        this.listener = listener
    }
    
    fun showContent(transition: Transition? = null) {
        switchView(ViewType.CONTENT, transition)
    }
    
    fun showError(transition: Transition? = null) {
        switchView(ViewType.ERROR, transition)
    }
    
    fun showEmpty(transition: Transition? = null) {
        switchView(ViewType.EMPTY, transition)
    }
    
    fun showLoading(transition: Transition? = null) {
        switchView(ViewType.LOADING, transition)
    }
    
    /** Configures the state's view through the type its delegate offers, then switches to it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> switchView(viewType: Any, configure: (T) -> Unit) {
        // Creates the view first so the delegate has built it before configure runs; the cast to T
        // is unchecked.
        getOrCreateView(viewType)
        configure(getViewDelegate(viewType) as T)
        switchView(viewType)
    }

    /** Drops the state views made so far; the content view stays. */
    fun clearState() {
        // filter copies the keys first, so viewCache is not changed while its key set is being
        // iterated.
        viewCache.keys.filter { it != ViewType.CONTENT }.forEach { type ->
            viewCache.remove(type)?.let { contentParent.removeView(it) }
        }
        if (currentViewType != ViewType.CONTENT) {
            currentView = null
            // With currentView null, switchView re-adds the content view at the end of
            // contentParent instead of toggling visibility.
            switchView(ViewType.CONTENT)
            // An earlier switch or hideContentView may have left it GONE, and re-adding does not
            // reset that.
            currentView?.visibility = android.view.View.VISIBLE
        }
    }

    fun hideLoadingView() {
        if (currentViewType == ViewType.LOADING) showContent()
    }

    fun showContentView() = showContent()

    fun hideContentView() {
        getOrCreateView(ViewType.CONTENT).visibility = android.view.View.GONE
    }

    /**
     * Example: with content shown, switchView(ViewType.LOADING) creates the loading view, adds it
     * to contentParent, makes it visible, sets the content view GONE and records LOADING.
     */
    fun switchView(viewType: Any, transition: Transition? = null) {
        val current = currentView
        if (current == null) {
            // First display after a reset: the view is only added, with no visibility change,
            // delegate callback or transition.
            showViewInternal(viewType)
        } else {
            // A type not yet in contentParent (not cached, or created by the configuring
            // switchView) is added to it. That updates currentView, while current still holds the
            // view to hide.
            if (viewCache[viewType]?.parent == null) {
                showViewInternal(viewType)
            }
            if (viewType != currentViewType) {
                val showView = getOrCreateView(viewType)
                showView.visibility = android.view.View.VISIBLE
                val showDelegate = getViewDelegate(viewType)
                showDelegate?.onAttach(showView)
                val hideDelegate = getViewDelegate(currentViewType)
                hideDelegate?.onDetach(showView)
                
                // When a transition runs, hiding the old view is left to it.
                if (transition == null || showDelegate == null) {
                    current.visibility = android.view.View.GONE
                } else {
                    val hideViewType = currentViewType
                    transition.transit(showView, current, viewType, hideViewType)
                }
                currentView = showView
            }
        }
        currentViewType = viewType
    }
    
    /**
     * Detaching from any previous parent is needed because ViewGroup.addView throws for a child
     * that already has one.
     */
    private fun showViewInternal(viewType: Any) {
        val showView = getOrCreateView(viewType)
        (showView.parent as? android.view.ViewGroup)?.removeView(showView)
        // A content view with a measured width or height of 0, as with a 0dp constraint size or
        // before layout, gets MATCH_PARENT on that side so it fills contentParent.
        if (parentGroup is ConstraintLayout && viewType == ViewType.CONTENT) {
            val layoutParams = showView.layoutParams
            if (showView.measuredWidth == 0) {
                layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (showView.measuredHeight == 0) {
                layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            }
            showView.layoutParams = layoutParams
        }
        contentParent.addView(showView)
        currentView = showView
    }
    
    
    abstract class ViewFactory {
        abstract fun getContentParent(view: android.view.View): android.view.ViewGroup
        
        abstract fun createView(context: android.content.Context, inflater: LayoutInflater): android.view.View
    }
    
    inner class ListViewFactory(private val views: List<android.view.View>) :
        ViewFactory() {
        
        private lateinit var contentParent: android.widget.FrameLayout
        
        override fun getContentParent(view: android.view.View): android.widget.FrameLayout {
            return contentParent
        }
        
        override fun createView(context: android.content.Context, inflater: LayoutInflater): android.widget.LinearLayout {
            val linearLayout = android.widget.LinearLayout(inflater.context)
            linearLayout.orientation = android.widget.LinearLayout.VERTICAL
            contentParent = android.widget.FrameLayout(context)
            contentParent.layoutParams = android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT
            )
            views.forEach {
                linearLayout.addView(it)
            }
            linearLayout.addView(contentParent)
            return linearLayout
        }
    }
    
    /**
     * The local view shadows the property: view is the new decor, and this.view is the wrapped
     * view.
     */
    fun createContentView(viewFactory: ViewFactory): android.view.View {
        val context = view.context
        val view = viewFactory.createView(context, LayoutInflater.from(view.context))
        // The decor takes the wrapped view's place, so it inherits its layout params.
        // ConstraintLayout params are copied for the decor, other params for the wrapped view, so
        // the decor keeps the margins and clearing them on the wrapped view does not offset it twice.
        this.view.layoutParams?.let {
            view.layoutParams = if (it is ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams(it)
            } else it
            // Params that are not MarginLayoutParams stay one object shared by the decor and the
            // wrapped view.
            if (it is android.view.ViewGroup.MarginLayoutParams) {
                val own = if (it is ConstraintLayout.LayoutParams) it else android.view.ViewGroup.MarginLayoutParams(it)
                own.setMargins(0,0,0,0)
                this.view.layoutParams = own
            }
        }
        return view
    }
    
    /**
     * Creates a state view on first request through its delegate, passing contentParent as the
     * group; an unregistered type raises IllegalStateException.
     */
    fun getOrCreateView(viewType: Any): android.view.View {
        if (viewCache[viewType] == null) {
            getViewDelegate(viewType).also {
                if (it == null) {
                    error("Please register view delegate for $viewType type.")
                }
                val inflater = LayoutInflater.from(contentParent.context)
                viewCache[viewType] = it.createView(inflater, contentParent)
                it.listener = listener
            }
        }
        return viewCache[viewType]!!
    }
    
    fun getViewDelegate(viewType: Any): ViewDelegate? {
        return delegates[viewType]
    }
    
    fun registerDelegates(vararg delegate: ViewDelegate) {
        delegate.forEach {
            delegates[it.value] = it
        }
    }
    
    /**
     * Clearing currentView makes the closing switchView take the first-display path and add the
     * content view to the new contentParent.
     */
    fun setContentFactory(viewFactory: ViewFactory) {
        currentView = null
        parentGroup?.run {
            val index = indexOfChild(view)
            // A negative index means view already sits inside an earlier decor, so that decor
            // leaves parentGroup and view leaves its container.
            if (index < 0) {
                removeView(decorView)
                (view.parent as android.view.ViewGroup).removeView(view)
            } else {
                removeView(view)
            }
            decorView = createContentView(viewFactory)
            // For a negative index, addView receives -1 and appends the decor as the last child.
            addView(decorView, index)
        } ?: run {
            decorView = createContentView(viewFactory)
        }
        // Must follow createContentView, since ListViewFactory sets its container only inside
        // createView.
        contentParent = viewFactory.getContentParent(decorView)
        switchView(ViewType.CONTENT)
    }
    
    fun <T> configureDelegate(viewType: Any, initializer: Initializer<T>): Initializer<T> {
        getViewDelegate(viewType)?.also {
            initializer(it)
        }
        return initializer
    }
    
    abstract class ViewDelegate(val value: Any) {
        var listener: ViewClickListener? = null
        abstract fun createView(inflater: LayoutInflater, group: android.view.ViewGroup): android.view.View
        /**
         * Called for the type being shown, after its view is made visible and before the old view
         * is hidden.
         */
        open fun onAttach(view: android.view.View) {}
        open fun onDetach(view: android.view.View) {}
    }
    
    class DelegateRegistrar(private val helper: StateLayoutHelper) {
        fun register(vararg delegate: ViewDelegate) {
            helper.registerDelegates(*delegate)
        }
    }
    
    interface Initializer<T> {
        operator fun invoke(receiver: Any)
    }
    
    /**
     * switchView no longer sets hideView GONE when a transition is given, so transit must hide or
     * animate it out.
     */
    interface Transition {
        fun transit(showView: android.view.View, hideView: android.view.View, showViewType: Any, hideViewType: Any)
    }
    
}
