/*
 * Taps on a recent item row: open it or delete it.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.data.vos.RecentVO

interface RecentListDelegate {
    fun onTapDeleteRecentItem(position: Int, recentData: RecentRealm)
    fun onTapRecentItem(position: Int, recentData: RecentRealm, recentVO: RecentVO)
}
