/*
 * Turns one UDP reply from a network printer into a ScannerDeviceItem. The receive step, data and
 * the field readers are forwarded to the SamsReceiver bean through class delegation. The socket,
 * request bytes and ports come from the overrides at the end of the class. The device ID is built
 * from the MAC, and the description is looked up from maker and model.
 */
package ru.lanterix.terminal.client.scanner.discovery.sams4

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
class SamsDiscovery (
    @Qualifier("SamsReceiver") val samsReceiver: ReceiverInterface,
    scannerHolder: ScannerHolder,
    val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary
): BasicDiscovery(scannerHolder), ReceiverInterface by samsReceiver {

    override suspend fun deviceBuilder(): ScannerDeviceItem? {
        // Runs first because every reader below parses the delegate's data or packet, both
        // lateinit.
        receive(socket, ipDataPacketSize)

        // Byte 2 is signed, so 0x00 and any value from 0x80 up give null and no device is built.
        if (data[2] < 1) return null
        val ip          = receiveIp()
        val mac         = receiveMac()
        val maker       = receiveMaker()
        val model       = receiveModel()
        val type        = ScannerDeviceType.SAMS4
        // Pairs the reported IP with port 9100; itemId then becomes, for example,
        // sam4s-00:11:22:33:44:55.
        val address     = DeviceAddress(ip, 9100)
        val kitchenType = KitchenDeviceType.PRINTER
        val itemId      = "sam4s-$mac"
        // Matches on the maker and model pair, so a model name from the network call that differs
        // in spelling changes the result.
        val description = ticketPrinterSettingsDictionary.getByDeviceID( TicketDeviceDescription(maker, model))

        return ScannerDeviceItem(
            model = model,
            name = maker,
            mac = mac,
            scannerDeviceType = type,
            deviceAddress = address,
            deviceType = kitchenType,
            deviceDescription = description,
            deviceId = itemId
        )
    }

    /**
     * Bound to port 2918 when the bean is created; construction throws if that port is already in
     * use.
     */
    override var socket: DatagramSocket = DatagramSocket(2918)
    override val modelDataPacket: ByteArray? = null
    override val modelDataPacketSize: Int? = null
    /**
     * Holds 35 bytes, matching ipDataPacketSize.
     */
    override val ipDataPacket: ByteArray = byteArrayOf(
        0xAA.toByte(), 0xAA.toByte(), 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x55, 0x55
    )
    override val ipDataPacketSize: Int = 35
    override val remotePort: Int = 2918

    override val localPort: Int = 2918
}
