/*
 * Topic with Myanmar and English names and a separate key string.
 */
package com.zaldato.portal.data.vos

data class TopicVO (
    val myanmarName:String,
    val engName:String,
    val key:String
    )
