/*
 * A sealed serializable gesture whose JSON "type" key picks the subtype; each subtype carries a
 * position and a millisecond timestamp.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface IGesture {
    val position: Position
    val timeStampInMilliseconds: Long
}
