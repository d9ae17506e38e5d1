package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.client.marking.TrueApiHost
import java.time.LocalDateTime
import java.util.UUID

/**
 * Описание документа для хранения об элементе агента для взаимодействия с интернет ресурсом ТрюАпи
 */
class TrueApiDocument (
        val id: String = UUID.randomUUID().toString(),
        val organizationId: Int,
        var createTime: LocalDateTime,
        var hosts:MutableList<TrueApiHost> = mutableListOf(),
        var reasonAccident:String?
) {
    companion object {
        const val ID = "trueApi"
        const val FIELD_ID = "id"
        const val ORGANIZATION_ID = "organizationId"
    }
}
