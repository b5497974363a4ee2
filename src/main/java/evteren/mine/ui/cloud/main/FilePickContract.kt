package evteren.mine.ui.cloud.main

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system file picker for one document. The input is the caller's size limit, which the
 * system picker has no way to apply; the result is the picker's own result.
 */
class FilePickContract : ActivityResultContract<String, ActivityResult>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
