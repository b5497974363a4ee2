/*
 * Tests of the cloud drive, driven through the app's screens: each test makes an account, logs in,
 * opens the cloud data entry of the Me tab and then checks two things, the records the backend
 * keeps (read with stored) and what the screen or its list adapter shows. The first two tests
 * cover a new folder and an upload into a chosen folder. The last two share a setup:
 * warrantyFolder seeds a folder holding two files straight into the backend, then
 * openWarrantyFolder logs in and opens that folder. Each folder id is read back out of the stored
 * records by user and name, because the records handed to store never set an "id".
 */
package evteren.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import evteren.AppHost
import evteren.mine.adapter.CloudAdapter
import evteren.mine.ui.cloud.main.CloudActivity
import evteren.mine.ui.cloud.manage.CloudFileManagerActivity
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The cloud drive, from the Me tab's cloud data. */
@RunWith(RobolectricTestRunner::class)
class CloudDriveTest : AppTest() {
    @Test
    fun newFolderIsStoredAndListed() {
        val email = account("kim@example.com", "pass-kim")
        // The cloud screen is reached only after logging in, so the cloud data row is tapped on
        // the logged-in app.
        val host = started().logIn(email, "pass-kim").tap(R.id.tvOpeCloudData, 2500)
        // The failure message carries the front screen and its texts, so a wrong screen shows up
        // in the report.
        assertTrue("${host.front} ${host.texts()}", host.front is CloudActivity)
        // The operation icon opens the menu that offers "New folder".
        host.tap(R.id.ivOpe, 800)
        host.tap("New folder", 800).type(R.id.et_input, "Invoices").tap("Confirm", 3000)
        // Any stored folder with this name passes. The check does not filter by user, since only
        // this test's account makes one.
        assertTrue(stored("folders").any { it.get("name")?.asString == "Invoices" })
        // the folder list (its second row is below the small test screen's fold)
        val list = host.front!!.findViewById<RecyclerView>(R.id.recycler_view).adapter as CloudAdapter
        // The list is checked through the adapter's rows, not the texts on screen.
        assertTrue(list.currentList.any { it.name == "Invoices" })
    }

    @Test
    fun uploadedFileIsStoredInTheChosenFolderAndListed() {
        val email = account("lin@example.com", "pass-lin")
        // The user's id is found by email; single fails the test unless exactly one user has it.
        val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
        // The folder is seeded straight into the backend with a sort of 1, so the upload has a
        // folder to choose.
        store("folders", JsonObject().apply {
            addProperty("user_id", uid); addProperty("name", "Invoices"); addProperty("sort", 1)
            addProperty("add_time", "2026-01-01 10:00:00")
        })
        // The record as stored carries an "id" the test never set; the uploaded file's tid is
        // later compared with it.
        val invoices = stored("folders").single { it.get("user_id").asString == uid && it.get("name").asString == "Invoices" }
        val host = started().logIn(email, "pass-lin").tap(R.id.tvOpeCloudData, 2500)
        // The activity itself is kept, because the picker result must be delivered to it.
        val cloud = host.front as? CloudActivity ?: error("${host.front} ${host.texts()}")
        // "Upload" starts the system file picker for a result, which the lines below answer.
        host.tap("Upload", 800)
        // The system's file picker hands back the file the user chose.
        val picked = File(host.app.cacheDir, "march.pdf").apply { writeText("%PDF-1.4 march") }
        val picker = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        shadowOf(cloud).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // After the file is picked, a folder chooser asks where to put it: Invoices, then Confirm.
        host.run(1500).tap("Invoices", 500).tap("Confirm", 4000)
        // Exactly one file may be stored for this user, so a duplicate upload fails here.
        val file = stored("cloud_files").single { it.get("user_id").asString == uid }
        // The file's tid must be the chosen folder's id, not the default folder's.
        assertEquals(invoices.get("id").asString, file.get("tid").asString)
        assertEquals("UploadSuccess", ShadowToast.getTextOfLatestToast())
        // The main list's folder rows carry their files in data.
        val list = cloud.findViewById<RecyclerView>(R.id.recycler_view).adapter as CloudAdapter
        // The Invoices row must hold exactly the stored file's name, so the list was refreshed
        // after the upload.
        assertEquals(listOf(file.get("name").asString), list.currentList.single { it.name == "Invoices" }.data.map { it.name })
    }

