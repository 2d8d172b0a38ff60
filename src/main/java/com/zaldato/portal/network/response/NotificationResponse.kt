/*
 * Carries the notification summary that Gson parses from one JSON reply, with counts and item
 * lists for tenders, announcements, jobs, comments and blog posts. Tender, announcement and job
 * counts arrive as Int, while comment and blog counts are Strings, so callers must parse those
 * before doing arithmetic.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.AnnouncementVO
import com.zaldato.portal.data.vos.BlogVO
import com.zaldato.portal.data.vos.JobAndVacancyVO
import com.zaldato.portal.data.vos.MessageVO
import com.zaldato.portal.data.vos.TenderVO
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if every VO held in its lists is also
 * serializable.
 */
class NotificationResponse(
        @SerializedName("tenderCount")
        val tenderCount : Int,
        @SerializedName("announcementCount")
        val announcementCount : Int,
        @SerializedName("jobCount")
        val jobCount : Int,
        @SerializedName("announcements")
        val announcements : List<AnnouncementVO>,
        @SerializedName("jobs")
        val jobs : List<JobAndVacancyVO>,
        @SerializedName("tenders")
        val tenders : List<TenderVO>,
        @SerializedName("commentCount")
        val commentCount : String,
        @SerializedName("comments")
        val comments : ArrayList<MessageVO>,
        @SerializedName("blogCount")
        val blogCount : String,
        @SerializedName("blog")
        val blog : ArrayList<BlogVO>
): Serializable
