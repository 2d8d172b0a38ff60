/*
 * Pairs a name with an Int image and a count.
 */
package com.zaldato.portal.data.vos

class NotificaitionListItemVO (
    val name: String,
    val image: Int,
    val count: Int
)
