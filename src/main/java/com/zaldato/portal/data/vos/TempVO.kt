/*
 * Wraps one Double that Gson fills from the JSON key day.
 */
package com.zaldato.portal.data.vos

import com.google.gson.annotations.SerializedName

class TempVO(@SerializedName("day") val day: Double) {
}
