/*
 * Holds the old password and two new-password entries; the fields are private, so Kotlin code
 * cannot read them back.
 */
package com.zaldato.portal.network.request

class ChangePasswordRequest(
    private val oldPassword: String,

    private val newPassword1: String,

    private val newPassword2: String
)
