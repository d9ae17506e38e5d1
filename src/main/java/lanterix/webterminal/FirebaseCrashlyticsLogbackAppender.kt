package lanterix.webterminal

import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.AppenderBase

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Аппендер логбека для отправки в Firebase Crashlytics.
 * Добавьте его в файл logback.xml:
 *
 * <appender name="firebase" class="lanterix.webterminal.FirebaseCrashlyticsLogbackAppender">
 *    <encoder>
 *      <pattern>[%thread] %-5level %logger{36} - %msg%n</pattern>
 *    </encoder>
 * </appender>
 *
 * <root level="$loglevel">
 *    <appender-ref ref="firebase" />
 * </root>
 */
class FirebaseCrashlyticsLogbackAppender : AppenderBase<ILoggingEvent>() {
  lateinit var encoder: PatternLayoutEncoder

  init {
    // Перед дефолтным обработчиком даём Crashlytics немного времени
    val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
      try { // Ждем Crashlytics
        Thread.sleep(100)
      } catch (e: InterruptedException) {
      }
      // И запускаем дефолтный обработчик
      defaultExceptionHandler?.uncaughtException(thread, exception)
    }
  }

  override fun append(eventObject: ILoggingEvent) {
    if (!isStarted) return
    Firebase.crashlytics.log(this.encoder.layout.doLayout(eventObject))
  }
}
