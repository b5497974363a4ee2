package com.allavio.template

import android.view.View
import android.widget.TextView
import com.allavio.base.utils.AppUtils
import com.allavio.edit.ui.activity.edit.EditActivity
import com.allavio.provider.data.template.DrawObject
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.data.database.TemplateColumn
import com.allavio.provider.data.database.TemplateData
import com.allavio.provider.event.DatabaseEvent
import com.allavio.template.ui.activity.DatabaseBatchPrintActivity
import com.allavio.template.ui.activity.DatabaseChangeActivity
import com.allavio.template.ui.activity.DatabaseChangeDataActivity
import com.allavio.template.ui.activity.DatabaseMaintainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import evteren.AppHost
import evteren.common.TestEvteRenApplication.Companion.server
import evteren.mine.ui.activity.FeatureManagerActivity
import evteren.mine.tap
import evteren.mine.type
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The production database, downloaded by its password from the industry features page. That page's own
 * gate (FeatureManagerDialog) is never opened in the source; the app reaches its route as a server app of
 * the Me tab's list (type 4, a native route).
 */
@RunWith(RobolectricTestRunner::class)
class DatabasePrintTest : TemplateTest() {
    private val apps get() = content().getAsJsonArray("app_groups")[0].asJsonObject.getAsJsonArray("apps")
    private val app = JsonParser.parseString("""{"id": 9, "appName": "Industry", "type": 4, "skipUrl": "",
        "downloadUrlKey": "{\"android\": {\"key\": \"/UserModule/featuresManagerActivity\"}}"}""")

    @Before
    fun offerIndustryApp() = apps.add(app)

    @After
    fun cleanUp() {
        apps.remove(app)
        LitePal.deleteAll(TemplateData::class.java)
        LitePal.deleteAll(TemplateColumn::class.java)
        EventBus.getDefault().removeStickyEvent(DatabaseEvent::class.java)
    }

    @Test
    fun databaseIsDownloadedByItsPassword() {
        host = download("sample")
        assertEquals(2, LitePal.count(TemplateData::class.java))
        assertEquals(listOf("code", "name", "price", "unit"), LitePal.findAll(TemplateColumn::class.java).map { it.name })
        assertTrue(host.texts().toString(), "Sample shop" in host.texts())
    }

    @Test
    fun wrongPasswordDownloadsNothing() {
        host = download("guess")
        assertEquals(0, LitePal.count(TemplateData::class.java))
        assertEquals("wrong database password", ShadowToast.getTextOfLatestToast())
        assertTrue(host.front is DatabaseMaintainActivity)
    }

    @Test
    fun searchedRecordOpensInTheVariableTemplate() {
        variableTemplate()
        host = download("sample").tap(host.app.getString(R.string.template_search_print), 2000)
        host.type(R.id.template_search_print_et_search, "tea").run(1500)
        assertTrue(host.texts().toString(), "Green tea 500 ml" in host.texts())
        assertTrue(host.texts().none { it == "Notebook A5" })
        host.tap("Green tea 500 ml", 500).tap("Print", 0)
        // The editor gets the template with the record's values in the elements of the same name.
        val opened = EventBus.getDefault().getStickyEvent(TemplateEvent::class.java).prtLabel!!
        assertEquals("Green tea 500 ml", opened.objectList.drawObjects.single().data)
        host.run(3000)
        assertTrue("${host.front}", host.front is EditActivity)
    }

    @Test
    fun chosenRecordsArePrintedAsABatch() {
        variableTemplate()
        host = download("sample")
        host.tap(host.app.getString(R.string.template_batch_print), 2000)
        assertTrue("${host.front}", host.front is DatabaseBatchPrintActivity)
        host.tap("Green tea 500 ml", 500).tap("Notebook A5", 500).tap("Print", 0)
        // The editor gets the first record's values and every chosen record's values by element name.
        val opened = EventBus.getDefault().getStickyEvent(TemplateEvent::class.java)
        assertEquals(2, opened.batchCount)
        assertEquals(listOf("Green tea 500 ml", "Notebook A5"), opened.batchInfo!!["name"])
        host.run(3000)
        assertTrue("${host.front}", host.front is EditActivity)
    }

