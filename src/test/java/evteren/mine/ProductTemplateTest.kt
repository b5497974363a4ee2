/*
 * Tests the user's product templates on the native pages: setting the default, deleting one, and
 * the limit on making more. Each template is put on the server before the app starts.
 * productTemplate looks up the account's userId by email and builds a row. It uploads a label file
 * from labelFile and a PNG from picture through serverFile, then stores the row. The order
 * account, then productTemplate, then started is needed: the user row must exist for its userId,
 * and the template list is read when its page opens.
 */
package evteren.mine

import android.graphics.Bitmap
import com.allavio.base.utils.AppUtils
import com.allavio.provider.data.template.DrawObject
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.Font
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import com.google.gson.JsonObject
import evteren.common.TestEvteRenApplication.Companion.server
import evteren.mine.ui.product.template.ProductTemplateActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files

/** The user's product (variable) templates on the native pages: the default one, the limit on making more. */
@RunWith(RobolectricTestRunner::class)
class ProductTemplateTest : AppTest() {
    @Test
    fun chosenTemplateBecomesTheDefaultAndIsKeptOnThePhone() = withNativeProductPages {
        // The account must exist first, since productTemplate finds its userId by email.
        val email = account("ned@example.com", "pass-ned")
        // Shelf A starts as the default, so the test can see the flag move from it to Shelf B.
        val first = productTemplate(email, "Shelf A", default = true)
        val second = productTemplate(email, "Shelf B")
        val host = started().logIn(email, "pass-ned").tap(R.id.tvProductTemplate, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is ProductTemplateActivity)
        // The 3000 ms wait covers both the server update and the file kept on the phone, which are
        // checked below.
        host.tap("Shelf B", 800).tap("Set default", 3000)
        // Keyed by id, so each template's default flag is checked against the id productTemplate
        // returned.
        val rows = stored("var_templates").associateBy { it.get("id").asString }
        assertEquals(1, rows.getValue(second).get("default").asInt)
        assertEquals(0, rows.getValue(first).get("default").asInt)
        // The default template is kept under a fixed file name, so only the label name inside the
        // file tells which template it is.
        val kept = File(AppUtils.getRootFilesDir("template/variable/default"), "default_variable_template.tprt")
        // analyse may give null for a file it cannot read; the safe calls then turn that into a
        // failed comparison with null rather than an exception.
        assertEquals("Shelf B", TemplateHelper.getInstance().analyse(kept.absolutePath)?.fileInfo?.labelName)
    }

    @Test
    fun deletedTemplateLeavesTheServerAndTheList() = withNativeProductPages {
        val email = account("pia@example.com", "pass-pia")
        productTemplate(email, "Shelf A", default = true)
        val gone = productTemplate(email, "Shelf B")
        val host = started().logIn(email, "pass-pia").tap(R.id.tvProductTemplate, 2500)
        // Delete acts on the template tapped just before; 2500 ms covers the server call and the
        // list being read again.
        host.tap("Shelf B", 800).tap("Delete", 2500)
        assertTrue(stored("var_templates").none { it.get("id").asString == gone })
        assertTrue(host.texts().toString(), host.shows("Shelf A") && !host.shows("Shelf B"))
    }

    @Test
    fun aUserAtTheLimitIsOfferedVipInsteadOfANewTemplate() = withNativeProductPages {
        val email = account("ola@example.com", "pass-ola")
        // Ten templates, the first of them the default, put the user at the limit this test
        // expects.
        repeat(10) { productTemplate(email, "Shelf $it", default = it == 0) }
        val host = started().logIn(email, "pass-ola").tap(R.id.tvProductTemplate, 2500)
        // base_tv_right is the page's add button; at the limit it shows the VIP offer instead of
        // the ways to make a template.
        host.tap(R.id.base_tv_right, 1500)
        assertTrue(host.texts().toString(), host.shows("You can create at most 50 variable templates"))
        assertTrue(host.texts().toString(), !host.shows("Edit by hand"))
    }
}

/**
 * A product template the user [email] made before the test, kept on the backend stand-in: a 40 x 30 mm label
 * with a text bound to the product's name, its file and its picture. Returns its id.
 */
fun productTemplate(email: String, name: String, default: Boolean = false): String {
    // single fails unless exactly one user has this email, so account must have run before.
    val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
    val row = JsonObject().apply {
        // from, default and update_time are written as the rows made by the app carry them;
        // default is 1 or 0, not a boolean.
        addProperty("user_id", uid); addProperty("name", name); addProperty("from", "1")
        addProperty("default", if (default) 1 else 0); addProperty("update_time", "2024-01-01 00:00:00")
        // Keys are made from the user's id and the template name, for example var/<userId>/Shelf
        // A.tprt.
        addProperty("fileUrl", serverFile("var/$uid/$name.tprt", labelFile(name)))
        addProperty("imageUrl", serverFile("var/$uid/$name.png", picture()))
    }
    store("var_templates", row)
    // The row is built without an id; the id is read back only after store has taken the row.
    return row.get("id").asString
}

/** The file of a 40 x 30 mm label named [name] with one text, bound to the product field "name", as the editor saves it. */
fun labelFile(name: String): ByteArray {
    // One text object named name, with data Product, at 2,2 and 30 x 6 in size, on a 40 x 30
    // label. Every size is a string, as the template model holds it.
    val label = PrtLabel().apply {
        fileInfo = FileInfo(labelName = name, width = "40", height = "30")
        objectList = ObjectList().apply {
            drawObjects = arrayListOf(DrawObject(id = "1", type = "Text", name = "name", data = "Product", startX = "2",
                startY = "2", width = "30", height = "6").apply { font = Font().apply { fontSize = "4" } })
        }
    }
    // A new temp directory for each call keeps one label.tprt from being read in place of another.
    val dir = Files.createTempDirectory("template").toFile()
    TemplateHelper.getInstance().create(label, "label", dir.absolutePath)
    return File(dir, "label.tprt").readBytes()
}

/** A label's preview picture. */
fun picture(): ByteArray = ByteArrayOutputStream().also {
    // A blank 40 x 30 ARGB bitmap written as PNG; the quality value 100 has no effect on PNG.
    Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
}.toByteArray()

/** A file on the backend stand-in, as an upload keeps it; returns its URL. */
fun serverFile(key: String, bytes: ByteArray): String {
    // The server's store field and its putFile and fileUrl methods are private, so they are
    // reached by reflection; a renamed member fails the test here with NoSuchFieldException or
    // NoSuchMethodException.
    val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
    store.javaClass.getDeclaredMethod("putFile", String::class.java, ByteArray::class.java).apply { isAccessible = true }
        .invoke(store, key, bytes)
    // fileUrl turns the key into the URL that the app downloads from.
    return server.javaClass.getDeclaredMethod("fileUrl", String::class.java).apply { isAccessible = true }
        .invoke(server, key) as String
}
