/*
 * Holds screenname, password, email, name and a type string together.
 */
package com.zaldato.portal.network.request

class QuestionRequest(
    val screenname: String,

    val password: String,

    val email: String,

    val name: String,

    val type: String
)
