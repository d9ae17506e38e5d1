/*
 * For typed text, the session calls exactly one of these per character, in order.
 */
package com.galritec.nullterminatedstream.service.provider

interface IInputProvider {
    suspend fun append(str: String)

    suspend fun backspace()

    suspend fun enter()
}
