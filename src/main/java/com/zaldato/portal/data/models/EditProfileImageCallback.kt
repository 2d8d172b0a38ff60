/*
 * Handles the same EditProfileResponse type as EditProfileCallback with the same routing: a 2xx
 * body goes to onSuccess, and a failed request or non-2xx status goes to onError as text.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.EditProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onError comes first in the constructor, unlike AddEnquiryCallback, which takes onSuccess first.
 */
class EditProfileImageCallback(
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
            if (response.body() != null) onSuccess(response.body() as EditProfileResponse)
        } else {
            onError(response.message().toString())
        }
    }
}
