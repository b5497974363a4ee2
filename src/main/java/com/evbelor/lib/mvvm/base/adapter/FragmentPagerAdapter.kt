/*
 * Maps each ViewPager position to the fragment and title at the same index, and only the page on
 * screen has its fragment resumed.
 */
package com.evbelor.lib.mvvm.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter as PagerAdapter

/**
 * Pages of a ViewPager: one fragment and title each.
 */
class FragmentPagerAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : PagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * There may be fewer titles than fragments; a position with no title gets null instead of
     * throwing.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
