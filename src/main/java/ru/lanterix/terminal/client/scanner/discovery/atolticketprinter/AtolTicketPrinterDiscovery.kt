/*
 * Turns one UDP discovery reply into a ScannerDeviceItem that describes a ticket printer.
 * ReceiverInterface is delegated to the injected receiver, so data, packet and the receiveX
 * parsers all work on that receiver's state. deviceBuilder first receives a reply and filters it
 * by its header. It then reads the sender's IP and the parsed fields. localPort is overridden
 * here, so the socket binds to this class's port.
 */
package ru.lanterix.terminal.client.scanner.discovery.atolticketprinter

import java.net.DatagramSocket

import org.springframework.beans.factory.annotation.Qualifier
import org.springframework.stereotype.Service

import ru.lanterix.terminal.client.api.ticketPrinters.TicketPrinterSettingsDictionary
import ru.lanterix.terminal.client.scanner.ScannerDeviceItem
import ru.lanterix.terminal.client.scanner.ScannerDeviceType
import ru.lanterix.terminal.client.scanner.ScannerHolder
import ru.lanterix.terminal.client.scanner.discovery.BasicDiscovery
import ru.lanterix.terminal.client.scanner.discovery.ReceiverInterface
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDeviceType
import ru.lanterix.terminal.common.TicketDeviceDescription

@Service
class AtolTicketPrinterDiscovery(
        @Qualifier("AtolTicketPrinterReceiver") atolPrinterReceiver: ReceiverInterface,
        scannerHolder: ScannerHolder,
        val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary) : BasicDiscovery(scannerHolder), ReceiverInterface by atolPrinterReceiver {
    override val ipDataPacket: ByteArray = byteArrayOf(
            0x45, 0x50, 0x53, 0x4F, 0x4E, 0x51, 0x00, 0x00,
            0x00, 0x10, 0x00, 0x00, 0x00, 0x00)
    override val ipDataPacketSize: Int = 68
    override val modelDataPacket: ByteArray = byteArrayOf(
            0x45, 0x50, 0x53, 0x4F, 0x4E, 0x51, 0x03, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00)
    /**
     * Worked value: 14 - 1 + 6 + 128 = 147 bytes.
     */
    override val modelDataPacketSize: Int = modelDataPacket.size - 1 + 6 + 128
    override val remotePort: Int = 3289
    override val localPort: Int = 43605
    /**
     * The socket is bound when the bean is constructed. An explicit override wins over delegation,
     * so it uses 43605 rather than the receiver's 3289, and construction fails if that port is
     * already taken.
     */
    override var socket: DatagramSocket = DatagramSocket(localPort)

    override suspend fun deviceBuilder(): ScannerDeviceItem? {
        receive(socket, ipDataPacketSize)

        // The reply must start with the request header and carry 0x36 at byte 13
        if (!data.copyOfRange(0, 5).contentEquals(ipDataPacket.copyOfRange(0, 5))) return null
        if (data[13] != 0x36.toByte()) return null

        // The address comes from the datagram's sender, not from the payload bytes.
        val ip = packet.address.hostAddress

        val mac = receiveMac()
        val maker = receiveMaker()
        val model = receiveModel()
        val serialNumber = receiveSerialNumber()

        return ScannerDeviceItem(
                model,
                maker,
                mac,
                ScannerDeviceType.ATOL_TICKET_PRINTER,
                DeviceAddress(ip, 9100),
                KitchenDeviceType.PRINTER,
                ticketPrinterSettingsDictionary.getByDeviceID(TicketDeviceDescription(maker, model)),
                deviceId = "atol-${serialNumber}"
        )
    }
}
