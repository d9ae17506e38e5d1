package ru.lanterix.terminal.client.api.container

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object Zipper {

    /**
     * Writes a zip holding one entry [name] with the content of [input] to [output], which stays open.
     */
    fun zipSingleFile(name: String, input: InputStream, output: OutputStream) {
        val zip = ZipOutputStream(output)
        zip.putNextEntry(ZipEntry(name))
        input.copyTo(zip)
        zip.closeEntry()
        zip.finish()
    }

    /**
     * Zips the files under [source] into [target], with paths relative to [source], leaving out [exclude].
     */
    suspend fun asyncZip(source: File, target: File, exclude: Array<File>) = withContext(Dispatchers.IO) {
        val excluded = exclude.map { it.absoluteFile }.toSet()
        ZipOutputStream(target.outputStream()).use { zip ->
            source.walkTopDown()
                .filter { it.isFile && it.absoluteFile !in excluded }
                .forEach { file ->
                    zip.putNextEntry(ZipEntry(file.relativeTo(source).invariantSeparatorsPath))
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
        }
    }
}
