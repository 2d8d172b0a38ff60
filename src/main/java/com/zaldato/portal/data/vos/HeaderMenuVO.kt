/*
 * Describes a header menu entry; only isOpen can change after construction.
 */
package com.zaldato.portal.data.vos

data class HeaderMenuVO(
    val icon:Int,
    val name:String,
    val subMenuVOList:MutableList<String>?,
    var isOpen:Boolean,
)
