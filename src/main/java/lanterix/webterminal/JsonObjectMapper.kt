/*
 * Builds one configured Jackson mapper in init and hands it out through mapper(). The mapper has
 * Kotlin support, ignores unknown fields, and writes dates in fixed formats.
 */
package lanterix.webterminal

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateSerializer
import com.fasterxml.jackson.datatype.jsr310.ser.LocalDateTimeSerializer
import com.fasterxml.jackson.datatype.jsr310.ser.OffsetDateTimeSerializer
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import ru.lanterix.terminal.common.NomenclatureItem

class JsonObjectMapper {
  private var mapper: ObjectMapper

  init {
    val mapper = jacksonObjectMapper()
    // Unknown JSON properties are skipped instead of raising an error.
    mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
    mapper.registerModule(JavaTimeModule())

    // Кастомная сериализация данных времени
    val module = SimpleModule()
    module.addSerializer(OffsetDateTime::class.java, OffsetDateTimeSerializer.INSTANCE)
    module.addSerializer(LocalDate::class.java, LocalDateSerializer(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
    // The 'Z' is quoted literal text, so a LocalDateTime is written with milliseconds and a
    // trailing Z, but its value is never shifted to UTC.
    module.addSerializer(LocalDateTime::class.java, LocalDateTimeSerializer(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")))
    // Jackson checks serializers from later-registered modules first, so these three formats take
    // priority over the JavaTimeModule defaults.
    mapper.registerModule(module)
    mapper.readerFor(NomenclatureItem::class.java)
    this.mapper = mapper
  }

  fun mapper() = mapper
}
