/*
 * Discards its input and returns the device captured at construction, so the chain ends with that
 * same instance.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.KkmDeviceDocument

internal class OpenDeviceResultStep(private val device: KkmDeviceDocument) : (KkmDeviceDocument) -> KkmDeviceDocument {
    override fun invoke(it: KkmDeviceDocument) = device
}
