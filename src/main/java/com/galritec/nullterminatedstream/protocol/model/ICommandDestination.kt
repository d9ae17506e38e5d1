/*
 * A command that carries a destination in addition to its source.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface ICommandDestination : ICommand {
    val destination: String
}
