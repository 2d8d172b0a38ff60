package com.zaldato.portal.utils

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File

class UploadRequestBody(private val file: File, private val contentType: String) : RequestBody() {


    override fun contentType(): MediaType? {
        return "$contentType/*".toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        file.length()
        val bufferSize = 8192
        val buffer = ByteArray(bufferSize)

        val input = file.inputStream()
        input.use { input ->
            val handler = Handler(Looper.getMainLooper())
            var read: Int
            // Only the count actually read is written, since the last chunk is usually shorter
            // than the 8192-byte buffer.
            while ((input.read(buffer).also { read = it }) != -1) {

                sink.write(buffer, 0, read)

            }
        }

    }
}
