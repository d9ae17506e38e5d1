package ru.lanterix.utils.extensions.kotlin

import java.io.File
import java.io.FilterInputStream
import java.util.zip.ZipInputStream

/**
 * Reads the first (and only) entry of the zip archive [file]; closing it closes the archive.
 */
class SingleZipInputStream(file: File) : FilterInputStream(ZipInputStream(file.inputStream()).apply { nextEntry })
