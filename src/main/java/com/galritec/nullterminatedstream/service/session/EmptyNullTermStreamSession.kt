/*
 * Provides a do-nothing session whose command flow completes at once without emitting and whose
 * close has no effect.
 */
package com.galritec.nullterminatedstream.service.session

import com.galritec.nullterminatedstream.protocol.model.ICommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class EmptyNullTermStreamSession : INullTermStreamSession {
    override val commandFlow: Flow<ICommand> = emptyFlow()

    override fun close() {}
}
