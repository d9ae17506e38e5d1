package ru.valterio.model.meta.check.checkFiscalOFDMeta

/**
 * The three host fields of the OFD; any of them may be missing.
 */
interface CheckFiscalOFDMeta {
    /** Принимающий фискальный host */
    val ofdHost: String?
    /** Страна хоста */
    val ofdCountry: String?
    /** Title хоста */
    val ofdName :String?
}
