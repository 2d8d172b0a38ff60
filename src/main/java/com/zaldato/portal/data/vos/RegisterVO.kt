/*
 * Body of the register call, its fields in the order QuestionListActivity passes them (as in
 * FbLoginRequest, then the security question and answer and the code token).
 */
package com.zaldato.portal.data.vos

data class RegisterVO(
    val password: String,
    val screenname: String,
    val email: String,
    val name: String,
    val jobtitle: String,
    val deviceid: String,
    val phoneno: String,
    val securityQuestion: String,
    val securityAnswer: String,
    val token: String
)
