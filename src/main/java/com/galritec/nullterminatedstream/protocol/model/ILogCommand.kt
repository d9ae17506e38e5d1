/*
 * A command with a destination that also carries a Log payload.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface ILogCommand : ICommandDestination {
    val log: Log
}
