/*
 * Taps on a discussion row's comments.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.DiscussionVO

interface DiscussionDelegate {
    fun onTapCommentItem(position: Int, discussionVO: DiscussionVO)
}
