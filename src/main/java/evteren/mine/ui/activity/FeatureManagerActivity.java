/*
 * Builds a features menu with two debounced entries: one routes to a database maintenance screen,
 * and the other starts RFID label creation. RFID creation needs a connected device that has RFID
 * enabled. A connected device without RFID gets a short toast, and with no connection the
 * connection flow opens with request code CODE_RFID. onActivityResult repeats the same check when
 * that flow returns OK, so the RFID popup opens right after a successful connect.
 */
package evteren.mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.allavio.base.ui.activity.BaseActivity;
import com.allavio.base.ui.widget.CustomCreateLabelBottomPopup;
import com.allavio.print.utils.ConnectManager;
import com.allavio.provider.provider.IDeviceProvider;

import java.util.HashMap;

import hprt.com.evteren.R;

@Route(path = "/UserModule/featuresManagerActivity")
public class FeatureManagerActivity extends BaseActivity {

    /**
     * The device service is looked up through ARouter once per activity instance, when fields are
     * initialised. Both the click handler and onActivityResult query this same reference.
     */
    IDeviceProvider deviceProvider = ARouter.getInstance().navigation(IDeviceProvider.class);
    /**
     * This request code ties the connection screen's result back to the RFID entry in
     * onActivityResult.
     */
    private final static int CODE_RFID = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_features_manager);
        ImmersionBar.with(this).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init();
        // applySingleDebouncing drops repeated taps that arrive within a short window, so one
        // quick double tap opens the target screen once.
        ClickUtils.applySingleDebouncing(findViewById(R.id.user_tv_scan_print),v -> {
            ARouter.getInstance().build("/TemplateModule/databaseMaintainActivity").navigation();
        });
        ClickUtils.applySingleDebouncing(findViewById(R.id.user_tv_rfid_print),v -> {
            if (deviceProvider.isConnected() && deviceProvider.isRfidEnable()) {
                new CustomCreateLabelBottomPopup(this).setEditType("edit_type_rfid").showDialog();
            } else if (deviceProvider.isConnected()){
                Toaster.showShort(getString(R.string.user_hint_rfid_un_support));
            } else {
                // Not connected: open the connection screen and come back with CODE_RFID
                HashMap<String, Object> map = new HashMap<>();
                map.put("tagRfid", "tagRfid");
                ConnectManager.INSTANCE.open(this, map, 0, "", CODE_RFID, null, null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results are ignored. If the device is still disconnected
        // after an OK result, neither branch runs, and nothing is shown.
        if (requestCode == CODE_RFID && resultCode == RESULT_OK) {
            if (deviceProvider.isConnected() && deviceProvider.isRfidEnable()) {
                new CustomCreateLabelBottomPopup(this).setEditType("edit_type_rfid").showDialog();
            } else if (deviceProvider.isConnected()) {
                Toaster.showShort(getString(R.string.user_hint_rfid_un_support));
            }
        }

    }
}
