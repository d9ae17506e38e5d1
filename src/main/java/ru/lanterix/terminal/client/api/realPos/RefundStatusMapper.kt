/*
 * Maps any string result to a fixed status-true map without reading it.
 */
package ru.lanterix.terminal.client.api.realPos

private object RefundStatusMapper : (String) -> Map<String, Boolean> {
    override fun invoke(value: String): Map<String, Boolean> = mapOf("status" to true)
}
