/*
 * Parses a Bixolon discovery reply held in data by reading fixed offsets: six bytes from 15 for
 * the MAC and four bytes from 23 for the IP. Maker and model are returned as constants.
 */
package ru.lanterix.terminal.client.scanner.discovery.bixolon

import java.net.DatagramPacket
import java.net.InetAddress

import org.springframework.stereotype.Component

import ru.lanterix.terminal.client.scanner.discovery.ReceiverInterface

@Component("BixolonReceiver")
class BixolonTicketPrinterReceiver : ReceiverInterface {

    override lateinit var data: ByteArray
    override lateinit var packet: DatagramPacket
    override var size: Int = 0
    override val localPort: Int = 48780

    override fun receiveMac(): String {
        val offset = 15
        val macArray = data.copyOfRange(offset, offset + 6)
        // Each byte is formatted as two lowercase hex digits, and negative bytes come out
        // unsigned. For example, bytes 0, 17 and -1 give "00", "11" and "ff".
        return String.format("%02x:%02x:%02x:%02x:%02x:%02x", macArray[0], macArray[1], macArray[2], macArray[3], macArray[4], macArray[5])
    }

    override fun receiveIp(): String {
        val offset = 23
        val ipAddressArray = data.copyOfRange(offset, offset + 4)
        val str = InetAddress.getByAddress(ipAddressArray).toString()
        return str.substringAfter("/")
    }

    override fun receiveMaker(): String {
        return "BIXOLON"
    }

    override fun receiveModel(): String {
        return "BIXOLON"
    }
}
