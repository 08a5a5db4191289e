/*
 * A base screen that builds its layout from a subclass's ViewBinding, found and inflated by
 * reflection, and can wrap it in a title bar and a loading, empty and error state layout.
 * attachBaseContext sets mContext and calls onInitialize. onCreate then sets the window
 * background, builds the view tree and calls onContentReady, initViewModel, initPage and
 * initListeners in that order. needTitleBar and loadingState are read while the tree is built, so
 * they must be set before onCreate, for example in onInitialize or as property initializers. The
 * public state methods act on the state helper, which exists only when loadingState was true at
 * inflation.
 */
package org.dradanix.ioliya.base.core

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.ads.ButtonStyler
import app.ads.DimensionUtil
import app.ads.ErrorUtils
import app.ads.InsetTarget
import app.ads.R
import app.ads.StateLayoutHelper
import app.ads.TextStyler
import app.ads.ViewClickListener
import app.ads.ViewUtils
import org.dradanix.ioliya.base.databinding.ActivityBaseBinding
import org.dradanix.ioliya.base.databinding.TitleBarBinding
import org.dradanix.ioliya.base.widget.state.ViewType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var mBinding: VB
    protected lateinit var mContext: Context
    protected lateinit var fragmentActivity: FragmentActivity
    protected lateinit var baseBinding: ActivityBaseBinding
    protected lateinit var titleBarBinding: TitleBarBinding
    /**
     * Changing this after onCreate does not rebuild the layout, but the inset listener and
     * setTitle still read it.
     */
    protected var needTitleBar: Boolean = false
    var loadingState: Boolean = false
    /**
     * A color resource id, used for both the title bar and the status bar strip above it.
     */
    open var backgroundColor = R.color.white
    open var defaultColor = R.color.white

    private lateinit var pageStateView: StateLayoutHelper
    /**
     * The last top inset applied. Because it starts at 0, a first inset pass with a top of 0 does
     * nothing and does not call onWindowInsetsChanged.
     */
    private var statusBarHeight = 0
    /**
     * Used only in the title-bar layout, for the content or state view placed under the title bar.
     */
    protected open val contentLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // This is set before onCreate, so onInitialize and setWindowBackground can already use
        // mContext.
        this.mContext = this
        this.fragmentActivity = this
        onInitialize()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // With edge-to-edge the content draws behind the system bars, so initStatusBar must size
        // or pad the content for them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setWindowBackground()
        inflateContent()
        onContentReady()
        initViewModel()
        initPage(savedInstanceState)
        initListeners()
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater) with a null receiver. The
     * bindingClass!! assertion throws if no binding class was found.
     */
    private fun inflateContent(){
        //使用ViewBinding
        val viewBinding = bindingClass!!.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        //使用反射获取ViewBinding传入xml
        this.mBinding = viewBinding
        //替换布局
        if (needTitleBar) {
            // The title bar is added to the base root before the content, so it sits above the
            // content.
            baseBinding = ActivityBaseBinding.inflate(layoutInflater)
            titleBarBinding = TitleBarBinding.inflate(layoutInflater).apply {
                actvCenterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                acivBack.setImageResource(R.drawable.ic_back_black)
                root.setBackgroundColor(ContextCompat.getColor(mContext, backgroundColor))
                acivBack.setOnClickListener {
                    closePage()
                }
                actvRightText.setOnClickListener {
                    onClickRight(it)
                }

                viewStatusBar.setBackgroundColor(ContextCompat.getColor(mContext, backgroundColor))
            }
            baseBinding.root.addView(
                titleBarBinding.root,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // The state helper wraps the binding root, and its decorView is added in place of the
            // root.
            if (loadingState) {
                pageStateView = StateLayoutHelper(viewBinding.root, object : ViewClickListener {
                    override fun onClick(view: View) = onRetry()
                })
                baseBinding.root.addView(
                    pageStateView.decorView,
                    contentLayoutParams
                )
            } else {
                baseBinding.root.addView(viewBinding.root, contentLayoutParams)
            }
            // In this case the inset listener goes on the base root, so the title bar's status
            // strip can take the top inset.
            initStatusBar(baseBinding.root)
            setContentView(baseBinding.root)
        } else {
            // Without a title bar, the listener goes on the binding root, even when the state
            // helper's decorView becomes the content view.
            initStatusBar(viewBinding.root)
            if (loadingState) {
                pageStateView = StateLayoutHelper(viewBinding.root, object : ViewClickListener {
                    override fun onClick(view: View) = onRetry()
                })
                setContentView(pageStateView.decorView)
            } else {
                //替换布局
                setContentView(viewBinding.root)
            }
        }
    }

    abstract fun initPage(savedInstanceState: Bundle?)

    protected open fun onInitialize() {}

    protected open fun onContentReady() {}

    protected open fun initViewModel() {}

    abstract fun initListeners()

    protected open fun initStatusBar(statusBarView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // The body runs only when the top inset differs from the stored one. For example, a first
        // pass with top 63 and stored 0 runs and stores 63, and a later pass with 63 is skipped.
        // The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(statusBarView) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (statusBarHeight != systemBars.top) {
                if (!needTitleBar) {
                    // All padding is set to zero, so the inset is handed to subclasses only
                    // through onWindowInsetsChanged.
                    v.setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                } else {
                    titleBarBinding.viewStatusBar.run {
                        // The cast requires viewStatusBar to sit in a ConstraintLayout.
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.height = systemBars.top
                        layoutParams = params
                    }
                }
                onWindowInsetsChanged(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                statusBarHeight = systemBars.top
            }
            insets
        }
    }

    protected open fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {}

    /** A click on the state layout's empty or error view asks the screen to load again. */
    protected open fun onRetry() {}


    /**
     * This scans the type arguments of the immediate generic superclass and returns the first one
     * that is a concrete Class assignable to ViewBinding. A type variable is not a Class, so it is
     * skipped.
     */
    protected val bindingClass: Class<*>?
        get() {
            val superType = javaClass.genericSuperclass
            val type = superType as? ParameterizedType

            var bindingType: Type? = null
            if (type != null) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        bindingType = argument
                        break
                    }
                }
            }
            val bindingClass = bindingType as? Class<*>
            if (bindingClass == null) {
                ErrorUtils.fail("must extend ViewBinding")
            }
            return bindingClass
        }

    /**
     * 关闭页面
     */
    protected open fun closePage() {
        finish()
    }

    /**
     * 处理右侧点击事件
     */
    protected open fun onClickRight(view: View) {

    }

    /**
     * When there is no title bar, the call is ignored without an error.
     */
    fun setTitle(text: String) {
        if (needTitleBar && ::titleBarBinding.isInitialized) {
            titleBarBinding.actvCenterTitle.text = text
        }
    }

    /**
     * 显示空内容
     */
    fun showEmpty(text: String, resId: Int) {
        // The content is shown under the empty view. A resId of -1 means no image is set.
        showContent()
        pageStateView.switchView(ViewType.EMPTY) { view: TextStyler ->
            view.text(text)
            if (resId != -1) view.image(resId)
        }
    }

    /**
     * 显示错误状态
     */
    fun showErrorState(text: String, resId: Int) {
        // The content is hidden behind the error view, whose text goes on its button.
        hideContent()
        pageStateView.switchView(ViewType.ERROR) { view: ButtonStyler ->
            view.button(text)
            if (resId != -1) view.image(resId)
        }
    }

    /**
     * 设置窗口背景
     */
    protected open fun setWindowBackground() {
        // The window background is always white. backgroundColor is not used here.
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.color.white
            )
        )
    }

    /**
     * 显示加载状态
     */
    fun showLoading() {
        // These methods use pageStateView directly, so they need loadingState to have been true
        // during inflation. showEmpty and showErrorState call it with no such check.
        if (!loadingState) return
        if (::pageStateView.isInitialized) {
            // Any earlier state is cleared before the loading view is shown.
            pageStateView.clearState()
            // The top margin is the status bar height from ViewUtils plus 48dp, first converted to
            // pixels by applyDimension and then passed to pxToDp.
            pageStateView.switchView(ViewType.LOADING) { b: InsetTarget ->
                b.setTopMargin(
                    ViewUtils.getStatusBarHeight(
                        this
                    ) +
                            DimensionUtil.pxToDp(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 48f,
                                    Resources.getSystem().displayMetrics
                                )
                            )
                )
            }
        }
    }

    /**
     * 隐藏加载状态
     */
    fun hideLoading() {
        if (!loadingState) return
        // Like the other state methods, this does nothing when loadingState is off or the helper
        // was never created.
        if (::pageStateView.isInitialized) pageStateView.hideLoadingView()
    }

    /**
     * 显示内容
     */
    fun showContent() {
        if (!loadingState) return
        if (::pageStateView.isInitialized) pageStateView.showContentView()
    }

    /**
     * 隐藏内容
     */
    fun hideContent() {
        if (!loadingState) return
        if (::pageStateView.isInitialized) pageStateView.hideContentView()
    }

}
