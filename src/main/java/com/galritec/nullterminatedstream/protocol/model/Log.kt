/*
 * Serializable log text; the session fills it from the log provider's full log.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.Serializable

@Serializable
data class Log(val text: String)
