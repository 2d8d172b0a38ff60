/*
 * Carries one page of services with paging and totals. lastPage is read from "lastPageNo", and
 * totalCount, onlineServiceCount and offlineServiceCount come from the server rather than being
 * counted from the services list.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.ServiceVO

class ServiceListResponse(
        @SerializedName("status")
        val status: Boolean,
        @SerializedName("lastPageNo")
        val lastPage: Int,
        @SerializedName("services")
        val services: List<ServiceVO>,
        @SerializedName("totalCount")
        val totalCount: Int,
        @SerializedName("onlineServiceCount")
        val onlineServiceCount: Int,
        @SerializedName("offlineServiceCount")
        val offlineServiceCount: Int
)
