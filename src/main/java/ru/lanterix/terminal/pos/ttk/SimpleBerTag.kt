/*
 * A BER tag that always reports itself as primitive, whatever its bytes say.
 */
package ru.lanterix.terminal.pos.ttk

import com.payneteasy.tlv.BerTag

class SimpleBerTag: BerTag {
    constructor(aBuf: ByteArray?) : super(aBuf)
    constructor(aBuf: ByteArray?, aOffset: Int, aLength: Int) : super(aBuf, aOffset, aLength)

    override fun isConstructed(): Boolean = false
}
