/*
 * A security question picked, or its answer typed.
 */
package com.zaldato.portal.delegate

interface QuestionListDelegate {
    fun onTapQuestion(position: Int, question: String, answer: String)
    fun onTextAnswer(position: Int, question: String, answer: String)
}
