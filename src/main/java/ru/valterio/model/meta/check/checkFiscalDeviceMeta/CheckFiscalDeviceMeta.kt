package ru.valterio.model.meta.check.checkFiscalDeviceMeta

/**
 * Fields of the fiscal device; any of them may be missing.
 */
interface CheckFiscalDeviceMeta {
    /** Заводской номер устройства */
    val deviceUniqueNumber: String?
    /** Регистрационный номер устройства */
    val deviceRegistrationNumber: String?
    /** Идентификационный номер устройства */
    val deviceIdentificationNumber: String?
    /** ИНН организации */
    val organizationIdentificationNumber: String?
    /** Наименование организации */
    val organizationTitle: String?
    /** Адрес схемы столов */
    val tablesSchemeAddress: String?
}
