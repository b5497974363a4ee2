/*
 * Serves pages straight from homeActivity.fragmentHolder, using position as its index and its size
 * as the count, so the holder must be filled before the pager asks for pages.
 */
package evteren.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeActivityPagerAdapter(private val homeActivity: HomeActivity) : FragmentStateAdapter(homeActivity) {
    override fun createFragment(position: Int): Fragment {
        return homeActivity.fragmentHolder[position]
    }

    override fun getItemCount(): Int {
        return homeActivity.fragmentHolder.size
    }

}
