package ru.lanterix.terminal.client

/**
 * Describes the device and app build; every value is a non-null String, so implementations must
 * return something even when a detail is unknown.
 */
interface DeviceInformationService {

    /**
     * Псевдоним устройства задаваемый в настройках операционной системы
     */
    val deviceTitle: String

    /**
     * Модель устройства
     */
    val deviceModel: String

    /**
     * Производитель устройства
     */
    val deviceManufacturer: String

    /**
     * Платформа приложения
     */
    val appPlatform: String

    /**
     * IP адрес устройства
     */
    val deviceIP: String

    /**
     * Идентификатор приложения
     */
    val applicationId: String

    /**
     * Версия релиза/сборки
     */
    val buildVersion: String

    /**
     * версия приложения
     */
    val appVersion: String

    /**
     * версия операционной системы
     */
    val osVersion: String
}
