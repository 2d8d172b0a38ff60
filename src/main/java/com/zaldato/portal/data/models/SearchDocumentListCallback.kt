/*
 * Feeds a document list search result into lambdas: onSuccess receives the parsed
 * DocumentListResponse, and onError receives text for transport errors or non-2xx replies.
 */
package com.zaldato.portal.data.models

import com.zaldato.portal.network.response.DocumentListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchDocumentListCallback(
    private val onError: (String) -> Unit,
    private val onSuccess: (DocumentListResponse) -> Unit
) : Callback<DocumentListResponse> {
    override fun onFailure(call: Call<DocumentListResponse>, t: Throwable) {
        onError(t.message.toString())
    }

    override fun onResponse(call: Call<DocumentListResponse>, response: Response<DocumentListResponse>) {
        if (response.isSuccessful) {
            // When a 2xx reply has a null body, neither lambda is called.
            response.body()?.let { onSuccess(it) }
        } else {
            onError(response.message().toString())
        }
    }
}
