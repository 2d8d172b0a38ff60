/* Pager of the Myanmar screen: the About Myanmar list and the nation list, one tab each. */
package com.zaldato.portal.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zaldato.portal.R
import com.zaldato.portal.fragment.AboutMyanmarListFragment
import com.zaldato.portal.fragment.NationListFragment

/**
 * behavior is handed straight to FragmentPagerAdapter; the context is kept only to look up the two
 * tab titles.
 */
class MyanmarPagerAdapter(fm: FragmentManager, behavior: Int, private val context: Context) :
    FragmentPagerAdapter(fm, behavior) {

    /**
     * Two pages; getItem and getPageTitle test only position == 0, so a count of 3 would give page
     * 2 a second nation list titled as the nation tab.
     */
    override fun getCount(): Int = 2

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for the position yet, so a new
     * fragment is built each time; 0 gives the About Myanmar list, any other position the nation
     * list.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) AboutMyanmarListFragment() else NationListFragment.newFragment()

    /**
     * Same split as getItem: 0 reads R.string.myanmar and every other position R.string.nation, so
     * titles and pages stay paired.
     */
    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.myanmar else R.string.nation)
}
