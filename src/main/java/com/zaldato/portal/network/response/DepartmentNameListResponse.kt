/*
 * Gson model with a status flag and the DepartmentNameVO list read from key "organizationList".
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.DepartmentNameVO

class DepartmentNameListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("organizationList") val organizationList: List<DepartmentNameVO>
)
