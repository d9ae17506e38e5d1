/*
 * Turns one discovery reply from a Bixolon printer into a ScannerDeviceItem. The class extends
 * BasicDiscovery for the socket and receive step. It delegates each ReceiverInterface member it
 * does not override to the injected BixolonReceiver bean, so the parse calls in deviceBuilder read
 * the reply that receive last stored there. Only one reply is read: there is no model packet, and
 * maker and model are fixed values.
 */
package ru.lanterix.terminal.client.scanner.discovery.bixolon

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
class BixolonTicketPrinterDiscovery(
    @Qualifier("BixolonReceiver") val bixolonReceiver: ReceiverInterface,
    scannerHolder: ScannerHolder,
    val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary
) : BasicDiscovery(scannerHolder), ReceiverInterface by bixolonReceiver {

    // ASCII "FIND"
    override val ipDataPacket: ByteArray = byteArrayOf(
        70,
        73,
        78,
        68
    )

    /**
     * Reply length to read. It must reach byte 27, because the receiver reads six bytes from
     * offset 15 and four from offset 23.
     */
    override val ipDataPacketSize: Int = 30

    /**
     * No model query is sent, so the model reply size below is null as well.
     */
    override val modelDataPacket: ByteArray? = null

    override val modelDataPacketSize: Int? = null

    override val remotePort: Int = 48781

    override val localPort: Int = 48780

    override suspend fun deviceBuilder(): ScannerDeviceItem {
        val socket = this.socket
        receive(socket, ipDataPacketSize)

        val ip = receiveIp()
        val mac = receiveMac()
        val displayName = "bixolon-${mac}"
        val deviceType = ScannerDeviceType.BIXOLON
        // The port is fixed at 9100 and is not read from the reply.
        val deviceAddress = DeviceAddress(ip, 9100)
        val kitchenDeviceType = KitchenDeviceType.PRINTER
        val maker = receiveMaker()
        val model = receiveModel()
        // Maker and model are both the constant "BIXOLON", so every Bixolon printer looks up the
        // same key and gets the same settings description.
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
