/*
 * Shows the donation products from the activity-scoped OneUIViewModel as reversed rows, each with
 * an icon chosen by product id and a status badge. The productInfo observer fills the adapter and
 * switches between the list and an empty-state view. The selectedIndexLive observer maps a bought
 * product's index onto the reversed rows. Row clicks reach the injected AppNavigator only for
 * products with status -1.
 */
package com.elrero.oneui.presentation.feature.account.donate

import recycler.BindingListAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.ui.binding.RowDonateBinding
import app.ui.binding.DonateBinding
import com.elrero.oneui.presentation.base.OneUIViewModel
import com.elrero.videoplayer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import bc.ProductInfo
import navigation.AppNavigator
import app.utils.showToast

@AndroidEntryPoint
class DonateFragment : HiltDonateFragment<DonateBinding>(DonateBinding::inflate) {

    @Inject
    lateinit var listener: AppNavigator

    private val viewModel: OneUIViewModel by activityViewModels()

    /**
     * Rows are matched by id, and content equality compares only status, id and amount, so title
     * and subtitle take no part in it.
     */
    private val adapter by lazy {
        BindingListAdapter<ProductInfo>(
            inflaters = listOf(RowDonateBinding::inflate),
            areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id },
            bind = { binding, item, _ ->
                binding as RowDonateBinding
                binding.title.text = item.title
                binding.subtitle.text = item.subtitle
                binding.icon.setImageResource(
                    when(item.id){
                        "1" -> R.drawable.ic_coffee
                        "2" -> R.drawable.ic_pizza
                        "3" -> R.drawable.ic_luxury_meal
                        "4" -> R.drawable.ic_translation
                        "5" -> R.drawable.ic_big_support
                        else -> R.drawable.ic_donate
                    }
                )
                when(item.status) {
                    // Status 1 shows the done badge and 2 the pending badge; any other value, -1
                    // included, hides the badge.
                    1 -> {
                        binding.status.setImageResource(R.drawable.ic_donate_done)
                        binding.status.isVisible = true
                    }
                    2 -> {
                        binding.status.setImageResource(R.drawable.ic_donate_pending)
                        binding.status.isVisible = true
                    }
                    else -> binding.status.isVisible = false
                }
                binding.container.setOnClickListener {
                    // a status of -1 starts a donation, any other status only thanks the user
                    if(item.status == -1) {
                        listener.donate(item.id)
                    }  else {
                        requireContext().showToast(R.string.thank_so_much_for_your_donation)
                    }
                }
            },
            areContentsTheSame = { old, new ->
                old.status == new.status && old.id == new.id && old.amount == new.amount
            }
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Negative indexes are ignored, so only an index of 0 or more shows the toast and marks a
        // row.
        viewModel.selectedIndexLive.observe(viewLifecycleOwner) { index ->
            if (index >= 0) {
                // With 5 rows, index 0 maps to position 4 and index 4 to position 0, because the
                // list was reversed before it was submitted.
                showToast(R.string.thank_so_much_for_your_donation)
                // The rows show the products in reverse order: redraw the one bought.
                adapter.setSelectedPosition(adapter.itemCount - 1 - index)
            }
        }
        // An empty list submits nothing, so the adapter keeps its earlier rows, but the
        // RecyclerView is hidden and donateStatus is shown.
        viewModel.productInfo.observe(viewLifecycleOwner){ items ->
            if (items.isNotEmpty()) {
                // show the items in reverse order
                val list =  items.toMutableList()
                // Reverses a copy, so the observed list stays unchanged; items [a, b, c] are
                // submitted as [c, b, a].
                list.reverse()
                adapter.submitList(list)
            }
            // items will be either empty ( -> show status ) or not empty ( -> hide status)
            binding.donateStatus.isVisible = items.isEmpty()
            binding.rvDonates.isVisible = items.isNotEmpty()
        }
    }

    override fun setupViews() {
        setupToolbar(binding.toolbar)
        binding.rvDonates.adapter = adapter
        // Runs on each view setup, after the adapter is attached to rvDonates.
        listener.navigate("donate", null)
    }

    companion object

}
