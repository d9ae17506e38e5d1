/*
 * Serializable ILogCommand with the same fields as DisplayFullLogCommand.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The serial name "displayLog" is the only thing that tells this apart from DisplayFullLogCommand
 * when decoding by type.
 */
@SerialName("displayLog")
@Serializable
@JsonClassDiscriminator("command")
data class DisplayLogCommand(
    override val source: String,
    override val destination: String,
    override val log: Log
) : ILogCommand
