package ru.lanterix.terminal.ticket

import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.Charset

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.valterio.model.ImageBlock
import ru.valterio.model.QRCodeBlock
import ru.valterio.model.SoundBlock
import ru.valterio.model.TextBlock
import ru.valterio.service.PrintBlockVisitor
import ru.valterio.util.HorizontalPositionType
import ru.valterio.util.QRCodeBlockQualityType
import ru.valterio.util.QRCodeBlockType
import ru.lanterix.terminal.ticket.commands.PrintLine
import ru.lanterix.terminal.ticket.commands.SetParameterLine
import ru.lanterix.terminal.ticket.templates2.ImageProcessorService

class NetworkPrinter(val address: String?, val port: Int?, var receiptLineLength: Int, val codePage: Int, var charset: String, var mac:String="", private val imageProcessorService: ImageProcessorService) : Printer, PrintBlockVisitor {

    companion object {
        const val readTimeout = 3000
    }

    var printer: OutputStream? = null
    var reader: InputStream? = null
    val log: Logger = LoggerFactory.getLogger(this.javaClass.simpleName)

    override fun open() {
        val socketAdress = InetSocketAddress(address, port!!)
        val socket = Socket()
        socket.connect(socketAdress, readTimeout)
        this.printer = socket.getOutputStream()
        this.reader = socket.getInputStream()
    }

    override fun close() {
        printer?.close()
    }

    override fun write(text: String, charset: String?) {
        printer?.write(text.toByteArray(Charset.forName(charset ?: this.charset)))
        printer?.write(byteArrayOf(0x0a))
    }

    override fun command(command: ByteArray) {
        printer?.write(command)
    }

    fun selfTest() {
        init()
        command(byteArrayOf())
    }

    override fun init() {
        command(byteArrayOf())
        command(byteArrayOf(0x1b, 0x74, codePage.toByte()))
        command(byteArrayOf())
    }

    override fun cutoff() {
        command(byteArrayOf())
        command(byteArrayOf())
    }

    override fun font(value: String) {
        if (value == "") command(byteArrayOf()) else command(byteArrayOf())
    }


    override fun read(): ByteArray {
        val start = System.currentTimeMillis()
        var buff = byteArrayOf()
        val s = this.reader
        if (s != null) {
            var avail: Int
            // A leading 0x5F byte is skipped
            val byte = s.read()
            if (byte != 0x5F)
                buff += byte.toByte()

            // Collect the answer until a zero byte or the read timeout
            while (true) {
                avail = s.available()
                if (avail > 0) {
                    val b = s.read()
                    if (b < 0x01)
                        break
                    buff += b.toByte()
                } else {
                    Thread.sleep(100)
                }
                if (System.currentTimeMillis() - start >= readTimeout)
                    break
            }
        }
        return buff
    }

    override fun visitQRCodeBlock(qrCodeBlock: QRCodeBlock) {
        SetParameterLine(setQRCode(qrCodeBlock)).action(this)
    }

    override fun visitTextBlock(textBlock: TextBlock) {
        SetParameterLine(setBoldHeightInvertedItalicUnderline(textBlock)).action(this)
        for (line in textBlock.getTextLine()) {
            PrintLine(line).action(this)
        }
    }

    override fun visitImageBlock(imageBlock: ImageBlock) {
        SetParameterLine(setImage(imageBlock)).action(this)
    }

    override fun visitSoundBlock(soundBlock: SoundBlock) {

    }

