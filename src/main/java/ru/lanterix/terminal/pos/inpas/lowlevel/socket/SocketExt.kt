/*
 * Builder factories. The second makes a default coder with the same log tag and passes it to the
 * first.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.socket

import ru.lanterix.terminal.pos.inpas.lowlevel.coder.InpasByteCoder

internal fun InpasSocketBuilder(inpasByteCoder: InpasByteCoder, logTag: String): InpasSocketBuilder {
    return InpasSocketBuilderImpl(inpasByteCoder, logTag)
}

internal fun InpasSocketBuilder(logTag: String): InpasSocketBuilder {
    return InpasSocketBuilder(
            InpasByteCoder(logTag),
            logTag
    )
}
