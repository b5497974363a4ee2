package evteren.mine

import androidx.recyclerview.widget.RecyclerView
import evteren.mine.adapter.CloudAdapter
import evteren.mine.ui.cloud.main.CloudActivity
import hprt.com.evteren.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J56: the cloud drive, from the Me tab's cloud data. */
@RunWith(RobolectricTestRunner::class)
class CloudDriveTest : AppTest() {
    @Test
    fun newFolderIsStoredAndListed() {
        val email = account("kim@example.com", "pass-kim")
        val host = started().logIn(email, "pass-kim").tap(R.id.tvOpeCloudData, 2500)
        assertTrue("${host.front} ${host.texts()}", host.front is CloudActivity)
        host.tap(R.id.ivOpe, 800)
        host.tap("New folder", 800).type(R.id.et_input, "Invoices").tap("Confirm", 3000)
        assertTrue(stored("folders").any { it.get("name")?.asString == "Invoices" })
        // the folder list (its second row is below the small test screen's fold)
        val list = host.front!!.findViewById<RecyclerView>(R.id.recycler_view).adapter as CloudAdapter
        assertTrue(list.currentList.any { it.name == "Invoices" })
    }
}
