package ru.lanterix.terminal.client.database

/**
 * Persisted by name, like DxBxTaskStatus; renaming breaks existing documents.
 */
enum class DxBxTaskType {
    CLOSE,      // задание на передачу документа через канал ДХБХ
    RETURN      // задание на возврат через канал ДХБХ
}
