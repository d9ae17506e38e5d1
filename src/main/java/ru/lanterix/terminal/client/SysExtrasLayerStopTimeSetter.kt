/*
 * Function object that copies a saved document's layerStopTime into the service's shared
 * application state, used as a doOnSuccess hook.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.SysExtrasDocument

internal class SysExtrasLayerStopTimeSetter(private val service: ReplicationService) : (SysExtrasDocument) -> Unit {
    override fun invoke(document: SysExtrasDocument) {
        service.applicationState.layerStopTime = document.layerStopTime
    }
}
