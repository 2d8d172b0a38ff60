/*
 * Adapts a Retrofit call for PhotoGalleryListResponse to two lambdas. onError gets a message for
 * thrown failures or non-2xx replies, and onSuccess gets the parsed body.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.PhotoGalleryListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhotoGalleryListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (PhotoGalleryListResponse) -> Unit
) : Callback<PhotoGalleryListResponse> {

    override fun onFailure(call: Call<PhotoGalleryListResponse>, t: Throwable) {
        // When the throwable has no message, onError receives the text "null".
        onError.invoke(t.message.toString())
    }

    override fun onResponse(call: Call<PhotoGalleryListResponse>, response: Response<PhotoGalleryListResponse>) {
        if(response.isSuccessful){
            response.body()?.let {
                onSuccess.invoke(it)
            }
        }else{
            onError.invoke(response.message().toString())
        }
    }

}
