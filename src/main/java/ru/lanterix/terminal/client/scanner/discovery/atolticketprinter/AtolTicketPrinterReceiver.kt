/*
 * Parses printer fields out of the datagram bytes held in data, which must be set before any
 * parser runs. Maker and model are fixed strings, not read from the reply.
 */
package ru.lanterix.terminal.client.scanner.discovery.atolticketprinter

import java.net.DatagramPacket
import java.net.InetAddress

import org.springframework.stereotype.Component

import ru.lanterix.terminal.client.scanner.discovery.ReceiverInterface

@Component("AtolTicketPrinterReceiver")
class AtolTicketPrinterReceiver : ReceiverInterface {
    override lateinit var data: ByteArray
    override lateinit var packet: DatagramPacket
    override var size: Int = 0
    override val localPort: Int = 3289

    override fun receiveMac(): String {
        // data needs at least 60 bytes, or copyOfRange throws. Each byte prints as two lowercase
        // hex digits.
        val macString = data.copyOfRange(54, 60)
        return "%02x:%02x:%02x:%02x:%02x:%02x".format(macString[0], macString[1], macString[2], macString[3], macString[4], macString[5])
    }

    override fun receiveMaker(): String {
        return "ATOL TICKET PRINTER"
    }

    override fun receiveModel(): String {
        return "ATOL TICKET PRINTER"
    }

    override fun receiveIp(): String {
        // Bytes 23..26 form an IPv4 address, and substringAfter drops the leading slash that
        // toString adds.
        return InetAddress.getByAddress(data.copyOfRange(23, 27)).toString().substringAfter("/")
    }
}
