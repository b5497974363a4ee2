/*
 * Activity that shows the currently loaded template database and runs actions on it. Dagger
 * injects a presenter. loadData reads the stored password and asks the presenter for the database
 * name, which comes back through setDatabaseName and switches the layout between an empty
 * "download" state and a "current database" state. The download button opens either the selection
 * screen or a menu of replace, sync, modify, add and clear actions. A sticky DatabaseEvent carries
 * the password of a newly chosen database and starts a download. The presenter then answers
 * through changeDatabase or updateDatabase, which write columns and rows with LitePal.
 */
package com.allavio.template.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.data.network.Url
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lzy.okgo.OkGo
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.data.database.TemplateColumn
import com.allavio.provider.data.database.TemplateData
import com.allavio.provider.event.DatabaseEvent
import com.allavio.provider.provider.IDatabaseProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.template.data.bean.TemplateDatabase
import com.allavio.template.injection.component.DaggerDatabaseMaintainComponent
import com.allavio.template.injection.module.DatabaseMaintainModule
import com.allavio.template.preseneter.DatabaseMaintainPresenter
import com.allavio.template.preseneter.view.IDatabaseMaintainView
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.litepal.LitePal

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/TemplateModule/databaseMaintainActivity")
class DatabaseMaintainActivity : MvpActivity<DatabaseMaintainPresenter>(),
    IDatabaseMaintainView {

    private lateinit var tvCurrentLabel :TextView
    private lateinit var tvCurrent :TextView
    private lateinit var ivMoreOpe:ImageView
    private lateinit var downloadImg:ImageView
    private lateinit var downloadTv:TextView
    /**
     * Holds the name passed to setDatabaseName, where empty means no database is loaded; the
     * download click reads it, so setDatabaseName must run first.
     */
    private lateinit var name :String
    /**
     * Key saved with every column and row; set in loadData from the provider or replaced by a
     * DatabaseEvent.
     */
    private lateinit var psw :String
    /**
     * Passes this activity as the view into the module, so the injected presenter can call back
     * into the IDatabaseMaintainView methods below.
     */
    override fun initInjection() {
        DaggerDatabaseMaintainComponent
            .builder()
            .activityComponent(mActivityComponent)
            .databaseMaintainModule(DatabaseMaintainModule(this))
            .build()
            .inject(this)

    }

    override fun setContentView(): Int {
        return R.layout.template_activity_database_maintain
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)    //状态栏字体是深色，不写默认为亮色
            .init()
        tvCurrentLabel = findViewById(R.id.tvCurrentLabel)
        tvCurrent = findViewById(R.id.tvCurrent)
        ivMoreOpe = findViewById(R.id.template_iv_download_complete)
        downloadImg = findViewById(R.id.template_iv_download)
        downloadTv = findViewById(R.id.template_tv_download)
        findViewById<View>(R.id.template_tv_download_database).clickWithTrigger {
            // With no database loaded, the only sensible action is picking one, so the menu is
            // skipped.
            if (name.isEmpty()){
                ARouter.getInstance().build("/TemplateModule/databaseSelectActivity").navigation()
                BuriedPointUtils.mineProduceDataDatabase(0)
            } else ActivityUtils.showBottomList(
                this,
                arrayOf(
                    getString(R.string.template_database_replace_text),
                    getString(R.string.template_database_syc_text),
                    getString(R.string.template_database_modify_new_text),
                    getString(R.string.template_database_adddata_text),
                    getString(R.string.template_database_clear_data_text)
                )
            ){position,_->
                when(position.toInt()){
                    0->{
                        //1. 替换数据库
                        ARouter.getInstance().build("/TemplateModule/databaseSelectActivity").navigation()
                        BuriedPointUtils.mineProduceDataDatabase(0)
                    }
                    // Sync keeps the current password; the presenter delivers the fetched data to
                    // updateDatabase.
                    1->{
                        //2. 更新数据库
                        presenter.updateDatabase(psw)
                        BuriedPointUtils.mineProduceDataDatabase(0)
                    }
                    2->{
                        //3. 修改数据库
                        ARouter.getInstance().build("/TemplateModule/DatabaseChangeActivity").navigation()
                        BuriedPointUtils.mineProduceDataDatabase(1)
                    }
                    3->{
                        //4. 添加数据
                        ARouter.getInstance().build("/TemplateModule/DatabaseAddDataActivity").navigation()
                        BuriedPointUtils.mineProduceDataDatabase(2)
                    }
                    // Runs only after the user confirms; getDataBaseName is called again so
                    // setDatabaseName can refresh the views after the wipe.
                    4->{
                        //5. 清空数据
                        ActivityUtils.showConfirm(
                            this, resources.getString(R.string.base_tip),
                            getString(R.string.template_tip_clear_datebase)){
                            clearDatabase()
                            presenter.getDataBaseName()
                        }
                    }
                }
            }
        }
        findViewById<View>(R.id.template_tv_batch_print).clickWithTrigger {
            ARouter.getInstance().build("/TemplateModule/DatabaseSearchPrintActivity").navigation()
        }
        findViewById<View>(R.id.template_tv_print_history).clickWithTrigger {
            ARouter.getInstance().build("/TemplateModule/dataListActivity").navigation()
        }
        // Guarded so a second initView does not register twice; registering also delivers any
        // sticky DatabaseEvent posted before this screen opened.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun loadData() {
        // The password must be read before the name request, because later saves use psw.
        psw = ARouter.getInstance().navigation(IDatabaseProvider::class.java).readDatabasePsw()
        presenter.getDataBaseName()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun setDatabasePsw(event: DatabaseEvent){
        // Removing the sticky event stops it from being delivered again on a later registration,
        // which would repeat the download.
        EventBus.getDefault().removeStickyEvent(event)
        psw = event.psw
        presenter.downloadDatabase(event.psw)
    }

    /**
     * An empty name shows the download icon and text and hides the current-database views; a
     * non-empty name does the reverse and shows the name.
     */
    override fun setDatabaseName(name: String) {
        this.name = name
        when{
            name.isEmpty() ->{
                downloadImg.visibility = View.VISIBLE
                downloadTv.visibility = View.VISIBLE
                ivMoreOpe.visibility = View.GONE
                tvCurrentLabel.visibility = View.GONE
                tvCurrent.visibility = View.GONE
            }
            else ->{
                downloadImg.visibility = View.GONE
                downloadTv.visibility = View.GONE
                ivMoreOpe.visibility = View.VISIBLE
                tvCurrentLabel.visibility = View.VISIBLE
                tvCurrent.visibility = View.VISIBLE
                tvCurrent.text = name
            }
        }
    }

    /**
     * Full replace: clearDatabase empties both tables and the stored password, then every column
     * is saved one by one and all rows in a single batch.
     */
    override fun changeDatabase(database: TemplateDatabase) {
        clearDatabase()

        database.column.forEach {
            TemplateColumn(database.dbName,psw, it.name, it.comment).save()
        }
        database.data.also { list->
            val beginTime = System.currentTimeMillis();
            Log.e("saveTime", "beginTime->${beginTime}")
            val dataList = mutableListOf<TemplateData>()
            list.forEach{
                val json = JSONObject(it).toString()
                val id = it.getValue("id").toString().toDouble().toInt()
                dataList.add(
                    TemplateData(psw, id, json)
                )
            }
            // A single saveAll call instead of saving each row separately.
            LitePal.saveAll(dataList)
            val endTime = System.currentTimeMillis()
            Log.e("saveTime", "->${endTime - beginTime}")
        }
    }

    /**
     * Sync keeps rows created on the device: every column is deleted and saved again, but
     * clearRemoteDatabase removes only rows marked as not local.
     */
    override fun updateDatabase(database: TemplateDatabase) {
        clearRemoteDatabase()
        database.column.forEach {
            TemplateColumn(database.dbName,psw, it.name, it.comment).also { c->
                if (!c.isSaved) c.save()
            }
        }
        database.data.also { list->
            list.forEach{
                val json = JSONObject(it).toString()
                val id = it.getValue("id").toString().toDouble().toInt()
                // saveOrUpdate with the condition "json=?" updates a row whose json text is
                // identical instead of inserting a second copy.
                TemplateData(psw, id, json)
                    .saveOrUpdate("json=?", json)
            }
        }
        showTip(getString(R.string.template_database_update_success))
    }

    private fun clearDatabase(){
        LitePal.deleteAll(TemplateColumn::class.java)
        LitePal.deleteAll(TemplateData::class.java)
        ARouter.getInstance().navigation(IDatabaseProvider::class.java).saveDatabasePsw("")
    }

    private fun clearRemoteDatabase(){
        LitePal.deleteAll(TemplateColumn::class.java)
        // The local flag is matched as the string "false".
        LitePal.deleteAll(TemplateData::class.java,"local=?","false")
    }

    override fun onDestroy() {
        // Cancels any pending OkGo request tagged with this distributor URL so it cannot call back
        // after the activity is gone.
        OkGo.getInstance().cancelTag(Url.businessUrl.value.plus("/api/tem.app_shared/getDistributor"))
        // Unregisters so no further events reach the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
