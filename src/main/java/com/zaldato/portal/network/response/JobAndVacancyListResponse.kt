/*
 * Holds one page of job listings. Gson puts the "jobs" array into jobsAndVacancies and
 * "lastPageNo" into lastPage, beside the status and total count.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.JobAndVacancyVO

class JobAndVacancyListResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("lastPageNo")
    val lastPage: Int,

    @SerializedName("jobs")
    val jobsAndVacancies: List<JobAndVacancyVO>,

    @SerializedName("totalCount")
    val totalCount: Int

)
