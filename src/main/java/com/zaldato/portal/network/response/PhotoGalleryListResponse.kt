/*
 * Holds gallery images that Gson reads from the "images" array of a JSON reply.
 */
package com.zaldato.portal.network.response

import com.google.gson.annotations.SerializedName
import com.zaldato.portal.data.vos.PhotoGalleryVO

class PhotoGalleryListResponse(
        @SerializedName("images")
        val images: List<PhotoGalleryVO>
)
