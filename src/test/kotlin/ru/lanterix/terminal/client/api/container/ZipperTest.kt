/*
 * Zips a temporary folder with Zipper.asyncZip and checks the entry names, which are paths
 * relative to the folder.
 */
package ru.lanterix.terminal.client.api.container

import java.io.File
import java.nio.file.Files
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** F1: the container holds the folder's files by relative path, less the excluded ones. */
class ZipperTest {

    @Test
    fun zipOfFolderHoldsItsFilesButNotTheExcluded() {
        val dir = Files.createTempDirectory("zipper").toFile()
        File(dir, "databases").mkdirs()
        File(dir, "databases/app.db").writeText("db")
        File(dir, "a.txt").writeText("a")
        val target = File(dir, "container.zip")
        // The target lies inside the folder being zipped, so it is passed as excluded and must not
        // appear among the entries.
        runBlocking { Zipper.asyncZip(dir, target, arrayOf(target)) }
        val names = ZipFile(target).use { zip -> zip.entries().toList().map { it.name }.sorted() }
        // Nested files are named with forward slashes, as in databases/app.db.
        assertEquals(listOf("a.txt", "databases/app.db"), names)
        dir.deleteRecursively()
    }
}
