/*
 * Inflates a view binding by reflection from the subclass's generic argument and runs a fixed
 * setup order. On attach it stores the context and host activity, then calls onAttached.
 * onCreateView inflates the binding and can wrap its root in a StateLayoutHelper. onViewCreated
 * calls onInitView, then onViewReady. onResume calls loadData once while visible, and onDestroy
 * resets that flag.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {
    var viewBinding: VB? = null

    lateinit var mContext: Context

    lateinit var fragmentActivity: FragmentActivity

    var dataLoaded = false

    /**
     * 是否使用包装布局
     */
    var useWrapper: Boolean = false

    var wrapper: StateLayoutHelper? = null

    @Suppress("UNCHECKED_CAST")
    private fun getBindingClass(): Class<VB> {
        // Reads only the direct superclass's type arguments, so a subclass must extend this class
        // with a concrete ViewBinding type; an intermediate generic base ends in the
        // IllegalStateException.
        return (javaClass.genericSuperclass as? ParameterizedType)
            ?.actualTypeArguments
            ?.filterIsInstance<Class<*>>()
            ?.firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            ?.let { it as Class<VB> }
            ?: throw IllegalStateException("泛型参数必须继承自 ViewBinding")
    }

    @Suppress("UNCHECKED_CAST")
    fun inflateBinding(): VB {
        val bindingClass = getBindingClass()
        // Calls the binding class's static inflate(LayoutInflater), passing null as the receiver.
        return bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    /**
     * Throws IllegalStateException if read before onCreateView assigns viewBinding.
     */
    val binding: VB get() = checkNotNull(viewBinding)

    fun getAppContext(): Context {
        return mContext
    }

    open fun onAttached() {

    }

    open fun onViewReady() {

    }

    abstract fun onInitView()

    abstract fun loadData()

    fun setAppContext(mContext: Context) {
        this.mContext = mContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setAppContext(context)

        this.fragmentActivity = requireActivity()
        // Runs after mContext and fragmentActivity are set, so overrides can use both.
        onAttached()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val vb = inflateBinding()
        viewBinding = vb
        // useWrapper must be set before onCreateView; when true, the fragment's view is the
        // helper's decorView rather than the binding root.
        if (useWrapper) {
            val stateLayoutHelper =
                StateLayoutHelper(vb.root, object : ViewClickListener {
                    override fun onClick(v: View) {
                        super.onClick(v)
                    }
                })
            wrapper = stateLayoutHelper
            return wrapper?.decorView
        } else {
            return vb.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dataLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // A resume while hidden skips loading and leaves the flag false.
        if (!dataLoaded && !isHidden) {
            loadData()
            dataLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView()
        onViewReady()
    }
}
