/*
 * Exception holding a source, a reason and an optional description; toMap turns them into a string
 * map and leaves out description when it is null.
 */
package ru.lanterix.terminal.client.api.errors

open class CommonException(val source: String, val reason: String, val description: String? = null) : Exception() {
    fun toMap(): Map<String, String> {
        return if (description != null) mapOf("source" to source, "reason" to reason, "description" to description)
        else mapOf("source" to source, "reason" to reason)
    }
}
