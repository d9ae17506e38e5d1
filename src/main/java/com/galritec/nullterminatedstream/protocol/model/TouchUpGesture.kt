/*
 * Touch-up gesture data holding the position and millisecond timestamp at which a touch ended.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The serial name "touchUp" tells this class apart from the touch-down gesture, which has the same
 * fields.
 */
@Serializable
@JsonClassDiscriminator("type")
@SerialName("touchUp")
data class TouchUpGesture(
    override val position: Position,
    override val timeStampInMilliseconds: Long
) : IGesture
