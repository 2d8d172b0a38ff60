/*
 * Holds an answer string together with the userId it belongs to.
 */
package com.zaldato.portal.network.request

class AnswerQuestionRequest(
    val userId: String,

    val answer: String
)
