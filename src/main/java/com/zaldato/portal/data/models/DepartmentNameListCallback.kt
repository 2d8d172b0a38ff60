/*
 * Maps a completed DepartmentNameListResponse call to one of two caller lambdas: onSuccess
 * receives the decoded body and onError receives a message string.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.DepartmentNameListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepartmentNameListCallback(private val onError:(String)-> Unit, private val onSuccess:(DepartmentNameListResponse)-> Unit) : Callback<DepartmentNameListResponse> {
    override fun onResponse(call: Call<DepartmentNameListResponse>, response: Response<DepartmentNameListResponse>) {
        if (response.isSuccessful) {
            // If a 2xx reply has a null body, the let block is skipped and the caller gets no
            // callback.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }

    override fun onFailure(call: Call<DepartmentNameListResponse>, t: Throwable) {
        onError(t.message.toString())
    }
}
