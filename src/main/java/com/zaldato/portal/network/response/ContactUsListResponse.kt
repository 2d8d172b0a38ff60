/*
 * Gson model; the JSON key "contactInfo" is read into the property contact_us.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.ContactUsVO

class ContactUsListResponse(
    @SerializedName("contactInfo") val contact_us: List<ContactUsVO>
)
