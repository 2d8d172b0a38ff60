/*
 * Routes a Retrofit EditProfileResponse request to onSuccess with the parsed body on a 2xx reply,
 * or to onError with text when the request fails or the status is not 2xx.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.EditProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (EditProfileResponse) -> Unit
) : Callback<EditProfileResponse> {

    override fun onFailure(call: Call<EditProfileResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(
        call: Call<EditProfileResponse>,
        response: Response<EditProfileResponse>
    ) {
        if (response.isSuccessful) {
            // The cast narrows the nullable body(), and a null body is not forwarded.
            if (response.body() != null) onSuccess(response.body() as EditProfileResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
