/*
 * Serializable command that carries an Input from a source to a destination and meets the
 * ICommandDestination contract; its serial name is performInput.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("performInput")
@JsonClassDiscriminator("command")
data class PerformInputCommand(
    override val source: String,
    override val destination: String,
    val input: Input,
) : ICommandDestination
