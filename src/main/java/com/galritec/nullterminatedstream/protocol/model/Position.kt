/*
 * Serializable x and y floats, used as the position of every IGesture.
 */
package com.galritec.nullterminatedstream.protocol.model

import kotlinx.serialization.Serializable

@Serializable
data class Position(val x: Float, val y: Float)
