/*
 * Wraps the mutable ArrayList of AnnouncementVO that Gson reads from the JSON key "announcements".
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.AnnouncementVO

class NotificationAnnouncementResponse(
    @SerializedName("announcements")
    val announcements: ArrayList<AnnouncementVO>
)
