package ru.lanterix.terminal.client.api.realKkm.atol

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap

import com.fasterxml.jackson.databind.ObjectMapper

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import reactor.core.publisher.Mono

import ru.atol.drivers10.fptr.IFptr
import ru.valterio.model.ImageBlock
import ru.valterio.model.PrintBlock
import ru.valterio.model.QRCodeBlock
import ru.valterio.model.SoundBlock
import ru.valterio.model.TextBlock
import ru.valterio.service.PrintBlockVisitor
import ru.valterio.util.HorizontalPositionType
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceipt
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptPaymentType
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceiptType
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser
import ru.lanterix.terminal.client.api.realKkm.webkassakz.WebkassaKZKkmDriver
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftRegisterValues
import ru.lanterix.terminal.client.database.TerminalUserDocument
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.device.TerminalDeviceType

/**
 * Talks to an ATOL register through the vendor driver: each call connects to the register at the
 * address, runs its driver calls and disconnects. The calls that take a register's document go to
 * a webkassa.kz register's driver instead when the register is one.
 */
class AtolService(private val atolFactoryService: AtolFactoryService, private val objectMapper: ObjectMapper) {
    companion object {
        val log: Logger = LoggerFactory.getLogger(AtolService::class.java)
    }

    /**
     * An open connection to the register at the address; a register that does not answer gives
     * DeviceConnectionException.
     */
    fun connectDevice(deviceAddress: DeviceAddress?): IFptr {
        val fptr = atolFactoryService.createPtr()
        fptr.setSingleSetting(IFptr.LIBFPTR_SETTING_MODEL, IFptr.LIBFPTR_MODEL_ATOL_AUTO.toString())
        fptr.setSingleSetting(IFptr.LIBFPTR_SETTING_PORT, IFptr.LIBFPTR_PORT_TCPIP.toString())
        deviceAddress?.let {
            fptr.setSingleSetting(IFptr.LIBFPTR_SETTING_IPADDRESS, it.ip)
            fptr.setSingleSetting(IFptr.LIBFPTR_SETTING_IPPORT, it.port.toString())
        }
        fptr.applySingleSettings()
        if (fptr.open() < 0) {
            log.error("No connection to the register at $deviceAddress: ${fptr.errorDescription()}")
            throw DeviceConnectionException("device", fptr.errorDescription())
        }
        return fptr
    }

    private fun <T> execute(deviceAddress: DeviceAddress?, action: (IFptr) -> T): Mono<T> = Mono.fromCallable {
        val fptr = connectDevice(deviceAddress)
        try {
            action(fptr)
        } finally {
            fptr.close()
        }
    }

    /**
     * A failed driver call becomes the CommonException of its error code.
     */
    private fun IFptr.check(result: Int): Int {
        if (result < 0) {
            log.error("ATOL error ${errorCode()}: ${errorDescription()}")
            throw atolException(errorCode(), atolDescription = errorDescription())
        }
        return result
    }

    private fun IFptr.login(user: TerminalUserDocument?) {
        user?.toKkmDriverUser()?.let {
            setParam(1021, "${it.lastName} ${it.firstName}".trim())
            it.inn?.let { inn -> setParam(1203, inn) }
            check(operatorLogin())
        }
    }

    private fun IFptr.printReport(type: Int): Int {
        setParam(IFptr.LIBFPTR_PARAM_REPORT_TYPE, type.toLong())
        return check(report())
    }

