/*
 * Holds one poll or survey choice; choiceid and choicecount are strings, not numbers.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

class PollSurveyQuestionVO(val choiceid : String ,val choicecount : String ,val choicename : String):Serializable {
}
