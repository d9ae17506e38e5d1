/*
 * Declares a screencast source that emits frames as strings and is started with a frame delay and
 * a quality.
 */
package com.galritec.nullterminatedstream.service.provider

import kotlinx.coroutines.flow.Flow

interface IScreencastProvider {
    val frames: Flow<String>

    suspend fun start(frameDelay: Float, quality: Float)

    suspend fun stop()

    suspend fun close() {}
}
