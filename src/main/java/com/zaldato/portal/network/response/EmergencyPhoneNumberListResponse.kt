/*
 * Data class with a Boolean status and the EmergencyPhoneNumberVO list under key
 * "emergencyContent".
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.EmergencyPhoneNumberVO

data class EmergencyPhoneNumberListResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("emergencyContent") val emergencyContent: List<EmergencyPhoneNumberVO>
)
