/*
 * Encodes a Request into a BER-TLV byte array by reflecting over its annotated constructor
 * parameters. It also holds the two charsets that ResponseParsing uses when decoding text.
 * Reflection here needs kotlin-reflect at runtime.
 */
package ru.lanterix.terminal.pos.ttk

import com.payneteasy.tlv.BerTag
import com.payneteasy.tlv.BerTlvBuilder
import java.nio.charset.Charset
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import ru.lanterix.terminal.pos.extensions.hexToByteArray

class RequestBuilder {

    fun build(request: Request): ByteArray {
        val builder = BerTlvBuilder()

        val requestClass = request::class
        val primaryConstructorParams = requestClass.primaryConstructor!!.parameters
        for (parameter in primaryConstructorParams) {
            // Throws if the parameter has no annotations or if its first annotation is not a Tag.
            val annotation = parameter.annotations.first() as Tag
            val tag = BerTag(annotation.id.hexToByteArray())
            // Properties are matched to parameters by name, so each constructor parameter must
            // also be a property, or `!!` throws.
            val property = requestClass.memberProperties.find { it.name == parameter.name }!!
            // Parameters without a value are not written to the message
            val value = property.getter.call(request) ?: continue

            // Each of the four listed formats writes the value's toString text, so a Long 42
            // becomes "42". A format not listed here adds nothing for that parameter.
            when(annotation.format) {
                "ASCII" -> builder.addText(tag, value.toString())
                "ASCII-BCD" -> builder.addText(tag, value.toString())
                "ASCII-HEX" -> builder.addText(tag, value.toString())
                "DWORD" -> builder.addText(tag, value.toString())
            }
        }

        // Items come out in the order they were added, which follows the constructor parameter
        // order.
        return builder.buildArray()
    }

    companion object {
        /**
         * cp1251 is the default for text tags when parsing responses.
         */
        val DEFAULT_CHARSET: Charset = Charset.forName("cp1251")
        /**
         * cp866 is used only for response tag 9C.
         */
        val RECEIPT_CHARSET: Charset = Charset.forName("cp866")
    }

}
