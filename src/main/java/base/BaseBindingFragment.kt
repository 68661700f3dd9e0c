package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ads.navigate as navigateInGraph
import app.ads.navigateTo as navigateInGraphOnce
import app.ui.binding.MenuToolbarBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment that inflates its layout through a view binding. The binding lives from onCreateView to
 * onDestroyView. Once the view exists, the hooks below run in this order: toolbar, views, lists,
 * listeners, user input, then the observers of the data.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
) : Fragment() {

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
        setupToolbar()
        onToolbarReady()
        setupViews()
        initViews()
        onViewReady()
        onViewCreated()
        setupRecyclerView()
        setupList()
        setupListeners()
        bindListeners()
        onBindListeners()
        onUserReady()
        observeData()
        observeViewModel()
        observeViewModels()
        setupObservers()
        initObservers()
        observeLoadingState()
        observeFolders()
        onDataReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun setupToolbar() {}
    open fun onToolbarReady() {}
    open fun setupViews() {}
    open fun initViews() {}
    open fun onViewReady() {}
    open fun onViewCreated() {}
    open fun setupRecyclerView() {}
    open fun setupList() {}
    open fun setupListeners() {}
    open fun bindListeners() {}
    open fun onBindListeners() {}
    open fun onUserReady() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun setupObservers() {}
    open fun initObservers() {}
    open fun observeLoadingState() {}
    open fun observeFolders() {}
    open fun onDataReady() {}

    fun navigate(@IdRes id: Int, data: Bundle? = null) = navigateInGraph(id, data)

    fun navigateTo(@IdRes id: Int, bundle: Bundle? = null, @IdRes fragmentId: Int? = null) =
        navigateInGraphOnce(id, bundle, fragmentId)

    fun navigateUp(): Boolean = findNavController().navigateUp()

    /** Shows a back arrow that goes up in the nav graph, or no arrow when [showBack] is false. */
    fun setupToolbar(toolbar: Toolbar, showBack: Boolean = true) {
        if (showBack) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { navigateUp() }
        } else {
            toolbar.navigationIcon = null
        }
    }

    fun initToolbar(toolbar: Toolbar) = setupToolbar(toolbar)

    /** Titles the top-level app bar with the label of the current destination; its search icon opens the search screen. */
    fun setupAppBar(appBar: MenuToolbarBinding) {
        findNavController().currentDestination?.label?.let { appBar.toolbar.title = it }
        appBar.menuSearch.setOnClickListener { navigate(com.elrero.videoplayer.R.id.searchMediaFragment) }
    }

    /** Runs [block] while the view is at least started, again after each restart. */
    fun launchOnReady(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }

    /** Runs [block] once, [delayMillis] after the view has started. */
    fun launchWhenStartedDelayed(delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.withStarted {}
            delay(delayMillis)
            block()
        }

    /** Runs [block] once, [delayMillis] from now, within the view's lifetime. */
    fun launchDelayed(delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            delay(delayMillis)
            block()
        }
}
