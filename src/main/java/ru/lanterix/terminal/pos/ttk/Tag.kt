/*
 * Runtime-visible parameter annotation recording a field's id, description, mandatory flag, format
 * and maximum length.
 */
package ru.lanterix.terminal.pos.ttk

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class Tag(val id: String, val description: String, val mandatory: Boolean, val format: String, val maxLen: Int)
