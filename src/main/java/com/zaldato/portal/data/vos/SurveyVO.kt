/*
 * Immutable survey record: title, agency, date, count and flag, plus nested VoteSurveyVO entries.
 */
package com.zaldato.portal.data.vos

data class SurveyVO (
    val title	:String,
    val agency	:String,
    val date	:String,
    val survey_count	:Int,
    val is_survey	:Boolean,
    val surveyVO	:List<VoteSurveyVO>
    )
