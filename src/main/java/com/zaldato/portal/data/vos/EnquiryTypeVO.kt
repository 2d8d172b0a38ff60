/*
 * Holds one enquiry type's organization id with its Myanmar and English names, read by Gson from
 * JSON.
 */
package com.zaldato.portal.data.vos

import com.google.gson.annotations.SerializedName

class EnquiryTypeVO(val organizationid:String,
                    @SerializedName("myanmarName")
                    val myanmarName:String,
                    @SerializedName("engName")
                    val engName:String)
