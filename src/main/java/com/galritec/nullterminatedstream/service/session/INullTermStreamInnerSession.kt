/*
 * Declares an inner session with suspending start and close steps.
 */
package com.galritec.nullterminatedstream.service.session

public interface INullTermStreamInnerSession {
    public suspend fun start()

    public suspend fun close()
}
