// Stand-in for the Umeng push registration (the Umeng SDK is not served): registers nothing.
package evteren.umeng

import android.content.Context

object PushHelper {
    fun registerDevicePush(context: Context) {
    }
}
