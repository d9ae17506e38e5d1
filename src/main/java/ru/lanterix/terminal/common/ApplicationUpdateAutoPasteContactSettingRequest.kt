/*
 * A request carrying one auto-paste contact setting value to apply.
 */
package ru.lanterix.terminal.common

class ApplicationUpdateAutoPasteContactSettingRequest(
    val value: AutoPasteContactSetting
)
