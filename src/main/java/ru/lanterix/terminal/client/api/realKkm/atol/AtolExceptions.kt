/*
 * Turns numeric ATOL driver error codes into CommonException values with fixed keys, tagged with
 * the caller's source label, which defaults to "order".
 */
package ru.lanterix.terminal.client.api.realKkm.atol

import ru.lanterix.terminal.client.api.errors.CommonException

fun atolException(errorCode: Int, source: String = "order", atolDescription: String) =
    when (errorCode) {
        44 -> CommonException(source, "noPaper")
        45 -> CommonException(source, "coverOpened")
        68 -> CommonException(source, "shiftExpired")
        73 -> CommonException(source, "deniedInClosedShift")
        80 -> CommonException(source, "noCash")
        82 -> CommonException(source, "deniedInOpenedReceipt")
        // Code 141 gives the same shiftExpired key as code 68.
        141 -> CommonException(source, "shiftExpired")
        143 -> CommonException(source, "invalidTaxationType")
        166 -> CommonException(source, "fiscalDriveNotFound")
        120 -> CommonException(source, "fiscalDriveExpired")
        121 -> CommonException(source, "fiscalDriveArchiveOverflow")
        136 -> CommonException(source, "fnCryptoHasExpired")
        137 -> CommonException(source, "fiscalDriveResourceOverflow")
        // Codes 1 and 2 both give noConnection. Any code not listed gives unknownAtolError, the
        // only case that passes atolDescription along.
        1,
        2,
        -> CommonException(source, "noConnection")
        else -> CommonException(source, "unknownAtolError", atolDescription)
    }
