/*
 * Holds one breaking-news item's image, text and text-area strings in both English and Myanmar.
 */
package com.zaldato.portal.data.vos

data class BreakingNewsContentListVO(
    val engimage:String,
    val myanimage:String,
    val engtext:String,
    val myantext:String,
    val myantextarea:String,
    val engtextarea:String
)
