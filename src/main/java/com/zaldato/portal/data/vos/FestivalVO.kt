/*
 * Holds one festival's title and body text, with its image given as an Int.
 */
package com.zaldato.portal.data.vos

data class FestivalVO(val image: Int, val title: String, val body: String)
