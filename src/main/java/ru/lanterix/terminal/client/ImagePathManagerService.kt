package ru.lanterix.terminal.client

import org.springframework.stereotype.Service

/**
 * Сервис для хранения путей к изображениям
 * */
@Service
class ImagePathManagerService {
    /**
     * One map shared by every user of this singleton service, from Int keys to path strings.
     */
    val imageMap = mutableMapOf<Int, String>()
}
