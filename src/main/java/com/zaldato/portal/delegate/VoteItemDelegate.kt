/*
 * A poll answer picked.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.PollSurveyQuestionVO

interface VoteItemDelegate {
    /**
     * Receives the poll question row whose radio button was tapped, and its position.
     */
    fun onTapRadioButton(voteVO: PollSurveyQuestionVO, position: Int)
}
