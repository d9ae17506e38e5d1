package ru.lanterix.terminal.common

//сущность виртуального устройства
data class VirtualDeviceItem(
    val id: String? = null,
    val name: String?,
    val status: ru.lanterix.terminal.common.DeviceStatus,
    val deviceId: String,

    val backofficeId: Int,

    val organizationId: Int?,

    val deleted: Boolean = false,

    val enabled: Boolean = false,

    var shift: TerminalDeviceShift? = null,

    var terminalId: String? = null,

    var printSetting: PrinterSettings = PrinterSettings.NOT_USE,

    var printerDeviceId: String? = null,

    val automaticEncashment: Boolean = false
)
