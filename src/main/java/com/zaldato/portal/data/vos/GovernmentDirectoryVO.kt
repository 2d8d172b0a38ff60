/*
 * Holds one government directory entry: Myanmar and English name, phone number and address, plus
 * one email.
 */
package com.zaldato.portal.data.vos

data class GovernmentDirectoryVO(
        val myanmarName: String,
        val engName: String,
        val myanmarPhoneNo: String,
        val engPhoneNo: String,
        val email: String,
        val myanmarAddress: String,
        val engAddress: String
)
