package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Every frame is one command; its JSON "command" key names the concrete type.
 */
@Serializable
@JsonClassDiscriminator("command")
sealed interface ICommand {
    val source: String
}
