/*
 * Makes the parser create SimpleBerTag instances, so every parsed tag is treated as primitive.
 */
package ru.lanterix.terminal.pos.ttk

import com.payneteasy.tlv.BerTag
import com.payneteasy.tlv.BerTagFactory

class SimpleBerTagFactory : BerTagFactory {

    override fun createTag(aBuf: ByteArray, aOffset: Int, aLength: Int): BerTag {
        return SimpleBerTag(aBuf, aOffset, aLength)
    }

}
