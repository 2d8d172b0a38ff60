/*
 * Taps on a news row.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.NewsVO

interface NewsListDelegate {
    fun onTapItem(position: Int, newsVO: NewsVO)
}
