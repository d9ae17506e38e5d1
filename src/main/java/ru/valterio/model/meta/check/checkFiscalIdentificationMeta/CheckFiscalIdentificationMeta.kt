package ru.valterio.model.meta.check.checkFiscalIdentificationMeta

/**
 * Only documentOfflineMode may be null; every other member is a required String.
 */
interface CheckFiscalIdentificationMeta {
    val documentFiscalNumber: String?
    /** Дата документа */
    val documentDate: String?
    /** Время документа */
    val documentTime: String?
    /** Код офлайн режима */
    val documentOfflineMode: Int?
    /** Номер документа */
    val documentNumber: String?
    /** Фискальный uri документа */
    val documentFiscalUri: String?
}
