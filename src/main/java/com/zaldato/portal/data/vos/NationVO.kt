/*
 * Pairs a name with an Int image value.
 */
package com.zaldato.portal.data.vos

/**
 * Plain class, so instances compare by reference.
 */
class NationVO(
    val name: String,
    val image: Int
)
