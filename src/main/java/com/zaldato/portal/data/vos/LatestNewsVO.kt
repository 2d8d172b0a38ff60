/*
 * Holds a news item whose picture is an Int while its other four fields are Strings.
 */
package com.zaldato.portal.data.vos

data class LatestNewsVO(
    val picture:Int,
    val title:String,
    val agency:String,
    val body:String,
    val date:String
)
