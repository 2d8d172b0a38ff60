/*
 * Immutable contact record of ten non-null strings, grouped in pairs by name prefix; being a data
 * class, it gets value equality and copy.
 */
package com.zaldato.portal.data.vos

data class ContactUsVO(
    val myanEmail: String,
    val engContentTitle: String,
    val myanmarContentTitle: String,
    val myanmarName: String,
    val engName: String,
    val engPhoneNo: String,
    val myanmarPhoneNo: String,
    val email: String,
    val myanmarAddress: String,
    val engAddress: String
)
