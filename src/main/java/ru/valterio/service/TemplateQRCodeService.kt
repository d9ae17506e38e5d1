/*
 * Turns a QR code template row into a QRCodeBlock whose text is the row's format with "%@"
 * placeholders filled from a meta map. When an extended format exists, its pieces are first kept
 * only where the matching arg has a non-empty meta value, then joined into a new format. This
 * rewrites the entity's format, formatArray and args in place, so the filling loop then walks only
 * the surviving args.
 */
package ru.valterio.service

import ru.valterio.model.QRCodeBlock
import ru.valterio.model.baseTemplate.TemplateArgEntity
import ru.valterio.model.baseTemplate.TemplateRowQRCodeEntity

class TemplateQRCodeService(
    private val templatePaddingService: TemplatePaddingService,
    private val templateAlignmentService: TemplateAlignmentService,
) {
    fun processQRCode(
        qrCode: TemplateRowQRCodeEntity,
        map: Map<String, String?>,
    ): QRCodeBlock {
        val format = replaceFormatByMeta(qrCode, map)
        return QRCodeBlock(format, qrCode.alignment, qrCode.type, qrCode.quality, qrCode.scale, qrCode.horizontalOffset, qrCode.inversedColor)
    }

    private fun replaceFormatByMeta(
        qrCode: TemplateRowQRCodeEntity,
        mapMeta: Map<String, Any?>,
    ): String {
        if (qrCode.extendedFormat != null) {
            qrCode.format = setFormatByArrayFormat(qrCode, mapMeta)
        }

        var result = qrCode.format
        qrCode.args?.forEach { arg: TemplateArgEntity ->
            var entry = mapMeta[arg.meta.toString()].toString()
            if (arg.alignment != null) {
                entry = templateAlignmentService.processAlignment(entry, arg.alignment!!)
            }
            // Args fill placeholders strictly in list order, each taking the first "%@" still
            // left.
            result = result!!.replaceFirst("%@", entry)
        }

        return result.toString()
    }

    private fun setFormatByArrayFormat(
        qrCode: TemplateRowQRCodeEntity,
        mapMeta: Map<String, Any?>,
    ): String {
        if (qrCode.extendedFormat != null) {
            val newFormatArray = mutableListOf<String>()
            val newArgsMetaArray = mutableListOf<TemplateArgEntity>()

            for (index in 0 until qrCode.args!!.size) {
                // formatArray and args are paired by index; a missing key counts as empty, so both
                // its piece and its arg are dropped.
                val value = mapMeta[qrCode.args!![index].meta.toString()] ?: ""
                if (value != "") {
                    newFormatArray.add(qrCode.extendedFormat!!.formatArray[index])
                    newArgsMetaArray.add(qrCode.args!![index])
                }
            }

            // When every value is empty, a single "null" piece and a default arg keep both lists
            // non-empty.
            if (newArgsMetaArray.isEmpty()) {
                newFormatArray.add("null")
                newArgsMetaArray.add(TemplateArgEntity())
            }

            qrCode.extendedFormat!!.formatArray = newFormatArray
            qrCode.args = newArgsMetaArray

            return if (qrCode.extendedFormat!!.formatArray.size > 1) {
                val margin = qrCode.extendedFormat!!.margin?.value ?: 1
                val padString = qrCode.extendedFormat!!.margin?.padString ?: " "
                val padIndex = qrCode.extendedFormat!!.margin?.padIndex ?: 0

                val result = templatePaddingService.processPadding(margin, padString, padIndex)
                // Pieces are joined by a separator of margin length, one space by default; for
                // example, ["A:%@","B:%@","C:%@"] with B empty becomes "A:%@ C:%@".
                qrCode.extendedFormat!!.formatArray.joinToString(result)
            } else {
                qrCode.extendedFormat!!.formatArray[0]
            }
        } else {
            return qrCode.format!!
        }
    }
}
