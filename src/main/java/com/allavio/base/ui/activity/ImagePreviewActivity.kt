package com.allavio.base.ui.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the picture file given in the extra "filepath" on a black screen; a tap closes it.
 */
class ImagePreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            intent.getStringExtra("filepath")?.let { setImageBitmap(BitmapFactory.decodeFile(it)) }
            setOnClickListener { finish() }
        }
        setContentView(imageView)
    }
}
