package ru.lanterix.terminal.common

//отправка на бэк для активации виртуального устройства
data class VirtualDeviceActivationRequest(
    val deviceBackofficeId: Int,
    val organizationId: Int? = null
)
