/*
 * Names the three template kinds: precheck, courier and check.
 */
package ru.lanterix.terminal.client.ticketTask

enum class TemplateType {
    PRECHECK, COURIER, CHECK
}
