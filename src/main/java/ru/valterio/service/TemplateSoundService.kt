/*
 * Copies a sound row's frequency and duration into a SoundBlock unchanged.
 */
package ru.valterio.service

import ru.valterio.model.SoundBlock
import ru.valterio.model.baseTemplate.TemplateRowSoundEntity

class TemplateSoundService {
    fun processSound(
        sound: TemplateRowSoundEntity,
    ) = SoundBlock(sound.frequency, sound.duration)
}
