/*
 * Entry point for files handed over by other apps. For a share it takes the URI from EXTRA_STREAM,
 * and otherwise from the intent data. It copies the content off the main thread into share/receive
 * under the app's files, then opens the splash route with a ShareFileData and finishes. A missing
 * URI, or any failure while naming, opening or copying, yields a ShareFileData marked hasError, so
 * the splash route always receives a value.
 */
package evteren.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import androidx.appcompat.app.AppCompatActivity
import com.allavio.base.utils.AppUtils
import com.allavio.provider.data.bean.ShareFileData
import hprt.com.evteren.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives a file another app opens or shares with this one (VIEW / SEND): copies it into the
 * app's files and starts the app with it as "shareFile". A file that cannot be read is passed on
 * with hasError.
 */
class IntentReceiverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.intent_receiver_activity)
        val uri: Uri? = when (intent?.action) {
            Intent.ACTION_SEND -> intent.getParcelableExtra(Intent.EXTRA_STREAM)
            else -> intent?.data
        }
        lifecycleScope.launch {
            // The copy runs on the IO dispatcher, so a large file does not block the main thread.
            val shareFile = withContext(Dispatchers.IO) { copyToFiles(uri) }
            ARouter.getInstance().build("/EvteRen/splash")
                .withParcelable("shareFile", shareFile)
                .navigation()
            // Finishing after navigation removes this pass-through screen from the back stack.
            finish()
        }
    }

    private fun copyToFiles(uri: Uri?): ShareFileData {
        if (uri == null) return ShareFileData(hasError = true)
        return try {
            val name = displayName(uri) ?: uri.lastPathSegment?.substringAfterLast('/') ?: "shared_file"
            // A file of the same name already in that folder is overwritten by the copy.
            val target = File(AppUtils.getRootFilesDir("share/receive"), name)
            // openInputStream can return null, and !! turns that into an exception, which the
            // catch below handles.
            contentResolver.openInputStream(uri)!!.use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
            ShareFileData(target.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            ShareFileData(hasError = true)
        }
    }

    private fun displayName(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // Only the first row is read. An empty cursor, or a query that returns null, gives
            // null, so the fallbacks apply.
            if (it.moveToFirst()) it.getString(0) else null
        }
}
