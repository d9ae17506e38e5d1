package ru.lanterix.terminal.common

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Данные о хэше объекта.
 */
data class TableHashItem (
    /**
     * Название таблицы несоответствия хэша.
     */
    @JsonProperty("name")
    val name: String,

    /**
     * Хэш таблицы.
     */
    @JsonProperty("hash")
    val hash: String,
)
