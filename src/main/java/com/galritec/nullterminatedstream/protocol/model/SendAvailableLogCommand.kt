/*
 * Defines a serializable command that carries only source and destination strings. Its serialized
 * type name is sendAvailableLog.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("sendAvailableLog")
@JsonClassDiscriminator("command")
data class SendAvailableLogCommand(
    override val source: String,
    override val destination: String): ICommandDestination