    @Test
    fun folderShowsItsFilesAndAChosenOneIsRenamed() {
        val email = account("mia@example.com", "pass-mia")
        val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
        // Seeds "Warranty cards" with kettle.pdf and lamp.pdf and keeps the folder's id for the
        // check below.
        val folder = warrantyFolder(uid)
        val host = openWarrantyFolder(email, "pass-mia")
        // Both seeded files are listed inside the folder.
        assertTrue(host.texts().toString(), host.shows("kettle.pdf") && host.shows("lamp.pdf"))
        // Edit mode: the chosen file is renamed from the bottom bar.
        host.tap(R.id.ivOpe, 800).tap("Edit", 800).tap("lamp.pdf", 500).tap("Rename", 800)
        host.type(R.id.et_input, "desk lamp.pdf").tap("Confirm", 3000)
        // Compared as a set of the folder's file names: one name is renamed, the other unchanged,
        // and no copy is added.
        assertEquals(setOf("kettle.pdf", "desk lamp.pdf"), stored("cloud_files").filter { it.get("tid")?.asString == folder }.map { it.get("name").asString }.toSet())
        // The renamed file also shows on screen, not only in the backend.
        assertTrue(host.texts().toString(), host.shows("desk lamp.pdf"))
    }

    @Test
    fun fileTappedOutsideEditModeIsMovedToTheChosenFolder() {
        val email = account("noor@example.com", "pass-noor")
        val uid = stored("users").single { it.get("email")?.asString == email }.get("userId").asString
        val folder = warrantyFolder(uid)
        // The test expects the new account to own exactly one folder marked is_default 1; single
        // fails otherwise.
        val default = stored("folders").single { it.get("user_id").asString == uid && it.get("is_default")?.asInt == 1 }
            .get("id").asString
        val host = openWarrantyFolder(email, "pass-noor")
        // Out of edit mode: the file's own sheet, "Move to", the default folder.
        host.tap("lamp.pdf", 800).tap("Move to", 2500).tap("Default", 500).tap("Confirm", 3000)
        // Maps each of the user's file names to its folder id. A duplicate name would keep only
        // the last one.
        val tids = stored("cloud_files").filter { it.get("user_id").asString == uid }.associate { it.get("name").asString to it.get("tid").asString }
        // Only the chosen file moves; kettle.pdf stays in the warranty folder.
        assertEquals(mapOf("kettle.pdf" to folder, "lamp.pdf" to default), tids)
    }

    /** Stores the user's "Warranty cards" folder holding kettle.pdf and lamp.pdf, and returns its id. */
    private fun warrantyFolder(uid: String): String {
        // Unlike the folder seeded for the upload test, this one has no "sort" property.
        store("folders", JsonObject().apply {
            addProperty("user_id", uid); addProperty("name", "Warranty cards"); addProperty("add_time", "2026-01-01 10:00:00")
        })
        // Matched by user and name, so one Warranty cards folder per user is expected.
        val folder = stored("folders").single { it.get("user_id").asString == uid && it.get("name").asString == "Warranty cards" }
            .get("id").asString
        // The two files get url equal to their name and tid equal to the folder's id, which puts
        // them in the folder.
        for (name in listOf("kettle.pdf", "lamp.pdf")) store("cloud_files", JsonObject().apply {
            addProperty("user_id", uid); addProperty("tid", folder); addProperty("name", name); addProperty("url", name)
            // Files take their time under "addTime", while folders use "add_time".
            addProperty("addTime", "2026-01-02 10:00:00")
        })
        return folder
    }

    private fun openWarrantyFolder(email: String, password: String): AppHost {
        val host = started().logIn(email, password).tap(R.id.tvOpeCloudData, 2500)
        // The folder is the list's second row, below the small test screen's fold: a swipe brings it up.
        host.front!!.findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, 1000)
        // After the scroll, the app gets a short run before the folder row is tapped by its text.
        host.run(300).tap("Warranty cards", 2500)
        // The folder must open in the file manager screen, where the tests then work.
        assertTrue("${host.front} ${host.texts()}", host.front is CloudFileManagerActivity)
        return host
    }
}
