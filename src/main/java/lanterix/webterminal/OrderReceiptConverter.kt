/*
 * Stores an OrderReceipt as JSON. Reading first tries the inherited objectMapper. If that throws
 * anything, reading rebuilds a plain ObjectMapper whose JavaTimeModule uses
 * LocalDateTimeDoubleDeserializer for LocalDateTime, adds the Kotlin module, and parses the same
 * text again. An exception from the second parse is not caught and reaches the caller.
 */
package lanterix.webterminal

import androidx.room.TypeConverter

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

import java.time.LocalDateTime

import ru.lanterix.terminal.orders.OrderReceipt

/**
 * Конвертер для чека из строки
 */
class OrderReceiptConverter : JacksonConverter() {

    @TypeConverter
    fun toJson(value: OrderReceipt?): String? {
        // A null receipt is stored as a null column.
        return if (value == null) {
            null
        } else {
            objectMapper.writeValueAsString(value)
        }
    }

    @TypeConverter
    fun fromJson(value: String?): OrderReceipt? {
        // Catching Throwable means any failure of the first parse, including non-Exception errors,
        // triggers the retry.
        return try {
            if (value == null) {
                null
            } else {
                objectMapper.readValue(value, OrderReceipt::class.java)
            }
        } catch (e: Throwable) {
            // A new mapper is built on every failed read and is not cached between calls.
            val objectMapper = ObjectMapper()
            val javaTimeModule = JavaTimeModule()
            // Registering this deserializer for LocalDateTime replaces the module's default
            // handling of that type only.
            javaTimeModule.addDeserializer(
                LocalDateTime::class.java,
                LocalDateTimeDoubleDeserializer()
            )
            objectMapper.registerModule(javaTimeModule)
            objectMapper.registerKotlinModule()
            objectMapper.readValue(value, OrderReceipt::class.java)
        }
    }
}
