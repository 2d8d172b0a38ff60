/*
 * Gson model whose single key "aboutmyanmar" maps to a list of AboutMyanmarVO.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.AboutMyanmarVO

class AboutMyanmarListResponse(
    @SerializedName("aboutmyanmar")
    val aboutmyanmar: List<AboutMyanmarVO>
)
