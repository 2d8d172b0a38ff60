/*
 * Finds the file behind a picked picture's URI, so the profile screen can check its size: a file
 * URI's own path, else the file path that the content provider gives for it, else the URI's path.
 */
package com.zaldato.portal.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

class URIPathHelper {

    fun getPath(context: Context, uri: Uri): String {
        if (uri.scheme != "file") {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst() && it.getString(index) != null) return it.getString(index)
            }
        }
        return uri.path ?: ""
    }
}
