/*
 * Turns a JSON meta tree into print blocks by decoding a template and walking its rows. Each row
 * must first pass its condition. A plain row becomes a text, QR, sound or image block through the
 * injected services. A nested row recurses into another template once per element of its section,
 * and each recursion gets its own copy of prepareData, the array positions the meta lookup uses,
 * with one position set.
 */
package ru.valterio.service

import com.fasterxml.jackson.databind.JsonNode
import kotlinx.serialization.json.Json
import ru.valterio.exception.MetaNullException
import ru.valterio.model.PrintBlock
import ru.valterio.model.TemplateEntity
import ru.valterio.model.TextBlock
import ru.valterio.model.baseTemplate.TemplateRowEntity
import ru.valterio.model.baseTemplate.TemplateRowTextEntity
import ru.valterio.util.MetaProvider
import ru.valterio.util.MetaTreeToMapByType
import ru.valterio.util.NameTemplateType
import ru.valterio.util.TemplateMetaEntity
import ru.valterio.util.TemplateProvider
import ru.valterio.util.TemplateRowType
import ru.valterio.util.logger

/**
 * Renders a template over the meta tree into print blocks. A row of a nested type renders the
 * template NestedTemplateType gives it once per element of that section, with the element's index
 * added to the positions that MetaProvider follows.
 */
class TemplateService(
    private val templateTextService: TemplateTextService,
    private val templateConditionService: TemplateConditionService,
    private val templateQRCodeService: TemplateQRCodeService,
    private val templateSoundService: TemplateSoundService,
    private val templateImageService: TemplateImageService,
) {
    /**
     * Keys the template model lacks are ignored, so templates with extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val metaProvider = MetaProvider()
    private val templateProvider = TemplateProvider()

    /**
     * A template replicated from the back office (dictionaryTemplate, keyed by template name) is
     * used before the resource one, unless isDefault asks for the resource template.
     */
    fun processTemplate(
        nameTemplateType: NameTemplateType,
        rootNode: JsonNode,
        mapTemplateRowType: Map<TemplateRowType, NameTemplateType>,
        mapMetaTreeToMapByType: MetaTreeToMapByType,
        prepareData: MutableMap<String, Int?>,
        widthPrinter: Int,
        imageDictionary: Map<String, ByteArray>?,
        dictionaryTemplate: Map<String, String>,
        local: String,
        isDefault: Boolean = false,
    ): List<PrintBlock> {
        // isDefault turns the stored entry into null, which falls back to the resource, and a
        // missing entry falls back too; stored templates are keyed by the enum name, resources by
        // nameTemplate.
        val source = dictionaryTemplate[nameTemplateType.name].takeUnless { isDefault }
            ?: templateProvider.getJsonFromResources(nameTemplateType.nameTemplate, local)
        val template = json.decodeFromString(TemplateEntity.serializer(), source)
        // Meta values are read at the positions in prepareData, so a nested call sees the values
        // of its own element.
        val mapMeta = metaProvider.getMapMeta(rootNode, mapMetaTreeToMapByType, nameTemplateType, prepareData)

        val result = mutableListOf<PrintBlock>()
        for (row in template.rows) {
            // The row's variable goes under the variable key and replaces any value with the same
            // key from the tree.
            val rowMeta = if (row.variable != null) mapMeta + (TemplateMetaEntity.variable.name to row.variable!!) else mapMeta
            // A guard whose condition fails ends this template; any other row is only skipped.
            if (!templateConditionService.checkCondition(row.condition, rowMeta)) {
                if (row.type == TemplateRowType.guard) break
                continue
            }
            // Only row types listed in mapTemplateRowType are nested; the rest render as single
            // blocks.
            val nested = mapTemplateRowType[row.type]
            if (nested != null) {
                // With no path configured, countElements looks at the root itself.
                val path = mapMetaTreeToMapByType.mapNameTemplateType[nested] ?: listOf()
                val count = countElements(rootNode, path, prepareData)
                val inner = mutableListOf<PrintBlock>()
                for (index in 0 until count) {
                    // Each element gets its own copy, which keeps the caller's positions and the
                    // other elements' indexes apart. Example: a path [a, b] with 3 elements
                    // recurses with b set to 0, 1 and 2.
                    val positions = prepareData.toMutableMap()
                    path.lastOrNull()?.let { positions[it] = index }
                    inner += processTemplate(
                        nested, rootNode, mapTemplateRowType, mapMetaTreeToMapByType, positions,
                        widthPrinter, imageDictionary, dictionaryTemplate, local, isDefault
                    )
                }
                // An empty section shows only its empty texts; otherwise its before and after
                // texts wrap the rendered elements, all using the outer row's meta.
                if (count == 0) {
                    result += processTextArray(row.emptyTextArray, rowMeta, widthPrinter)
                } else {
                    result += processTextArray(row.beforeTextArray, rowMeta, widthPrinter)
                    result += inner
                    result += processTextArray(row.afterTextArray, rowMeta, widthPrinter)
                }
                continue
            }
            // A row with no renderable content adds nothing, and neither does a text whose meta is
            // all missing.
            processRow(row, rowMeta, widthPrinter, imageDictionary)?.let { result += it }
        }
        return result
    }

    private fun processRow(
        row: TemplateRowEntity,
        mapMeta: Map<String, String>,
        widthPrinter: Int,
        imageDictionary: Map<String, ByteArray>?,
    ): PrintBlock? = when {
        // Only the first non-null of text, QR code, sound and image is rendered, in that order.
        row.text != null -> processText(row.text, mapMeta, widthPrinter)
        row.qrCode != null -> templateQRCodeService.processQRCode(row.qrCode, mapMeta)
        row.sound != null -> templateSoundService.processSound(row.sound)
        row.image != null -> templateImageService.processImage(row.image, imageDictionary)
        else -> null
    }

    /**
     * A row whose meta is all missing gives no block.
     */
    private fun processText(text: TemplateRowTextEntity, mapMeta: Map<String, String>, widthPrinter: Int): TextBlock? =
        try {
            // Style flags that are not set default to false.
            TextBlock(
                templateTextService.processText(text, mapMeta, widthPrinter),
                text.isBold ?: false,
                text.isDoubleHeight ?: false,
                text.isDoubleWidth ?: false,
                text.isInverted ?: false,
                text.isItalic ?: false,
                text.isUnderline ?: false,
                text.isFixedWidth,
            )
        } catch (e: MetaNullException) {
            logger.debug(e.message)
            null
        }

    /**
     * A null list renders nothing, and texts whose meta is missing are dropped.
     */
    private fun processTextArray(texts: List<TemplateRowTextEntity>?, mapMeta: Map<String, String>, widthPrinter: Int) =
        texts.orEmpty().mapNotNull { processText(it, mapMeta, widthPrinter) }

    /**
     * Follows the path as MetaProvider does; an array gives its size, an object or a missing path
     * one element, a missing or null section none.
     */
    private fun countElements(rootNode: JsonNode, path: List<String>, positions: Map<String, Int?>): Int {
        var node: JsonNode? = rootNode
        path.forEachIndexed { index, key ->
            node = node?.get(key)
            // Each intermediate array is entered at the element that positions gives for its key,
            // or at 0. The last key's array is not entered, so its size is the count. Example: for
            // path [a, b] with positions {a: 2}, the walk reads a[2].b and returns b's size.
            if (index < path.lastIndex && node?.isArray == true) node = node?.get(positions[key] ?: 0)
        }
        return when {
            // A missing key and a JSON null both give zero elements.
            node == null || node!!.isNull -> 0
            node!!.isArray -> node!!.size()
            else -> 1
        }
    }
}