    @Test
    fun recordIsModified() {
        host = download("sample").tap(R.id.template_tv_download_database)
        host.tap(host.app.getString(R.string.template_database_modify_new_text), 2000)
        assertTrue("${host.front}", host.front is DatabaseChangeActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Green tea 500 ml", "Notebook A5")))
        host.tap("Green tea 500 ml").tap(host.app.getString(R.string.template_modify), 2000)
        assertTrue("${host.front}", host.front is DatabaseChangeDataActivity)
        // The record opens with its own values, each under its column's name.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("name:", "Green tea 500 ml", "price:")))
        val fields = ArrayList<View>().also { host.front!!.window.decorView.findViewsWithText(it, "Green tea 500 ml", View.FIND_VIEWS_WITH_TEXT) }
        (fields.single() as TextView).text = "Black tea 500 ml"
        host.tap(host.app.getString(R.string.template_modify), 2000)
        // Saved in place: the database still holds two records, and the list opened again shows the new value.
        assertEquals(LitePal.findAll(TemplateData::class.java).map { it.json }.toString(), 2, LitePal.count(TemplateData::class.java))
        host.front!!.onBackPressed()
        host.run(500).tap(R.id.template_tv_download_database).tap(host.app.getString(R.string.template_database_modify_new_text), 2000)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Black tea 500 ml", "Notebook A5")))
        assertTrue(host.texts().toString(), "Green tea 500 ml" !in host.texts())
    }

    @Test
    fun aRecordWithoutAValueKeepsItsPlaceInTheBatch() {
        // "Graphical_3" is a fixed text of the label (the editor names every element so).
        variableTemplate(listOf("name", "price", "Graphical_3"))
        host = download("sample")
        // A field blanked on the modify screen is stored as a record without its key.
        LitePal.findAll(TemplateData::class.java).single { "Green tea" in it.json }
            .apply { json = JSONObject(json).apply { remove("price") }.toString() }.save()
        host.tap(host.app.getString(R.string.template_batch_print), 2000)
        host.tap("Green tea 500 ml", 500).tap("Notebook A5", 500).tap("Print", 0)
        // The notebook's price stays on the notebook's label; the tea's label gets none.
        val opened = EventBus.getDefault().getStickyEvent(TemplateEvent::class.java)
        assertEquals(listOf(" ", "6.00"), opened.batchInfo!!["price"])
        // An element that no record holds keeps the template's own content.
        assertEquals(setOf("name", "price"), opened.batchInfo!!.keys)
    }

    /** The default variable template (chosen before among the product templates), with an element per name. */
    private fun variableTemplate(names: List<String> = listOf("name")) {
        val label = PrtLabel().apply {
            fileInfo = FileInfo(labelName = "Shelf tag", width = "40", height = "30")
            objectList = ObjectList().apply { drawObjects = ArrayList(names.map { DrawObject(type = "Text", name = it) }) }
        }
        TemplateHelper.getInstance().create(label, "default_variable_template", AppUtils.getRootFilesDir("template/variable/default").absolutePath)
    }

    /** Me tab, the industry app, "Scan print", "download database" and the password. */
    private fun download(password: String): AppHost {
        host = home().tap("Me", 2500).tap("Industry")
        assertTrue("${host.front}", host.front is FeatureManagerActivity)
        host.tap("Scan print").tap(R.id.template_tv_download_database)
        return host.type(R.id.et_input, password).tap("Confirm", 3000)
    }

    /** The backend stand-in's content file, as it serves it. */
    private fun content(): JsonObject {
        val c = server.javaClass.getDeclaredField("content").apply { isAccessible = true }.get(server)
        return c.javaClass.getDeclaredMethod("json", String::class.java).apply { isAccessible = true }.invoke(c, "content") as JsonObject
    }
}
