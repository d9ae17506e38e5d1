package ru.lanterix.terminal.client.database

import java.time.LocalDateTime
import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.common.AutoPasteContactSetting
import ru.lanterix.terminal.common.HardwareState
import ru.lanterix.terminal.common.PrinterSettings

/**
 * Every instance built without an explicit id shares the fixed APPLICATION_SETTINGS_ID, so only
 * one such settings document per id is expected.
 */
class ApplicationSettingsDocument(
    val id: String = APPLICATION_SETTINGS_ID,

    var terminalId: String = "",
    var salePlaceId: Int? = null,
    var backofficeLayer: String? = null,
    var backofficeSession: String? = null,
    var accessLevel: AccessLevel = AccessLevel.NONE,

    var currentUser: TerminalUserDocument? = null,

    var virtualPosDevice: VirtualPosDeviceDocument? = null,

    /** id текущего заказа-счета для этого пользователя */
    var currentOrderDocumentId: String? = null,

    /**
     * уникальный префикс устройства для префиксного метода генерации номеров заказа, не требующего
     * авторизации
     */
    val orderNumberPrefix: String = (1..2).map {
        /**
         * A default prefix is made only when the caller passes none. It is two random letters from
         * allowedChars, e.g. "QK", which gives 26 × 26 = 676 combinations. Two devices can
         * therefore draw the same prefix. Because it is a val, the prefix stays fixed for the
         * instance.
         */
        allowedChars.random()
    }.joinToString(""),

    /** текущий номер заказа (суффикс для полного номера) */
    var orderNumberCounterLastValue: Int = -1,

    /** Время старта терминала на устройстве */
    var startupTime: LocalDateTime? = null,

    /** Печать заказа после пробития */
    var orderPrinterSetting: PrinterSettings = PrinterSettings.NOT_USE,

    /** Печать предчека */
    var preorderPrinterSetting: PrinterSettings = PrinterSettings.NOT_USE,

    /** Экземпляр принтера предчеков */
    var preorderDeviceId: String? = null,

    /** Печать заказа для курьера при пробитии */
    var courierPrinterSetting: PrinterSettings = PrinterSettings.NOT_USE,

    /** Экземпляр принтера печати заказов для курьера */
    var courierDeviceId: String? = null,

    /** Данные по автоподстановке контакта доставки в новый заказ */
    var autoPasteContactSetting: AutoPasteContactSetting = AutoPasteContactSetting.NOT_COPY,

    /** Состояние активации */
    var activationStatus: HardwareState = HardwareState.ACTIVE,

    /** id принятой на точке валюты, null - работа в offline */
    var currencyId: Int? = null,

    /** символ валюты принятой на точке, null - работа в offline */
    var currencySign: String? = null,

    var processedTouchTerminalGuid: String? = null,

    /** Переопределённый адрес True API */
    var overriddenTrueApiURI: String? = null,

    /** Таймаут запросов к True API в миллисекундах */
    var overriddenTrueApiRequestTimeoutMs: Long? = null,

    /** Таймаут запросов к Модулю кассы в миллисекундах */
    var overriddenDxBxRequestTimeoutMs: Long? = null,

    /** Переопределённый адрес DocsInBox */
    var overriddenDocsInBoxURI: String? = null
) {
    // Only the printer and contact auto-paste settings go into the response. Each device id is
    // paired with its own usage setting.
    fun toApplicationSettingsResponse(): ApplicationSettingsResponse =
        ApplicationSettingsResponse(
            orderPrinterSetting = orderPrinterSetting,
            autoPasteContactSetting = autoPasteContactSetting,
            preorderSetting = PrintSettingClient(
                deviceId = preorderDeviceId,
                printSetting = preorderPrinterSetting
            ),
            courierSetting = PrintSettingClient(
                deviceId = courierDeviceId,
                printSetting = courierPrinterSetting
            )
        )

    companion object {
        const val APPLICATION_SETTINGS_ID = "applicationSettings"

        // This must not be empty, because random() throws NoSuchElementException on an empty
        // sequence.
        const val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    }
}
