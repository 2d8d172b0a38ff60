/*
 * Immutable value pairing English and Myanmar text with phone numbers, made Serializable so the
 * whole object can be serialized.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

data class SeeMoreVO(
    val engContent: String,
    val mmContent: String,
    val myanmarPhoneNo: String,
    val engPhoneNo: String
) : Serializable
