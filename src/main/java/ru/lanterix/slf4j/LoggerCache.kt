/*
 * LinkedHashMap kept in insertion order that evicts its oldest entry whenever an insert pushes
 * size past maxEntries.
 */
package ru.lanterix.slf4j

import org.slf4j.Logger
import kotlin.reflect.KClass

internal class LoggerCache(private val maxEntries: Int) : LinkedHashMap<KClass<*>, Logger>(maxEntries, 1f) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<KClass<*>, Logger>?): Boolean =
        size > maxEntries
}
