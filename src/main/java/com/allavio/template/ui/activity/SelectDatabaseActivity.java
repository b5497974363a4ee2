/*
 * Screen whose only content is a password popup for the database. The popup is prefilled with the
 * password stored by IDatabaseProvider. Confirming returns the entered text as the "password"
 * result extra and also posts it as a sticky DatabaseEvent. Any dismissal of the popup finishes
 * the activity with no transition animation.
 */
package com.allavio.template.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.allavio.base.ui.activity.BaseActivity;
import com.allavio.base.utils.KLogger;
import com.allavio.provider.event.DatabaseEvent;
import com.allavio.provider.provider.IDatabaseProvider;
import com.allavio.provider.widget.UInputPopup;

import hprt.com.evteren.R;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

@Route(path = "/TemplateModule/databaseSelectActivity")
public class SelectDatabaseActivity extends BaseActivity {

    private UInputPopup databasePswEditDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).transparentBar().init();

        // The provider is looked up through ARouter, and its stored password becomes the popup's
        // initial input.
        String psw = ARouter.getInstance().navigation(IDatabaseProvider.class).readDatabasePsw();
        databasePswEditDialog = new UInputPopup(this)
                .titleMsg(R.string.template_password)
                .inputMsg(psw)
                .hintMsg(R.string.template_hint_require_password)
                .operationL(R.string.base_cancel, () -> null)
                .operationR(R.string.base_confirm, s -> {
                    // -1 is Activity.RESULT_OK, so a caller using startActivityForResult receives
                    // the typed text under "password".
                    KLogger.d("name -> " + s);
                    Intent intent = new Intent();
                    intent.putExtra("password", s);
                    setResult(-1, intent);
                    DatabaseEvent event = new DatabaseEvent(s);
                    // Posted sticky so that a subscriber registering after this activity closes
                    // still receives the password.
                    EventBus.getDefault().postSticky(event);
                    return null;
                });
        // Dismissal is the only path that finishes the activity, whichever button closed the
        // popup. The cancel handler above does nothing itself.
        databasePswEditDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        databasePswEditDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a popup that is still showing before the activity is torn down, for example
        // when the system destroys the activity while the popup is open.
        if (databasePswEditDialog != null && databasePswEditDialog.isShowing()) {
            databasePswEditDialog.dismiss();
        }
        super.onDestroy();
    }
}
