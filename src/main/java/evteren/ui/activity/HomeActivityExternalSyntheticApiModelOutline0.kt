/*
 * Has static overloads that register a BroadcastReceiver with one of three activities. Each
 * forwards the receiver, the filter and the int i unchanged as the flags of the activity's
 * registerReceiver call. Each returns that call's result, an Intent or null.
 */
package evteren.ui.activity

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import evteren.mine.ui.product.flutter.FlutterProductTemplateActivity
import evteren.mine.ui.product.template.ProductTemplateActivity

object HomeActivityExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun registerReceiver(
        flutterProductTemplateActivity: FlutterProductTemplateActivity,
        broadcastReceiver: BroadcastReceiver,
        intentFilter: IntentFilter,
        i: Int
    ): Intent? {
        return flutterProductTemplateActivity.registerReceiver(broadcastReceiver, intentFilter, i)
    }

    @JvmStatic
    fun registerReceiver(
        homeActivity: HomeActivity,
        broadcastReceiver: BroadcastReceiver,
        intentFilter: IntentFilter,
        i: Int
    ): Intent? {
        return homeActivity.registerReceiver(broadcastReceiver, intentFilter, i)
    }

    @JvmStatic
    fun registerReceiver(
        productTemplateActivity: ProductTemplateActivity,
        broadcastReceiver: BroadcastReceiver,
        intentFilter: IntentFilter,
        i: Int
    ): Intent? {
        return productTemplateActivity.registerReceiver(broadcastReceiver, intentFilter, i)
    }
}