    private fun Long.toLocalDateTime(): LocalDateTime =
        LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(this), ZoneId.systemDefault())

    fun connect(deviceAddress: DeviceAddress?): Mono<AtolDevice> = execute(deviceAddress) {
        it.setParam(IFptr.LIBFPTR_PARAM_DATA_TYPE, IFptr.LIBFPTR_DT_STATUS.toLong())
        it.check(it.queryData())
        AtolDevice(
            serialNumber = it.getParamString(IFptr.LIBFPTR_PARAM_SERIAL_NUMBER),
            model = it.getParamString(IFptr.LIBFPTR_PARAM_MODEL_NAME),
            dateTime = OffsetDateTime.ofInstant(it.getParamDateTime(IFptr.LIBFPTR_PARAM_DATE_TIME).toInstant(), ZoneId.systemDefault()),
            firmwareVersion = it.getParamString(IFptr.LIBFPTR_PARAM_UNIT_VERSION),
            deviceAddress = deviceAddress,
        )
    }

    // The register's own answers for the UDP discovery (AtolKkmPrinterReceiver): the status query's, and its MAC address.
    fun modelName(deviceAddress: DeviceAddress): Mono<String> = connect(deviceAddress).map { it.model }

    fun serialNumber(deviceAddress: DeviceAddress): Mono<String> = connect(deviceAddress).map { it.serialNumber }

    fun firmwareVersion(deviceAddress: DeviceAddress): Mono<String> = connect(deviceAddress).map { it.firmwareVersion }

    fun dateTime(deviceAddress: DeviceAddress): Mono<OffsetDateTime> = connect(deviceAddress).map { it.dateTime }

    fun macAddress(deviceAddress: DeviceAddress): Mono<String> = execute(deviceAddress) {
        it.setParam(IFptr.LIBFPTR_PARAM_DATA_TYPE, IFptr.LIBFPTR_DT_MAC_ADDRESS.toLong())
        it.check(it.queryData())
        it.getParamString(IFptr.LIBFPTR_PARAM_MAC_ADDRESS)
    }

    fun beep(deviceAddress: DeviceAddress?): Mono<Int> = execute(deviceAddress) { it.check(it.beep()) }

    /**
     * Prints the register's information report.
     */
    fun info(deviceAddress: DeviceAddress?): Mono<Int> = execute(deviceAddress) { it.printReport(IFptr.LIBFPTR_RT_KKT_INFO) }

    /**
     * Prints the register's demo (test) receipt.
     */
    fun testCheck(deviceAddress: DeviceAddress?): Mono<Int> = execute(deviceAddress) { it.printReport(IFptr.LIBFPTR_RT_KKT_DEMO) }

    /**
     * The register's open shift (also one past its 24 hours); empty when the shift is closed.
     */
    fun shiftState(deviceAddress: DeviceAddress?): Mono<AtolDeviceShift> = execute<AtolDeviceShift?>(deviceAddress) {
        it.setParam(IFptr.LIBFPTR_PARAM_DATA_TYPE, IFptr.LIBFPTR_DT_SHIFT_STATE.toLong())
        it.check(it.queryData())
        if (it.getParamInt(IFptr.LIBFPTR_PARAM_SHIFT_STATE) == IFptr.LIBFPTR_SS_CLOSED.toLong()) {
            null
        } else {
            val expiration = it.getParamDateTime(IFptr.LIBFPTR_PARAM_DATE_TIME).time.toLocalDateTime()
            AtolDeviceShift(it.getParamInt(IFptr.LIBFPTR_PARAM_SHIFT_NUMBER).toInt(), expiration.minusDays(1), expiration)
        }
    }.mapNotNull { it }

    /**
     * Opens the register's shift in the name of the user.
     */
    fun open(deviceAddress: DeviceAddress?, user: TerminalUserDocument?, registerValues: ShiftRegisterValues): Mono<Int> =
        execute(deviceAddress) {
            it.login(user)
            it.check(it.openShift())
        }

    /**
     * Opens the register's shift in the name of the user and gives its state.
     */
    fun openShift(deviceAddress: DeviceAddress?, user: KkmDriverUser): Mono<AtolDeviceShift> =
        execute(deviceAddress) {
            it.login(user)
            it.check(it.openShift())
        }.then(shiftState(deviceAddress))

    /**
     * Closes the register's shift (Z report) in the name of the user; gives the report's result and
     * the register's time of the close.
     */
    fun closeShift(deviceAddress: DeviceAddress?, user: KkmDriverUser): Mono<Pair<Int, LocalDateTime>> = execute(deviceAddress) {
        it.login(user)
        val result = it.printReport(IFptr.LIBFPTR_RT_CLOSE_SHIFT)
        it.setParam(IFptr.LIBFPTR_PARAM_DATA_TYPE, IFptr.LIBFPTR_DT_STATUS.toLong())
        it.check(it.queryData())
        result to it.getParamDateTime(IFptr.LIBFPTR_PARAM_DATE_TIME).time.toLocalDateTime()
    }

    /**
     * The X report.
     */
    fun report(deviceAddress: DeviceAddress?): Mono<Int> = execute(deviceAddress) { it.printReport(IFptr.LIBFPTR_RT_X) }

    fun cashIn(deviceAddress: DeviceAddress?, sum: BigDecimal): Mono<Int> = execute(deviceAddress) {
        it.setParam(IFptr.LIBFPTR_PARAM_SUM, sum.toDouble())
        it.check(it.cashIncome())
    }

    fun cashOut(deviceAddress: DeviceAddress?, sum: BigDecimal): Mono<Int> = execute(deviceAddress) {
        it.setParam(IFptr.LIBFPTR_PARAM_SUM, sum.toDouble())
        it.check(it.cashOutcome())
    }

    /**
     * The cash in the register's drawer.
     */
    fun cashSum(deviceAddress: DeviceAddress?): Mono<BigDecimal> = execute(deviceAddress) {
        it.setParam(IFptr.LIBFPTR_PARAM_DATA_TYPE, IFptr.LIBFPTR_DT_CASH_SUM.toLong())
        it.check(it.queryData())
        BigDecimal.valueOf(it.getParamDouble(IFptr.LIBFPTR_PARAM_SUM)).setScale(2)
    }

    /**
     * Cancels the receipt left open on the register.
     */
    fun cancelPrint(deviceAddress: DeviceAddress?): Int = execute(deviceAddress) { it.check(it.cancelReceipt()) }.block()!!

    /**
     * Finishes printing the document the register stopped on (e.g. out of paper).
     */
    fun continuePrint(deviceAddress: DeviceAddress?): Mono<Int> = execute(deviceAddress) { it.check(it.continuePrint()) }

    /**
     * Checks that the activated register answers at its address.
     */
    fun setUpAtolDeviceAfterActivation(deviceAddress: DeviceAddress?): Mono<AtolDevice> = connect(deviceAddress)

    /**
     * The register stops printing tickets when deactivated.
     */
    fun clearTicketPrinterSettingsForDevice(device: TerminalDevice): Mono<TerminalDevice> = Mono.just(device)

    private val webkassaKZDrivers = ConcurrentHashMap<String, WebkassaKZKkmDriver>()

    /**
     * The driver of a register of type WEBKASSA_KZ, one per register so that it keeps its login
     * token; null for an ATOL register.
     */
    fun webkassaKZ(device: KkmDeviceDocument): WebkassaKZKkmDriver? = device.webkassaKZ
        ?.takeIf { device.type == TerminalDeviceType.WEBKASSA_KZ.name }
        ?.let { kz -> webkassaKZDrivers.getOrPut(device.deviceId) { WebkassaKZKkmDriver(kz.uniqueNumber, kz.login, kz.password, objectMapper) } }

    /**
     * A webkassa.kz register answers with its X report: the service opens its shift by itself.
     */
    fun setUpAtolDeviceAfterActivation(device: KkmDeviceDocument): Mono<*> =
        webkassaKZ(device)?.xReport() ?: setUpAtolDeviceAfterActivation(device.deviceAddress)

    /**
     * A webkassa.kz register's shift is the one its X report gives, open from its first operation
     * to the next Z report.
     */
    fun shiftState(device: KkmDeviceDocument): Mono<AtolDeviceShift> = webkassaKZ(device)?.xReport()
        ?.map { report -> report.shiftStart!!.let { AtolDeviceShift(report.shiftNumber!!, it, it.plusDays(1)) } }
        ?: shiftState(device.deviceAddress)

    fun closeShift(device: KkmDeviceDocument, user: KkmDriverUser): Mono<Pair<Int, LocalDateTime>> =
        webkassaKZ(device)?.zReport(user)?.map { 0 to LocalDateTime.now() } ?: closeShift(device.deviceAddress, user)

    fun report(device: KkmDeviceDocument): Mono<Int> = webkassaKZ(device)?.xReport()?.map { 0 } ?: report(device.deviceAddress)

    fun cashSum(device: KkmDeviceDocument): Mono<BigDecimal> =
        webkassaKZ(device)?.xReport()?.map { it.cashSum!!.setScale(2) } ?: cashSum(device.deviceAddress)

    /**
     * A webkassa.kz register issues the receipt electronically: nothing is printed.
     */
    fun printOrder(
        device: KkmDeviceDocument,
        kkmDriverReceipt: KkmDriverReceipt,
        user: KkmDriverUser,
        customerContact: String?,
        printSetting: PrinterSettings?,
        processedFiscalTemplate: List<PrintBlock>,
    ): Mono<AtolResponse> = webkassaKZ(device)?.receipt(user, kkmDriverReceipt, customerContact)?.map {
        AtolResponse(
            documentPrinted = false,
            documentClosed = it.success,
            customerContactValue = customerContact,
            printerSettings = printSetting ?: PrinterSettings.NOT_USE,
            time = LocalDateTime.now(),
            documentNumber = it.documentNumber,
        )
    } ?: printOrder(device.deviceAddress, kkmDriverReceipt, user, customerContact, printSetting, processedFiscalTemplate)

    private fun IFptr.login(user: KkmDriverUser) {
        setParam(1021, "${user.lastName} ${user.firstName}".trim())
        user.inn?.let { inn -> setParam(1203, inn) }
        check(operatorLogin())
    }

    /**
     * Prints a copy of the register's last document.
     */
    fun printLastReceiptCopy(deviceAddress: DeviceAddress?, user: KkmDriverUser): Mono<AtolResponse> = execute(deviceAddress) {
        it.login(user)
        it.printReport(IFptr.LIBFPTR_RT_LAST_DOCUMENT)
        AtolResponse(documentPrinted = true, documentClosed = true, customerContactValue = null)
    }

    /**
     * Prints a copy of the fiscal-storage document with this number.
     */
    fun printReceiptCopyByDocumentNumber(deviceAddress: DeviceAddress?, user: KkmDriverUser, documentNumber: Int): Mono<Boolean> =
        execute(deviceAddress) {
            it.login(user)
            it.setParam(IFptr.LIBFPTR_PARAM_DOCUMENT_NUMBER, documentNumber.toLong())
            it.printReport(IFptr.LIBFPTR_RT_FN_DOC_BY_NUMBER) >= 0
        }

    /**
     * Non-fiscal printing on an open connection (the register as a ticket printer): a document
     * begins, takes text, QR codes and pictures, and ends.
     */
    fun beginNonfiscalDocument(fptr: IFptr): Int = fptr.check(fptr.beginNonfiscalDocument())

    fun endNonfiscalDocument(fptr: IFptr): Int = fptr.check(fptr.endNonfiscalDocument())

    fun printText(fptr: IFptr, text: String, doubleFont: Boolean = false): Int =
        fptr.printLine(text, doubleFont, doubleFont, IFptr.LIBFPTR_ALIGNMENT_LEFT)

    private fun IFptr.printLine(text: String, doubleWidth: Boolean, doubleHeight: Boolean, alignment: Int): Int {
        setParam(IFptr.LIBFPTR_PARAM_TEXT, text)
        setParam(IFptr.LIBFPTR_PARAM_ALIGNMENT, alignment.toLong())
        setParam(IFptr.LIBFPTR_PARAM_FONT_DOUBLE_WIDTH, doubleWidth)
        setParam(IFptr.LIBFPTR_PARAM_FONT_DOUBLE_HEIGHT, doubleHeight)
        return check(printText())
    }

    private fun HorizontalPositionType.toAlignment(): Long = when (this) {
        HorizontalPositionType.center -> IFptr.LIBFPTR_ALIGNMENT_CENTER
        HorizontalPositionType.right -> IFptr.LIBFPTR_ALIGNMENT_RIGHT
        else -> IFptr.LIBFPTR_ALIGNMENT_LEFT
    }.toLong()

    fun visitTextBlock(fptr: IFptr, textBlock: TextBlock) {
        textBlock.textLine.forEach {
            fptr.printLine(it, textBlock.isDoubleWidth, textBlock.isDoubleHeight, IFptr.LIBFPTR_ALIGNMENT_LEFT)
        }
    }

    fun visitQRCodeBlock(fptr: IFptr, qrCodeBlock: QRCodeBlock) {
        fptr.setParam(IFptr.LIBFPTR_PARAM_BARCODE, qrCodeBlock.textLine)
        fptr.setParam(IFptr.LIBFPTR_PARAM_BARCODE_TYPE, IFptr.LIBFPTR_BT_QR.toLong())
        fptr.setParam(IFptr.LIBFPTR_PARAM_ALIGNMENT, qrCodeBlock.alignment.toAlignment())
        fptr.setParam(IFptr.LIBFPTR_PARAM_SCALE, qrCodeBlock.scale.toLong())
        fptr.check(fptr.printBarcode())
    }

    /**
     * The driver prints pictures from a file, so the image goes through a temporary one.
     */
    fun visitImageBlock(fptr: IFptr, imageBlock: ImageBlock) {
        val bytes = imageBlock.byteArray ?: return
        val file = java.io.File.createTempFile("atol", ".png")
        try {
            file.writeBytes(bytes)
            fptr.setParam(IFptr.LIBFPTR_PARAM_FILENAME, file.absolutePath)
            fptr.setParam(IFptr.LIBFPTR_PARAM_ALIGNMENT, imageBlock.alignment.toAlignment())
            fptr.setParam(IFptr.LIBFPTR_PARAM_SCALE_PERCENT, (imageBlock.scale * 100).toLong())
            fptr.check(fptr.printPicture())
        } finally {
            file.delete()
        }
    }

    private fun IFptr.printBlocks(blocks: List<PrintBlock>) {
        val fptr = this
        val visitor = object : PrintBlockVisitor {
            override fun visitImageBlock(imageBlock: ImageBlock) = visitImageBlock(fptr, imageBlock)
            override fun visitQRCodeBlock(qrCodeBlock: QRCodeBlock) = visitQRCodeBlock(fptr, qrCodeBlock)
            override fun visitTextBlock(textBlock: TextBlock) = visitTextBlock(fptr, textBlock)
            override fun visitSoundBlock(soundBlock: SoundBlock) {}
        }
        blocks.forEach { it.acceptVisitor(visitor) }
    }

    private fun BigDecimal?.toTaxType(): Long = when (this?.toInt()) {
        20 -> IFptr.LIBFPTR_TAX_VAT20
        10 -> IFptr.LIBFPTR_TAX_VAT10
        0 -> IFptr.LIBFPTR_TAX_VAT0
        else -> IFptr.LIBFPTR_TAX_NO
    }.toLong()

    /**
     * Prints the fiscal receipt (sale or return) in the name of the user: the processed template
     * first, then the items and payments. A customer contact is sent to the fiscal data operator when
     * the print setting uses it; without printing, the receipt is electronic only.
     */
    fun printOrder(
        terminalUrl: DeviceAddress?,
        kkmDriverReceipt: KkmDriverReceipt,
        user: KkmDriverUser,
        customerContact: String?,
        printSetting: PrinterSettings?,
        processedFiscalTemplate: List<PrintBlock>,
    ): Mono<AtolResponse> = execute(terminalUrl) {
        it.login(user)
        val receiptType = if (kkmDriverReceipt.type == KkmDriverReceiptType.SELL) IFptr.LIBFPTR_RT_SELL else IFptr.LIBFPTR_RT_SELL_RETURN
        it.setParam(IFptr.LIBFPTR_PARAM_RECEIPT_TYPE, receiptType.toLong())
        val contact = customerContact?.takeIf { c -> c.isNotBlank() && printSetting?.toBoolean() == true }
        contact?.let { c ->
            it.setParam(1008, c)
            it.setParam(IFptr.LIBFPTR_PARAM_RECEIPT_ELECTRONICALLY, printSetting == PrinterSettings.USE_WITHOUT_PRINTING)
        }
        it.check(it.openReceipt())
        it.printBlocks(processedFiscalTemplate)
        kkmDriverReceipt.items.forEach { item ->
            it.setParam(IFptr.LIBFPTR_PARAM_COMMODITY_NAME, item.name)
            it.setParam(IFptr.LIBFPTR_PARAM_PRICE, item.price.toDouble())
            it.setParam(IFptr.LIBFPTR_PARAM_QUANTITY, item.quantity.toDouble())
            it.setParam(IFptr.LIBFPTR_PARAM_TAX_TYPE, item.taxValue.toTaxType())
            it.setParam(IFptr.LIBFPTR_PARAM_INFO_DISCOUNT_SUM, item.totalAbsoluteDiscount.toDouble())
            it.check(it.registration())
        }
        kkmDriverReceipt.payments.forEach { payment ->
            val paymentType = when (payment.type) {
                KkmDriverReceiptPaymentType.CASH -> IFptr.LIBFPTR_PT_CASH
                KkmDriverReceiptPaymentType.CARD -> IFptr.LIBFPTR_PT_ELECTRONICALLY
                KkmDriverReceiptPaymentType.OTHER -> IFptr.LIBFPTR_PT_OTHER
            }
            it.setParam(IFptr.LIBFPTR_PARAM_PAYMENT_TYPE, paymentType.toLong())
            it.setParam(IFptr.LIBFPTR_PARAM_PAYMENT_SUM, payment.value.toDouble())
            it.check(it.payment())
        }
        it.check(it.closeReceipt())
        it.check(it.checkDocumentClosed())
        val closed = it.getParamBool(IFptr.LIBFPTR_PARAM_DOCUMENT_CLOSED)
        val printed = it.getParamBool(IFptr.LIBFPTR_PARAM_DOCUMENT_PRINTED)
        it.setParam(IFptr.LIBFPTR_PARAM_DATA_TYPE, IFptr.LIBFPTR_DT_STATUS.toLong())
        it.check(it.queryData())
        AtolResponse(
            documentPrinted = printed,
            documentClosed = closed,
            customerContactValue = contact,
            printerSettings = printSetting ?: PrinterSettings.NOT_USE,
            time = it.getParamDateTime(IFptr.LIBFPTR_PARAM_DATE_TIME).time.toLocalDateTime(),
            documentNumber = it.getParamInt(IFptr.LIBFPTR_PARAM_DOCUMENT_NUMBER).toInt(),
        )
    }
}
