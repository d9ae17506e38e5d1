/*
 * Parses a printer's UDP reply at fixed offsets, with a constant maker and a model fetched over
 * the network from the reply's sender; the other members use the ReceiverInterface defaults.
 */
package ru.lanterix.terminal.client.scanner.discovery.sams4

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

import org.springframework.stereotype.Component

import ru.lanterix.terminal.client.api.ticketPrinters.NetworkTicketPrinterService
import ru.lanterix.terminal.client.scanner.discovery.ReceiverInterface
import ru.lanterix.terminal.common.DeviceAddress

@Component("SamsReceiver")
class SamsReceiver(
    val networkTicketPrinterService: NetworkTicketPrinterService
): ReceiverInterface {
    override lateinit var packet: DatagramPacket
    override lateinit var data: ByteArray
    override var size: Int = 0
    override val localPort: Int = 2918
    override suspend fun receive(socket: DatagramSocket, size: Int) = super.receive(socket, size)

    override fun getSocketAddress(): InetAddress = super.getSocketAddress()

    override fun receiveSerialNumber() = super.receiveSerialNumber()

    override fun receiveDateTime() = super.receiveDateTime()

    override fun receiveFirmware() = super.receiveFirmware()

    override fun receiveMac() = data.copyOfRange(15, 21).run {
        java.lang.String.format("%02x:%02x:%02x:%02x:%02x:%02x",
            this[0], this[1], this[2], this[3], this[4], this[5]
        )
    }

    override fun receiveMaker() = "SAM4S"

    /**
     * Reads packet, so a reply must already be held; the name comes from
     * NetworkTicketPrinterService at the sender's address on port 6001, not from data.
     */
    override fun receiveModel() = networkTicketPrinterService.ticketPrinterName(
        DeviceAddress(packet.address.hostAddress, 6001)
    )

    /**
     * Bytes 3 to 6 form the IPv4 address; toString yields host/address, so only the part after the
     * slash is kept.
     */
    override fun receiveIp() = InetAddress.getByAddress(data.copyOfRange(3, 7)).toString()
        .substringAfter("/")
}
