package com.allavio.base.ui.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a file for a mini program: the extra "content" is its path; the system's share sheet
 * opens and this screen closes.
 */
class ShareDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("content")
        if (!path.isNullOrEmpty() && File(path).exists()) {
            val file = File(path)
            val uri = FileProvider.getUriForFile(this, "$packageName.fileProvider", file)
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            val send = Intent(Intent.ACTION_SEND)
                .setType(type)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, null))
        }
        finish()
    }
}
