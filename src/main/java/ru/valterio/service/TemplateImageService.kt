/*
 * Converts a template image row into an ImageBlock, copying offset, alignment and scale and
 * looking up its bytes by image name; a missing dictionary or name leaves the bytes null.
 */
package ru.valterio.service

import ru.valterio.model.ImageBlock
import ru.valterio.model.baseTemplate.TemplateRowImageEntity

class TemplateImageService {

    fun processImage(imageBlock: TemplateRowImageEntity, imageDictionary: Map<String, ByteArray>?): ImageBlock {
        val imageBytes = if (imageDictionary != null && imageDictionary.containsKey(imageBlock.imageName)) {
            imageDictionary[imageBlock.imageName]
        } else null

        return ImageBlock(
            imageBlock.horizontalOffset, imageBlock.alignment, imageBlock.scale, imageBytes
        )
    }
}
