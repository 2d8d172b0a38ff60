/*
 * Holds the job list that Gson parses from the "jobs" key of a notification reply.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.JobAndVacancyVO

class NotificationJobVacancyResponse(
        @SerializedName("jobs")
        val jobs : ArrayList<JobAndVacancyVO>
)
