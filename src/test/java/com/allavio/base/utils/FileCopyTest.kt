/*
 * Tests FileUtils.copyFile. The copy overwrites an existing target and returns true. It returns
 * false when the source is missing or the target path is a directory with files in it.
 */
package com.allavio.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The copies that picture, PDF and cloud imports and saved template previews rest on. */
class FileCopyTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aCopyReplacesTheTarget() {
        val src = folder.newFile("a.png").apply { writeText("new") }
        // The parent folder is created and the target is given old content, so the test proves an
        // overwrite rather than a fresh create.
        val dest = File(folder.root, "preview/a.png").apply { parentFile!!.mkdirs(); writeText("old") }
        assertTrue(FileUtils.copyFile(src.path, dest.path))
        assertEquals("new", dest.readText())
    }

    @Test
    fun aMissingSourceOrAFailedCopyGivesFalse() {
        assertFalse(FileUtils.copyFile(File(folder.root, "gone.png").path, File(folder.root, "b.png").path))
        val src = folder.newFile("c.png").apply { writeText("c") }
        val busy = folder.newFolder("busy").apply { File(this, "inside").writeText("x") }
        // The destination is a non-empty directory, which a file copy cannot replace, so the
        // result is false.
        assertFalse(FileUtils.copyFile(src.path, busy.path))
    }
}
