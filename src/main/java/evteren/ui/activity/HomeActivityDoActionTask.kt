/*
 * Renders print images in the background: it can first download and parse a template, then fill
 * the editor panel's fields from the columns of printArr, and finally draw one page bitmap per
 * printArr row. Each bitmap is saved as a PNG under rootFilesDir, and a quarter-scale copy packed
 * by packImageTo64 is appended to the caller-supplied arr, which is returned and sent to the uni
 * app on success. The panel's observer is detached for the whole fill step and re-attached with
 * refresh on before any rendering. observerRemoved records that detached state so onFail can
 * restore the panel.
 */
package evteren.ui.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalTable
import com.lzy.okgo.OkGo
import com.allavio.base.utils.StringUtils
import com.allavio.provider.common.App
import com.allavio.provider.utils.TemplateHelper
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import com.allavio.base.utils.ImageUtils as PrtImageUtils

class HomeActivityDoActionTask(private val homeActivity: HomeActivity,
                               private val needDownloadTemplate: Ref.BooleanRef,
                               private val url: String,
                               private val file: File,
                               private val printArr: JSONArray?,
                               private val arr: MutableList<String>,
                               private val rootFilesDir: File,
                               private val indexs: JSONArray?
) : ThreadUtils.SimpleTask<List<String>>() {
    /**
     * True only between removeObserver and observeForever in doInBackground; onFail reads it to
     * decide whether the panel must be re-attached.
     */
    private var observerRemoved = false

    override fun onSuccess(result: List<String>) {
        // result is arr, holding one string per page whose bitmap was not null.
        App.sendMsgToUniApp("uni-create-image", contents = result)
    }

    override fun onFail(t: Throwable?) {
        super.onFail(t)
        // A failure while the observer is detached reattaches it and turns refresh back on.
        if (observerRemoved) {
            homeActivity.cloudModel.editorPanel.value?.let {
                it.isRefresh = true
                it.observeForever()
            }
        }
    }

    override fun doInBackground(): List<String> {
        val editorPanel = homeActivity.cloudModel.editorPanel.value!!
        editorPanel.removeObserver()
        observerRemoved = true
        // The flag arrives as a Ref so it is shared with the caller; this task only reads it.
        if (needDownloadTemplate.element) {
            // Synchronous OkGo call that blocks this background thread; tagging with url ties the
            // request to that url for cancellation.
            val response = OkGo.get<File>(url).tag(url).execute()
            if (!response.isSuccessful) response.close()
            val body = if (response.isSuccessful) response.body else null
            if (body != null) {
                val bs = body.bytes()
                // A null or empty body leaves the file as it was, so analyse then parses whatever
                // the file already held.
                if (bs != null && bs.isNotEmpty()) {
                    file.writeBytes(bs)
                }
            }
            // A non-null parse result is handed to homeActivity.onCreateImage.
            TemplateHelper.getInstance().analyse(file.absolutePath)?.also { homeActivity.onCreateImage(it) }
        }

        // Refresh stays off while cell contents are rewritten below.
        editorPanel.isRefresh = false

        // 替换
        printArr?.apply {
            if (length() > 0) {
                // Turns rows into columns in row order; rows {"a":"1"} and {"a":"2","b":"x"} give
                // a=[1,2] and b=[x], so a key missing from a row makes that column shorter.
                val map = LinkedHashMap<String, MutableList<String>>()
                for (i in 0 until length()) {
                    val colObj = getJSONObject(i)
                    val keys = colObj.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        var list = map[key]
                        if (list == null) {
                            list = ArrayList()
                        }
                        list.add(colObj.optString(key))
                        map[key] = list
                    }
                }
                // Table cells are matched by cell name and other incremental graphics by their own
                // name; the first value becomes the content and the whole column becomes the
                // dataSource.
                for (graphic in editorPanel.graphics) {
                    if (graphic is GraphicalTable) {
                        for (cell in graphic.cells) {
                            map[cell.name]?.apply {
                                cell.content = get(0)
                                cell.dataSource = this
                                cell.dataType = 3
                            }
                        }
                    } else if (graphic is BaseIncrementalGraphical) {
                        map[graphic.name]?.apply {
                            graphic.content = get(0)
                            graphic.dataSource = this
                            graphic.dataType = 3
                        }
                    }
                }
            }
        }

        // Observer and refresh are restored before the refresh and the reset to page 0, so the
        // pages are redrawn with the new data.
        editorPanel.isRefresh = true
        editorPanel.observeForever()
        observerRemoved = false
        editorPanel.refresh()
        editorPanel.changePage(0)
        printArr?.apply {
            // Page i is drawn for row i; a null bitmap is skipped, so arr can end up shorter than
            // printArr.
            for (i in 0 until length()) {
                synchronized("123") {
                    val bitmap = editorPanel.getBitmap(i)
                    if (bitmap != null) {
                        // Named temp<n>.png, where n is indexs[i] or i itself; with indexs [5,7]
                        // the files are temp5.png and temp7.png, and any old file of that name is
                        // replaced.
                        val where = File(rootFilesDir.absolutePath, StringUtils.buffer("temp", indexs?.get(i) ?: i, ".png"))
                        if (where.exists()) {
                            where.delete()
                        }
                        where.createNewFile()
                        ImageUtils.save(bitmap, where, Bitmap.CompressFormat.PNG)
                        // The disk copy is full size, while the string added to arr comes from a
                        // bitmap scaled to 0.25.
                        arr.add(
                            PrtImageUtils.packImageTo64(PrtImageUtils.scaleBitmap(bitmap, 0.25f))!!
                        )
                    }
                }
            }
        }
        return arr
    }
}
