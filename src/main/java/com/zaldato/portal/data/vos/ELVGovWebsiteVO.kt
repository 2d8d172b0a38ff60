/*
 * Pairs a website name with its link; equality compares both values.
 */
package com.zaldato.portal.data.vos

data class ELVGovWebsiteVO(
    val name: String,
    val link: String
)
