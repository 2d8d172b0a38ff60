/*
 * Taps on a latest news row.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.NewsVO

interface LatestNewsListDelegate {
    fun onTapItem(position: Int, newsVO: NewsVO)
}
