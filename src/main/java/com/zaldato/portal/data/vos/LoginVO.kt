/*
 * An immutable data class holding the email and password used to log in.
 */
package com.zaldato.portal.data.vos

data class LoginVO (
    val email: String,
    val password: String
)
