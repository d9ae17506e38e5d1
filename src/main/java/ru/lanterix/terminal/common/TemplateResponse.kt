package ru.lanterix.terminal.common

/**
 * JSON-ответ с информацией о шаблонах и их изображениях
 */
data class TemplateResponse(val mapTerminalTemplates: Map<String, String> = emptyMap(),
                            val templateImages: Map<String, TemplateImage> = emptyMap(),
                            val terminaltemplates: Map<String, String> = emptyMap(),
                            val templatesimages: Map<String, Int> = emptyMap())
