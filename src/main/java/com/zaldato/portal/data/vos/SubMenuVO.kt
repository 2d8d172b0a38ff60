/*
 * Wraps a single name string, and two instances are equal when their names match.
 */
package com.zaldato.portal.data.vos

data class SubMenuVO(
    val name: String,
)
