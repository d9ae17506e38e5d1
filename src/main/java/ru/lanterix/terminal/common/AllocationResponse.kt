/*
 * A response holding one allocation status as a plain string.
 */
package ru.lanterix.terminal.common

data class AllocationResponse(val status: String)
