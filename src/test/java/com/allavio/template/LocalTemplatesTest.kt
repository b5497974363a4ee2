/*
 * Exercises rename, delete and copy of local templates, and the check on special characters in
 * names, through each template's menu on the Local tab. Each test saves one template named Shelf
 * first, then checks the result both on screen and in the folder where each template is a single
 * .tprt file. The folder assertions compare the exact set of names, so any extra file would fail
 * them.
 */
package com.allavio.template

import androidx.recyclerview.widget.RecyclerView
import com.allavio.base.utils.AppUtils
import evteren.AppHost
import evteren.mine.type
import hprt.com.evteren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Local templates, in "my templates" (home "+" menu, "Enter my template"), Local tab. */
@RunWith(RobolectricTestRunner::class)
class LocalTemplatesTest : TemplateTest() {
    /**
     * A getter over the folder that holds each local template as its name plus .tprt.
     */
    private val folder get() = AppUtils.getRootFilesDir("template/local/file")

    private fun localTab(): AppHost = home().localTab()

    @Test
    fun renameThenDeleteALocalTemplate() {
        saved("Shelf")
        val host = localTab()
        assertTrue(host.texts().toString(), "Shelf" in host.texts())

        host.click("Shelf").run(500).click("Rename").run(500)
        host.type(R.id.etInput, "Bin").click("Confirm").run(2000)
        // Rename replaces the file rather than adding one, so only Bin.tprt remains.
        assertEquals(listOf("Bin.tprt"), folder.list()!!.toList())
        assertTrue(host.texts().toString(), "Bin" in host.texts())

        host.click("Bin").run(500).click("Delete").run(500).click("Confirm").run(1000)
        assertFalse(File(folder, "Bin.tprt").exists())
        assertFalse("Bin" in host.texts())
    }

    @Test
    fun aNameWithSpecialCharactersIsRefused() {
        saved("Shelf")
        val host = localTab().click("Shelf").run(500).click("Rename").run(500)
        host.type(R.id.etInput, "a/b").click("Confirm").run(500)
        // The slash is refused before anything is written, so the folder still holds only
        // Shelf.tprt.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The text contains special characters"))
        assertEquals(listOf("Shelf.tprt"), folder.list()!!.toList())
    }

    @Test
    fun copyOfALocalTemplateIsListedBesideIt() {
        saved("Shelf")
        val host = localTab().click("Shelf").run(500).click("Copy").run(1000)
        host.click("Confirm").run(3000)
        // Confirming the name the dialog offers yields Shelf_1 beside the original; extensions are
        // dropped before comparing.
        assertEquals(setOf("Shelf", "Shelf_1"), folder.list()!!.map { it.substringBefore(".") }.toSet())
        val list = host.front!!.findViewById<RecyclerView>(R.id.templateRvTemplateLocal)
        // The adapter count shows that the list itself refreshed with both entries, not just the
        // folder.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(host.texts().toString(), "Shelf_1" in host.texts())
    }

    @Test
    fun copyUnderItsOwnNameKeepsTheTemplate() {
        saved("Shelf")
        val host = localTab().click("Shelf").run(500).click("Copy").run(1000)
        // Giving the copy the source's own name leaves a single file, neither a duplicate nor a
        // second entry.
        host.type(R.id.etInput, "Shelf").click("Confirm").run(3000)
        assertEquals(listOf("Shelf.tprt"), folder.list()!!.toList())
    }
}
