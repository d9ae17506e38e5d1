/*
 * Declares a closeable session that exposes the commands it receives as a flow.
 */
package com.galritec.nullterminatedstream.service.session

import com.galritec.nullterminatedstream.protocol.model.ICommand
import java.io.Closeable
import kotlinx.coroutines.flow.Flow

public interface INullTermStreamSession : Closeable {
    public val commandFlow: Flow<ICommand>
}
