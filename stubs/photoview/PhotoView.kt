/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), a zoomable ImageView not served here:
 * a plain ImageView.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle)
