package com.allavio.template.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allavio.provider.provider.IHistoryProvider;
import com.allavio.template.utils.DatabaseUpdateHelper;

/**
 * Label history service: copies the rows of the old history database into the current tables.
 */
@Route(path = "/TemplateModule/HistoryProvider")
public class HistoryProvider implements IHistoryProvider {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void updateDatabase() {
        new DatabaseUpdateHelper(context, null).updateDatabase();
    }
}
