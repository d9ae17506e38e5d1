/*
 * Drives an ESC/POS receipt printer over a TCP socket and turns print blocks into command bytes.
 * open() must run first: it connects and keeps the socket's output and input streams, and every
 * write, command and read goes through them, doing nothing while they are null. init(), cutoff()
 * and font() send fixed sequences, while the visit methods build byte arrays for text, QR and
 * image blocks and pass them, or each text line, to SetParameterLine and PrintLine with this
 * printer as target. read() collects a reply until a zero byte or the timeout.
 */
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
        /**
         * Milliseconds; used both as the connect timeout in open() and as the overall deadline of
         * read().
         */
        const val readTimeout = 3000
    }

    /**
     * Both streams stay null until open(); the ?. calls below then skip output silently, and
     * read() returns an empty array.
     */
    var printer: OutputStream? = null
    var reader: InputStream? = null
    val log: Logger = LoggerFactory.getLogger(this.javaClass.simpleName)

    override fun open() {
        // port!! throws when port is null, and InetSocketAddress rejects a null address before any
        // connection is tried.
        val socketAdress = InetSocketAddress(address, port!!)
        val socket = Socket()
        socket.connect(socketAdress, readTimeout)
        this.printer = socket.getOutputStream()
        this.reader = socket.getInputStream()
    }

    override fun close() {
        // Closing a socket's output stream closes the socket itself, so reader is unusable
        // afterwards as well.
        printer?.close()
    }

    override fun write(text: String, charset: String?) {
        // The per-call charset overrides the field; both are looked up by name, so an unknown name
        // throws here before anything is sent.
        printer?.write(text.toByteArray(Charset.forName(charset ?: this.charset)))
        // Each call is ended with a line feed, which makes the printer print the buffered text.
        printer?.write(byteArrayOf(0x0a))
    }

    override fun command(command: ByteArray) {
        printer?.write(command)
    }

    fun selfTest() {
        init()
        // GS ( A: execute the printer's self-test (status sheet)
        command(byteArrayOf(0x1d, 0x28, 0x41, 0x02, 0x00, 0x00, 0x02))
    }

    override fun init() {
        // ESC @: initialize; ESC t n: code table; FS .: cancel Kanji mode
        command(byteArrayOf(0x1b, 0x40))
        // codePage is sent as a single byte, so only its low eight bits reach the printer.
        command(byteArrayOf(0x1b, 0x74, codePage.toByte()))
        command(byteArrayOf(0x1c, 0x2e))
    }

    override fun cutoff() {
        // ESC d n: feed n lines; GS V 1: partial cut
        command(byteArrayOf(0x1b, 0x64, 0x04))
        command(byteArrayOf(0x1d, 0x56, 0x01))
    }

    override fun font(value: String) {
        // ESC M: an empty string selects font A (0), and any other value selects font B (1).
        if (value == "") command(byteArrayOf(0x1b, 0x4d, 0x00)) else command(byteArrayOf(0x1b, 0x4d, 0x01))
    }


    override fun read(): ByteArray {
        // start is taken before the first blocking read, so the wait for the first byte counts
        // toward the readTimeout deadline checked in the loop.
        val start = System.currentTimeMillis()
        var buff = byteArrayOf()
        val s = this.reader
        if (s != null) {
            var avail: Int
            // A leading 0x5F byte is skipped
            val byte = s.read()
            // A first byte other than 0x5F is kept, even a zero, since the zero-byte stop applies
            // only inside the loop.
            if (byte != 0x5F)
                buff += byte.toByte()

            // Collect the answer until a zero byte or the read timeout
            while (true) {
                avail = s.available()
                if (avail > 0) {
                    val b = s.read()
                    // b < 1 ends on a zero terminator and also on -1 at end of stream; the
                    // terminator itself is not stored.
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
        // The QR block sends only the array built by setQRCode, which already holds the data and
        // the print command.
        SetParameterLine(setQRCode(qrCodeBlock)).action(this)
    }

    override fun visitTextBlock(textBlock: TextBlock) {
        SetParameterLine(setBoldHeightInvertedItalicUnderline(textBlock)).action(this)
        for (line in textBlock.textLine) {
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
            // GS v 0 wants the row width in bytes: sizeImage / height gives bytes per row, e.g.
            // sizeImage 9600 and height 200 give 48, so nL = 48 and nH = 0.
            val nL = (imageDate.sizeImage / imageDate.height % 256).toByte()
            val nH = (imageDate.sizeImage / imageDate.height / 256).toByte()
            // Height in dots split into low and high bytes: height 300 gives pL = 44 and pH = 1.
            val pL = (imageDate.height % 256).toByte()
            val pH = (imageDate.height / 256).toByte()

            // Mode byte of GS v 0: 0 prints at normal size, 3 at double width and height, used for
            // any scale other than exactly 1.0.
            val width = if (printBlock.scale == 1.0) 0 else 3

            var setAlign =  byteArrayOf()
            when (printBlock.alignment) {
                HorizontalPositionType.center -> setAlign = byteArrayOf(0x1b, 0x61, 0x01)
                HorizontalPositionType.right -> setAlign = byteArrayOf(0x1b, 0x61, 0x02)
                else -> setAlign = byteArrayOf(0x1b, 0x61, 0x00)
            }
            var setOffset = byteArrayOf()
            // ESC $ sets an absolute position; only the low byte of horizontalOffset is sent with
            // nH fixed at 0, and a zero or negative offset sends nothing.
            if (printBlock.horizontalOffset > 0) setOffset = byteArrayOf(0x1B, 0x24, printBlock.horizontalOffset.toByte(), 0x00)

            val printImage = byteArrayOf(0x1d, 0x76, 0x30, width.toByte(), nL, nH, pL, pH)+ sizeInBytes

            // ESC 3 0: no line spacing between image bands
            mList.addAll(byteArrayOf(0x1b, 0x33, 0x00).toList())
            mList.addAll(setOffset.toList())
            mList.addAll(setAlign.toList())
            mList.addAll(printImage.toList())
        }
        // A block without byteArray yields an empty array, so nothing is sent for it.
        return mList.toByteArray()
    }

    private fun setBoldHeightInvertedItalicUnderline(printBlock: TextBlock): ByteArray {
        val mList: MutableList<Byte> = arrayListOf()
        // ESC ! 0 first resets the print modes it covers; each flag below then adds its own
        // command.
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
        // The store-data length counts the three bytes 0x31 0x50 0x30 plus textLine's character
        // count: 300 characters give 303, so ln = 47 and lh = 1.
        val ln = (qrBlock.textLine.length + magicQR) % 256
        val lh = (qrBlock.textLine.length + magicQR) / 256
        var qrType = byteArrayOf()
        when (qrBlock.type) {
            // GS ( k 165: QR model 1, 2 or micro
            QRCodeBlockType.micro -> qrType = byteArrayOf(0x1d, 0x28, 0x6b, 0x04, 0x00, 0x31, 0x41, 0x33, 0x00)
            QRCodeBlockType.model2 -> qrType = byteArrayOf(0x1d, 0x28, 0x6b, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00)
            else -> qrType = byteArrayOf(0x1d, 0x28, 0x6b, 0x04, 0x00, 0x31, 0x41, 0x31, 0x00)
        }
        var setQuality = byteArrayOf()
        when (qrBlock.quality) {
            // GS ( k 169: error correction level L, M, Q or H
            QRCodeBlockQualityType.m -> setQuality = byteArrayOf(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, 0x31)
            QRCodeBlockQualityType.q -> setQuality = byteArrayOf(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, 0x32)
            QRCodeBlockQualityType.h -> setQuality = byteArrayOf(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, 0x33)
            else -> setQuality = byteArrayOf(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, 0x30)
        }

        var setAlign =  byteArrayOf()
        when (qrBlock.alignment) {
            HorizontalPositionType.center -> setAlign = byteArrayOf(0x1b, 0x61, 0x01)
            HorizontalPositionType.right -> setAlign = byteArrayOf(0x1b, 0x61, 0x02)
            else -> setAlign = byteArrayOf(0x1b, 0x61, 0x00)
        }
        var setOffset = byteArrayOf()
        // Same ESC $ offset as for images: only the low byte of horizontalOffset is sent.
        if (qrBlock.horizontalOffset > 0) setOffset = byteArrayOf(0x1B, 0x24, qrBlock.horizontalOffset.toByte(), 0x00)

        // GS ( k 167: module size in dots
        val setQrSize = byteArrayOf(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x43, qrBlock.scale.toByte())

        val writeQRCodeData = byteArrayOf(0x1d, 0x28, 0x6b, ln.toByte(), lh.toByte(), 0x31, 0x50, 0x30) + qrBlock.textLine.toByteArray(Charset.forName(charset))
        val printQrCode = byteArrayOf(0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30)

        // Order matters: settings come first, then the data is stored, and only then does the last
        // command print the stored symbol.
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
