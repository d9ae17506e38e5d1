/*
 * A shortcut that wraps this File in a SingleZipInputStream.
 */
package ru.lanterix.utils.extensions.kotlin

import java.io.File

inline fun File.singleZipInputStream(): SingleZipInputStream = SingleZipInputStream(this)
