/*
 * Names an entry in Myanmar and English, with a mutable ArrayList of SeeMoreVO entries.
 */
package com.zaldato.portal.data.vos

import java.util.ArrayList

data class EmergencyPhoneNumberVO(
    val myanmarName: String,
    val engName: String,
    val seeMore: ArrayList<SeeMoreVO>
)
