/*
 * Chooses which file path of a picked media item to load, based on the Android version and whether
 * cropping was applied.
 */
package evteren.mine.utils

import android.os.Build

import com.luck.picture.lib.entity.LocalMedia

/**
 * Android Q及以上返回[LocalMedia.getPath]，
 * Android Q以下开启裁剪时返回[LocalMedia.getCutPath]，否则返回[LocalMedia.getPath]
 */
fun LocalMedia.usefulPath(): String {
    availablePath
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Throws NullPointerException if the chosen path is null.
        path!!
    } else {
        // 开启裁剪则返回裁剪图，否则返回原图
        if (isCut) cutPath!! else path!!
    }
}
