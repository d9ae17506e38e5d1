package ru.lanterix.terminal.common

//ответ со списком виртуальных устройств
data class VirtualDevicesResponse(
    val items: List<ru.lanterix.terminal.common.VirtualDeviceItem>
)
