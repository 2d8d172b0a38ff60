/*
 * A plain copy of one RecentRealm row, in its field order, that the recent list hands to its
 * delegate.
 */
package com.zaldato.portal.data.vos

class RecentVO(
    val Id: Int,
    val Type: String,
    val EngTitle: String,
    val MmTitle: String,
    val EngDepartmentName: String,
    val MmDepartmentName: String,
    val EngContent: String,
    val MmContent: String,
    val Date: String,
    val EngImage: String,
    val MmImage: String,
    val EngDownloadLink: String,
    val MmDownloadLink: String,
    val EngLocation: String,
    val MmLocation: String,
    val ShareLink: String
)
