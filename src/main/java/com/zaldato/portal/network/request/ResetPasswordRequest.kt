/*
 * Holds a password string and the userId it is sent with.
 */
package com.zaldato.portal.network.request

class ResetPasswordRequest(
    val password: String,

    val userId: String
)
