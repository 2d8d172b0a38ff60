/*
 * Pairs an Int icon with a name, and equality compares both fields.
 */
package com.zaldato.portal.data.vos

data class HomeFunctionVO(
    val icon:Int,
    val name:String
)
