/* Pager adapter of the weather screen: the daily bulletin and the ten-day bulletin. */
package com.zaldato.portal.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zaldato.portal.data.vos.WeatherVO1
import com.zaldato.portal.fragment.DailyWeatherFragment
import com.zaldato.portal.fragment.TenDayWeatherFragment

/**
 * Serves a ViewPager with exactly two pages: position 0 builds a DailyWeatherFragment from
 * dailyWeatherVO, and every other position builds a TenDayWeatherFragment from tenDayWeatherVO.
 * Both data objects are fixed at construction, and behavior goes straight to FragmentPagerAdapter.
 */
class WeatherPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
    context: Context,
    private val dailyWeatherVO: WeatherVO1,
    private val tenDayWeatherVO: WeatherVO1
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) DailyWeatherFragment.newFragment(dailyWeatherVO)
        else TenDayWeatherFragment.newFragment(tenDayWeatherVO)

    /**
     * Titles follow the same split as getItem, so position 0 is "Daily" and any other position is
     * "10 Days".
     */
    override fun getPageTitle(position: Int): String = if (position == 0) "Daily" else "10 Days"
}
