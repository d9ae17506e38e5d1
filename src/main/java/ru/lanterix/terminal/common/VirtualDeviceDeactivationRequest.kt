package ru.lanterix.terminal.common

//отправка на бэк для деактивации виртуального устройства
data class VirtualDeviceDeactivationRequest(
    val deviceBackofficeId: Int
)
