package ru.lanterix.terminal.client.database

/**
 * Spring Data stores enum constants by name, so renaming breaks saved tasks.
 */
enum class DxBxTaskStatus {
    NEW,        // задание не отработано
    COMPLETED,  // задание отработано
    ERROR       // задание не выполнено
}
