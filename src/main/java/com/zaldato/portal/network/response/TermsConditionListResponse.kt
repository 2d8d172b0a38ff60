/*
 * Holds terms and conditions entries that Gson reads from the "termsInfo" array of a reply.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.TermsConditionsVO

class TermsConditionListResponse(
        @SerializedName("termsInfo")
        val termsInfo: List<TermsConditionsVO>
)
