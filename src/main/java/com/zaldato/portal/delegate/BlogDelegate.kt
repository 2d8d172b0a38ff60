/*
 * Taps on a blog row: the row itself and its comments.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.BlogVO

interface BlogDelegate {
    fun onTapItem(position: Int, blogVO: BlogVO)
    fun onTapCommentItem(position: Int, blogVO: BlogVO)
}
