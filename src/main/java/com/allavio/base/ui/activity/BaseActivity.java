/*
 * Base Activity that sets the app language on its base context, closes a duplicate launcher entry,
 * watches NFC tags while in the foreground, offers a press-twice exit and can gray out the whole
 * content area. onResume turns on NFC foreground dispatch and onPause turns it off, so tags are
 * caught only while the screen is visible. A caught tag comes back as a new intent through
 * onNewIntent, because the pending intent is single-top. toConnectMac then reads a mac query
 * parameter, starts the printer action with it and posts an NfcEvent.
 */
package com.allavio.base.ui.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcF;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.Toaster;
import com.allavio.base.common.AppManager;
import com.allavio.base.event.NfcEvent;
import com.evbelor.lib.mvvm.widget.GrayFrameLayout;

import hprt.com.evteren.R;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends KeyboardActivity {
    public Context context;
    NfcAdapter nfcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The return below only leaves this method. Subclasses that call super.onCreate still run
        // their own setup afterwards, so context is set on that path as well.
        super.onCreate(savedInstanceState);
        //避免点图标打开入口界面的过程中，界面上显示的是其他activity第一个启动页到入口activity上
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a launcher MAIN intent on an activity that is not the task root is closed;
                // any other intent goes on to normal setup.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    context = this;
                    finish();
                    return;
                }
            }
        }

        context = this;
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Looked up again on every resume. It is null on devices without NFC, and the early return
        // leaves it null, so onPause skips the disable call.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            // 设备不支持NFC
            return;
        }

        // 创建 PendingIntent
        PendingIntent pendingIntent = null;
        // Android 12 and later require each PendingIntent to state its mutability. Both branches
        // use a mutable intent so the system can add the tag data to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        }

        // Dispatch order of the filters: NDEF messages with an https URI first, then tech matches,
        // then any tag.
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);//HTTPS scheme
        ndef.addDataScheme("https");
        IntentFilter[] intentFilters = new IntentFilter[]{ndef,
                new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};

        // 如果想监听某种技术的话就要加上，我这里是MifareClassic跟FeliCa
        String[][] techList = new String[][]{new String[]{NfcF.class.getName()}, new String[]{MifareClassic.class.getName()}};
        try {
            // Each inner tech array is a separate alternative, so a tech-discovered tag matches if
            // it supports either NfcF or MifareClassic.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techList);
        } catch (Exception e) {
            // Clearing the adapter after a failed enable makes onPause skip
            // disableForegroundDispatch.
            nfcAdapter = null;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent is checked, not only NFC ones; nothing happens unless it carries a data
        // Uri with a non-empty mac parameter.
        toConnectMac(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (nfcAdapter != null) {
                //为了确保当前 Activity 在不活跃状态时优先使用前台模式，不再处理 NFC 事件
                nfcAdapter.disableForegroundDispatch(this);
            }
        } catch (Exception e) {
            LogUtils.e(e + "-nfcAdapter");
        }
    }

    private void toConnectMac(Intent launchIntent) {
        // 获取Intent中的数据
        Uri data = launchIntent.getData();

        // 检查是否有mac参数
        if (data != null) {
            // For a data Uri whose query is mac=X, this returns X; if the parameter is missing it
            // returns null and nothing is sent.
            String mac = data.getQueryParameter("mac");

            if (mac != null && !mac.isEmpty()) {

                // 通过自定义 Action 跳转并传递 mac 参数
                Intent intent = new Intent("com.allavio.base.common.NFC_PRINTER_ACTION"); // 使用自定义 Action
                intent.putExtra("mac", mac);
                // The printer activity is found only through the custom action string, and the
                // EventBus post runs after startActivity returns.
                startActivity(intent);

                EventBus.getDefault().post(new NfcEvent(mac));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes this activity's resources use the language that
        // LanguageUtils selects.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
    }

    /**
     * 双击退出
     */
    private long time = 0;

    /**
     * With time starting at 0, the first press always shows the toast. For example, a press at
     * 10000 ms stores 10000; a second press at 11500 ms (1500 ≤ 2000) closes all activities, while
     * one at 12600 ms only shows the toast again.
     */
    protected void doubleClickExit() {
        long millis = System.currentTimeMillis();
        if (millis - time > 2000) {
            Toaster.showShort(R.string.base_click_again_for_exit);
            time = millis;
        } else {
            AppManager.getInstance().finishAllActivity();
            // debug 和 beta 包直接结束进程
            String versionName = AppUtils.getAppVersionName();
            // Other builds only finish their activities and the process keeps running.
            if (versionName.contains("debug") || versionName.contains("beta")) {
                System.exit(0);
            }
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Controlled by the saved "changeToBW" preference; when it is false every view inflates
        // normally.
        boolean changeToBW = SPUtils.getInstance().getBoolean("changeToBW", false);
        boolean type = "FrameLayout".equals(name) && changeToBW;
        if (type) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attributeName = attrs.getAttributeName(i);
                String attributeValue = attrs.getAttributeValue(i);
                if (attributeName.equals("id")) {
                    // A compiled id reference reads as '@' followed by the decimal resource id, so
                    // dropping the first character leaves a number that parseInt can read.
                    int id = Integer.parseInt(attributeValue.substring(1));
                    // Only the window's content FrameLayout is swapped, so the whole screen turns
                    // gray while other FrameLayouts inflate as usual.
                    if ("android:id/content".equals(getResources().getResourceName(id))) {
                        return new GrayFrameLayout(context, attrs);
                    }
                }
            }
        }
        return super.onCreateView(name, context, attrs);
    }

}
