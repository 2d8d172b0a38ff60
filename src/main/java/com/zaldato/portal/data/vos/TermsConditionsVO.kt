/*
 * Terms content and name, each held once in English and once in Myanmar.
 */
package com.zaldato.portal.data.vos

data class TermsConditionsVO (
    val engContent: String,
    val mmContent:String,
    val myanmarName:String,
    val engName:String
)
