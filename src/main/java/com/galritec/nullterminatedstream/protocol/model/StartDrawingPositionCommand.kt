/*
 * Defines a serializable command that carries only source and destination strings. Under
 * polymorphic serialization it is tagged startDrawingPosition rather than with its class name.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("startDrawingPosition")
@JsonClassDiscriminator("command")
data class StartDrawingPositionCommand(
    override val source: String,
    override val destination: String
): ICommandDestination
