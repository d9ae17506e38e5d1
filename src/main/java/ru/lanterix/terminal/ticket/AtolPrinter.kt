/*
 * Adapts the Atol driver service to the Printer and PrintBlockVisitor interfaces. open connects
 * and begins a nonfiscal document. Each write and visited block goes to the service with the
 * current device handle. close ends the document and drops the handle. Calls must come between
 * open and close, because the other methods dereference the handle with !!.
 */
package ru.lanterix.terminal.ticket

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.atol.drivers10.fptr.IFptr
import ru.valterio.model.ImageBlock
import ru.valterio.model.QRCodeBlock
import ru.valterio.model.SoundBlock
import ru.valterio.model.TextBlock
import ru.valterio.service.PrintBlockVisitor
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.common.DeviceAddress

internal class AtolPrinter(private val deviceAddress: DeviceAddress?, private val atolService: AtolService) : Printer, PrintBlockVisitor {
    private var ptr: IFptr? = null
    /**
     * Set by font(): "B" turns on double width for later writes, and any other value turns it off.
     */
    private var isDoubleFont = false
    val log: Logger = LoggerFactory.getLogger(this::class.java.simpleName)

    override fun open() {
        ptr = atolService.connectDevice(deviceAddress)
        atolService.beginNonfiscalDocument(ptr!!)
    }

    override fun close() {
        ptr?.run {
            atolService.endNonfiscalDocument(this)
            this.close()
            ptr = null
        }
    }

    override fun write(text: String, charset: String?) {
        atolService.printText(ptr!!,text,isDoubleFont)
    }

    override fun font(value: String) {
        isDoubleFont = value == "B"
    }

    /**
     * Command bytes are decoded with the platform default charset and printed as text, not sent as
     * control codes.
     */
    override fun command(command: ByteArray) {
        write(String(command))
    }

    /**
     * Always returns an empty array.
     */
    override fun read(): ByteArray {
        return byteArrayOf()
    }

    /**
     * init feeds two empty lines and cutoff feeds four.
     */
    override fun init() {
        for (i in 0..1) { write("")}
    }

    override fun cutoff() {
        for (i in 0..3) { write("")}
    }

    override fun visitImageBlock(imageBlock: ImageBlock) {
        atolService.visitImageBlock(ptr!!, imageBlock)
    }

    override fun visitQRCodeBlock(qrCodeBlock: QRCodeBlock) {
        atolService.visitQRCodeBlock(ptr!!, qrCodeBlock)
    }

    override fun visitTextBlock(textBlock: TextBlock) {
        atolService.visitTextBlock(ptr!!, textBlock)
    }

    override fun visitSoundBlock(soundBlock: SoundBlock) {

    }
}
