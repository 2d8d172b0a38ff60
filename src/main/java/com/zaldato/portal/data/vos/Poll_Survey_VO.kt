/*
 * Describes one poll or survey with titles in two languages, a display date and count, questions
 * as strings and as PollSurveyQuestionVO choice lists, a share link and userstatus.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

/**
 * The four question lists and userstatus are var, so they can be replaced after construction; as a
 * data class, equality and copy cover every constructor field.
 */
data class Poll_Survey_VO(val id_ : Long, val mynamrTitle: String,
                          val engTitle: String,
                          val myanmarDepartmentTitle: String,
                          val engDepartmentTitle: String,
                          val displaydate: String,
                          val pollOrSurveyCount: Int,
                          var myanmarQuestions: List<String>,
                          var EngQuestions: List<String>,
                          var myanmarQuestionsMap: List<PollSurveyQuestionVO>,
                          var EngQuestionsMap: List<PollSurveyQuestionVO>,
                          val shareLink : String,
                          val questionid : String,
                          var userstatus : String):Serializable{
}
