package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.Serializable

/**
 * Typed text; '\b' stands for backspace and '\n' for enter.
 */
@Serializable
data class Input(val text: String)
