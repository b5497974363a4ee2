// Stand-in for the Umeng analytics set-up (the Umeng SDK is not served): records nothing.
package evteren.umeng

import android.content.Context

object UmUtils {
    fun init(context: Context) {
    }
}
