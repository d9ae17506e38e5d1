/*
 * Decodes a BER-TLV byte array into a Response. It uses reflection on the Response constructor,
 * building one positional argument per parameter from the tag named in that parameter's Tag
 * annotation.
 */
package ru.lanterix.terminal.pos.ttk

import com.payneteasy.tlv.BerTlvParser
import kotlin.reflect.full.primaryConstructor
import ru.lanterix.terminal.pos.extensions.hexToByteArray

fun ByteArray.toResponse(): Response {
    // With this factory every tag is treated as primitive, so no value is ever parsed as nested
    // TLVs, whatever the tag's constructed bit says.
    val tagFactory = SimpleBerTagFactory()
    val parser = BerTlvParser(tagFactory)

    val tlvList = parser.parse(this)

    val responseClass = Response::class
    val params = mutableListOf<Any?>()

    val primaryConstructorParams = responseClass.primaryConstructor!!.parameters
    for (parameter in primaryConstructorParams) {
        // A parameter without a Tag annotation makes `!!` throw. Unlike RequestBuilder, the Tag
        // may be in any position among the annotations.
        val annotation = (parameter.annotations.find { it is Tag } as Tag?)!!
        val tag = SimpleBerTag(annotation.id.hexToByteArray())

        val tagList = tlvList.findAll(tag)
        if (tagList.isNotEmpty()) {
            // If a tag repeats, only the first occurrence is used. An ASCII-BCD text such as
            // "000150" becomes 150L, and non-digit text throws NumberFormatException.
            val value = when (annotation.format) {
                "DWORD" -> tagList.first().intValue
                // Tag 9C is decoded with the receipt charset
                "ASCII" -> tagList.first().getTextValue(if (annotation.id == "9C") RequestBuilder.RECEIPT_CHARSET else RequestBuilder.DEFAULT_CHARSET)
                "ASCII-BCD" -> tagList.first().textValue.toLong()
                else -> tagList.first().getTextValue(RequestBuilder.DEFAULT_CHARSET)
            }
            params.add(value)
        } else {
            // An absent tag becomes null, so an absent tag for a non-nullable parameter makes the
            // constructor call below fail.
            params.add(null)
        }
    }

    // The arguments are positional and must match each parameter's declared type.
    return responseClass.primaryConstructor!!.call(*params.toTypedArray())
}
