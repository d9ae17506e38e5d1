package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The first command of a connection: who connects ("command": "info").
 */
@Serializable
@SerialName("info")
@JsonClassDiscriminator("command")
data class InfoCommand(
    override val source: String,
    val info: Info,
) : ICommand