    private fun setImage(printBlock: ImageBlock): ByteArray {
        val mList: MutableList<Byte> = arrayListOf()
        if (printBlock.byteArray != null) {
            log.info("check size byteArrImage ${printBlock.byteArray?.size}")
            val imageDate = imageProcessorService.processImage(printBlock.byteArray!!)

            val sizeInBytes = imageDate.byteArrImage
            val nL = (imageDate.sizeImage / imageDate.height % 256).toByte()
            val nH = (imageDate.sizeImage / imageDate.height / 256).toByte()
            val pL = (imageDate.height % 256).toByte()
            val pH = (imageDate.height / 256).toByte()

            val width = if (printBlock.scale == 1.0) 0 else 3

            var setAlign =  byteArrayOf()
            when (printBlock.alignment) {
                HorizontalPositionType.center -> setAlign = byteArrayOf(0x1b, 0x61, 0x01)
                HorizontalPositionType.right -> setAlign = byteArrayOf(0x1b, 0x61, 0x02)
                else -> setAlign = byteArrayOf(0x1b, 0x61, 0x00)
            }
            var setOffset = byteArrayOf()
            if (printBlock.horizontalOffset > 0) setOffset = byteArrayOf(0x1B, 0x24, printBlock.horizontalOffset.toByte(), 0x00)

            val printImage = byteArrayOf(0x1d, 0x76, 0x30, width.toByte(), nL, nH, pL, pH)+ sizeInBytes

            mList.addAll(byteArrayOf().toList())
            mList.addAll(setOffset.toList())
            mList.addAll(setAlign.toList())
            mList.addAll(printImage.toList())
        }
        return mList.toByteArray()
    }

    private fun setBoldHeightInvertedItalicUnderline(printBlock: TextBlock): ByteArray {
        val mList: MutableList<Byte> = arrayListOf()
        mList.addAll(listOf(0x1B, 0x21, 0x00))
        if (printBlock.isBold) {
            mList.addAll(listOf(0x1B, 0x45, 0x01))
        }
        if (printBlock.isItalic) {
            mList.addAll(listOf(0x1B, 0x34, 0x01))
        }
        if (printBlock.isUnderline) {
            mList.addAll(listOf(0x1B, 0x2D, 0x01))
        }
        if (printBlock.isDoubleHeight) {
            mList.addAll(listOf(0x1D, 0x21, 0x01))
        }
        if (printBlock.isDoubleWidth) {
            mList.addAll(listOf(0x1D, 0x21, 0x10))
        }
        if (printBlock.isInverted) {
            mList.addAll(listOf(0x1D, 0x42, 0x01))
        }
        return mList.toByteArray()
    }

    private fun setQRCode(qrBlock: QRCodeBlock): ByteArray {
        val mList: MutableList<Byte> = arrayListOf()
        val magicQR = 3
        val ln = (qrBlock.textLine.length + magicQR) % 256
        val lh = (qrBlock.textLine.length + magicQR) / 256
        var qrType = byteArrayOf()
        when (qrBlock.type) {
            QRCodeBlockType.micro -> qrType = byteArrayOf()
            QRCodeBlockType.model2 -> qrType = byteArrayOf()
            else -> qrType = byteArrayOf()
        }
        var setQuality = byteArrayOf()
        when (qrBlock.quality) {
            QRCodeBlockQualityType.m -> setQuality = byteArrayOf()
            QRCodeBlockQualityType.q -> setQuality = byteArrayOf()
            QRCodeBlockQualityType.h -> setQuality = byteArrayOf()
            else -> setQuality = byteArrayOf()
        }

        var setAlign =  byteArrayOf()
        when (qrBlock.alignment) {
            HorizontalPositionType.center -> setAlign = byteArrayOf(0x1b, 0x61, 0x01)
            HorizontalPositionType.right -> setAlign = byteArrayOf(0x1b, 0x61, 0x02)
            else -> setAlign = byteArrayOf(0x1b, 0x61, 0x00)
        }
        var setOffset = byteArrayOf()
        if (qrBlock.horizontalOffset > 0) setOffset = byteArrayOf(0x1B, 0x24, qrBlock.horizontalOffset.toByte(), 0x00)

        val setQrSize = byteArrayOf()

        val writeQRCodeData = byteArrayOf(0x1d, 0x28, 0x6b, ln.toByte(), lh.toByte(), 0x31, 0x50, 0x30) + qrBlock.textLine.toByteArray(Charset.forName(charset))
        val printQrCode = byteArrayOf(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30)

        mList.addAll(qrType.toList())
        mList.addAll(setOffset.toList())
        mList.addAll(setAlign.toList())
        mList.addAll(setQuality.toList())
        mList.addAll(setQrSize.toList())
        mList.addAll(writeQRCodeData.toList())
        mList.addAll(printQrCode.toList())

        return mList.toByteArray()
    }

}
