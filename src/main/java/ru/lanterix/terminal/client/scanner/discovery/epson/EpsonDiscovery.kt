/*
 * Runs a two-step UDP query against Epson printers and builds a ScannerDeviceItem from the
 * replies. deviceBuilder reads a first reply and drops it unless its first five bytes match the
 * probe and its byte 13 is 23. It then reads a second reply to get the model. MAC, maker and model
 * parsing is delegated to the EpsonReceiver bean, while the IP comes from the datagram's sender
 * address.
 */
package ru.lanterix.terminal.client.scanner.discovery.epson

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
class EpsonDiscovery(
    @Qualifier("EpsonReceiver") val epsonReceiver: ReceiverInterface,
    scannerHolder: ScannerHolder,
    val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary
) : BasicDiscovery(scannerHolder), ReceiverInterface by epsonReceiver {

    override val ipDataPacket: ByteArray = byteArrayOf(
        69,
        80,
        83,
        79,
        78,
        81,
        0,
        0,
        0,
        16,
        0,
        0,
        0,
        0,
    )

    override val modelDataPacket: ByteArray = byteArrayOf(
        69,
        80,
        83,
        79,
        78,
        81,
        3,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
    )

    override val ipDataPacketSize: Int = 37

    /**
     * The model reply size works out to 14 - 1 + 6 + 128 = 147 bytes.
     */
    override val modelDataPacketSize: Int = modelDataPacket.size - 1 + 6 + 128

    override val remotePort: Int = 3289

    override val localPort: Int = 43602

    override suspend fun deviceBuilder(): ScannerDeviceItem? {
        val socket = this.socket
        receive(socket, ipDataPacketSize)
        // Skip replies that do not carry the expected header and response code
        if (!data.copyOfRange(0, 5).contentEquals(ipDataPacket.copyOfRange(0, 5))) return null
        // Any value other than 23 returns null before the second reply is read.
        if (data[13].toInt() != 23) return null

        // Unlike the Bixolon path, the IP is taken from the UDP sender and not from the payload.
        val ip = packet.address.hostAddress
        val mac = receiveMac()
        val maker = receiveMaker()
        val socket2 = this.socket
        // The MAC and maker are read before this second receive and the model after it, so each
        // comes from the reply current at that point. Moving these calls would make them read from
        // the other packet.
        receive(socket2, modelDataPacketSize)
        val model = receiveModel()
        val deviceType = ScannerDeviceType.EPSON
        val deviceAddress = DeviceAddress(ip, 9100)
        val kitchenDeviceType = KitchenDeviceType.PRINTER
        val displayName = "epson-${mac}"
        // The lookup key pairs the maker with the model parsed from the second reply.
        val ticketDeviceDescription = ticketPrinterSettingsDictionary.getByDeviceID(
            TicketDeviceDescription(maker, model)
        )

        return ScannerDeviceItem(
            name = maker,
            model = model,
            scannerDeviceType = deviceType,
            deviceAddress = deviceAddress,
            deviceType = kitchenDeviceType,
            deviceDescription = ticketDeviceDescription,
            mac = mac, deviceId = displayName
        )
    }
}
