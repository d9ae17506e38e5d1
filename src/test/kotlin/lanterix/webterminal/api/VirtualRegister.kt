package lanterix.webterminal.api

import lanterix.webterminal.rest

/**
 * The way to an order on a virtual KKM from the REST routes: allocate, activate sale place 1, sign in with PIN 1111,
 * register the printer stand-in on [printerPort], add the virtual KKM VKKM-2 for organisation 1 printing on it, and
 * open its shift.
 */
fun signInWithVirtualRegister(printerPort: Int) {
    signIn()
    val printerId = "escpos-$printerPort"
    rest("/v1/devices/kds", "{\"name\":\"Касса\",\"model\":\"TM-T20II\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":$printerPort}," +
        "\"deviceType\":\"PRINTER\",\"deviceDescription\":{\"manufacturer\":\"EPSON\",\"model\":\"TM-T20II\",\"receiptLineLength\":48," +
        "\"codePage\":17,\"charset\":\"cp866\"},\"deviceId\":\"$printerId\",\"mac\":\"$printerId\"}", "PUT")
    rest("/v1/devices/virtualKkm", "{\"name\":\"Зал\"}", "PUT")
    rest("/v1/devices/virtualKkm/VKKM-2/activate", "{\"organizationId\":1}")
    rest("/v1/devices/virtualKkm/VKKM-2", "{\"name\":\"Зал\",\"enabled\":true,\"printSetting\":\"USE_WITH_PRINTING\",\"printerDeviceId\":\"$printerId\"}")
    rest("/v1/devices/virtualKkm/VKKM-2/open", "{}")
}

/** Pays [value] of the order [id] for guest 0 with the payment type [typeId] (on [posDeviceId]) and asks for the receipt. */
fun payAndClose(id: String, typeId: Int, value: Int, posDeviceId: String? = null): Pair<Int, String> {
    rest("/v1/orders/$id/transactions/payment", "{\"paymentTypeId\":$typeId,\"value\":$value,\"posDeviceId\":" +
        (posDeviceId?.let { "\"$it\"" } ?: "null") + "}", "PUT")
    return rest("/v1/orders/$id/transactions/receipt", "{\"printerSettings\":\"USE_WITH_PRINTING\",\"selectedGuestIdxes\":[0]}", "PUT")
}
