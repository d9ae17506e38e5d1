/*
 * Builds an order number by appending the counter's last value, left-padded with zeros to three
 * digits, to the prefix.
 */
package ru.lanterix.terminal.client

import kotlin.text.padStart

import ru.lanterix.terminal.client.database.ApplicationSettingsDocument

internal object FormatOrderNumber : (ApplicationSettingsDocument) -> String {
    override fun invoke(document: ApplicationSettingsDocument): String {
        // Padding only widens: prefix "A" with 7 gives "A007", while 1234 gives "A1234" untouched.
        return document.orderNumberPrefix + document.orderNumberCounterLastValue.toString().padStart(3, '0')
    }

}
