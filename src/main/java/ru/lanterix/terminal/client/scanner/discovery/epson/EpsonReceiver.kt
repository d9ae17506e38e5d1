/*
 * Reads fields out of a received UDP reply held in data at fixed byte offsets, while receive,
 * getSocketAddress and the serial, date-time and firmware readers fall back to the
 * ReceiverInterface defaults.
 */
package ru.lanterix.terminal.client.scanner.discovery.epson

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

import org.springframework.stereotype.Component

import ru.lanterix.terminal.client.scanner.discovery.ReceiverInterface

@Component("EpsonReceiver")
class EpsonReceiver: ReceiverInterface {
    override lateinit var packet: DatagramPacket
    override lateinit var data: ByteArray
    override var size: Int = 0
    override val localPort: Int = 43602
    override suspend fun receive(socket: DatagramSocket, size: Int) = super.receive(socket, size)

    override fun getSocketAddress(): InetAddress = super.getSocketAddress()

    /**
     * Only its length of 14 bytes is used in this file, to place the model field.
     */
    val modelDataPacket = byteArrayOf(
        0x45, 0x50, 0x53, 0x4F, 0x4E, 0x51, 0x03, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    )

    override fun receiveSerialNumber() = super.receiveSerialNumber()

    override fun receiveDateTime() = super.receiveDateTime()

    override fun receiveFirmware() = super.receiveFirmware()

    /**
     * Takes bytes 15 to 20, since the end index is exclusive, and prints them as six lowercase hex
     * pairs joined by colons.
     */
    override fun receiveMac() = data.copyOfRange(15, 21).run {
        java.lang.String.format("%02x:%02x:%02x:%02x:%02x:%02x",
            this[0], this[1], this[2], this[3], this[4], this[5]
        )
    }

    override fun receiveMaker() = data.copyOfRange(0, 5).toString(Charsets.UTF_8)

    /**
     * Starts at 14 + 5 = 19 and stops before 128, so data must hold at least 128 bytes; zero bytes
     * anywhere in that range are dropped before decoding.
     */
    override fun receiveModel() = data.copyOfRange(modelDataPacket.size + 5, 128)
        .filter { it != 0x00.toByte() }
        .toByteArray()
        .toString(Charsets.UTF_8)

    /**
     * Bytes 23 to 26 form an IPv4 address; only the text after the slash is kept.
     */
    override fun receiveIp() = InetAddress.getByAddress(data.copyOfRange(23, 27)).toString().substringAfter("/")
}
