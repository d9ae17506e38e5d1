package ru.valterio.model.meta.check.checkFiscalOFDMeta

/**
 * Every implementation must supply all three host fields as non-null Strings.
 */
interface CheckFiscalOFDMeta {
    /** Принимающий фискальный host */
    val ofdHost: String
    /** Страна хоста */
    val ofdCountry: String
    /** Title хоста */
    val ofdName :String
}
