package media.chooseplaylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Dialog fragment whose content is a view binding. Once the view exists the hooks run in this
 * order: views, lists, listeners, user input, data; the shown values are refreshed on each resume.
 */
abstract class BindingDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
) : DialogFragment() {

    private var _binding: VB? = null

    /** The binding of the current view; reading it outside the view's lifetime throws. */
    val binding: VB
        get() = checkNotNull(_binding) { "binding read outside the view lifetime" }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater(inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
        initRecyclerView()
        initListeners()
        onUserReady()
        onDataReady()
    }

    override fun onResume() {
        super.onResume()
        refreshValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun onViewCreated() {}
    open fun initRecyclerView() {}
    open fun initListeners() {}
    open fun onUserReady() {}
    open fun onDataReady() {}
    open fun refreshValues() {}

    /** Runs [block] in the view's scope; it is cancelled when the view is destroyed. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = block)

    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    /** Runs [block] while the view is at least started, again after each restart. */
    fun launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}
