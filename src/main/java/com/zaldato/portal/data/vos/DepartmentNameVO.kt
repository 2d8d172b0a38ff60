/*
 * Immutable data record that pairs two name strings with a key string.
 */
package com.zaldato.portal.data.vos

data class DepartmentNameVO(
    val myanmarName: String,
    val engName: String,
    val key: String,
)
