/*
 * Holds one page of form results as Gson reads them: a success flag, the last page number from
 * "lastPageNo", the forms and their total count.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.FormVO

class FormListResponse(
    @SerializedName("status")
    val status: Boolean,

    @SerializedName("lastPageNo")
    val lastPage: Int,

    @SerializedName("forms")
    val forms: List<FormVO>,

    @SerializedName("totalCount")
    val totalCount: Int

)
