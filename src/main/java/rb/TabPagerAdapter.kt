package rb

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a tabbed pager: [tabCount] pages, each built by [createFragment] from its position. */
class TabPagerAdapter(
    fragment: Fragment,
    private val tabCount: Int,
    private val createFragment: (Int) -> Fragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabCount

    override fun createFragment(position: Int): Fragment = createFragment.invoke(position)
}
