/*
 * Discovers ATOL KKM receipt printers on the network. It reads a reply into the delegated
 * receiver's buffer and rejects replies that are too short. It then asks the receiver for each
 * device field and builds a ScannerDeviceItem from them. Every ReceiverInterface member not
 * overridden here, including data and the receive* queries, is forwarded to the bean qualified as
 * AtolKKMReceiver, so the packet and buffer state live in that receiver.
 */
package ru.lanterix.terminal.client.scanner.discovery.atolKKM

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
class AtolKKMPrinterDiscovery(
    @Qualifier("AtolKKMReceiver") atolKKMReceiver: ReceiverInterface,
    scannerHolder: ScannerHolder,
    val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary
) : BasicDiscovery(scannerHolder), ReceiverInterface by atolKKMReceiver {

    override val remotePort: Int
        get() = 703
    /**
     * This override takes precedence over the receiver's own localPort of 703, because members
     * declared in the class win over interface delegation.
     */
    override val localPort: Int
        get() = 43600

    override val ipDataPacket: ByteArray =
        byteArrayOf(
            0x94.toByte(), 0x55,
            0x21, 0x31, 0x41, 0x49, 0x11, 0x71, 0x81.toByte(),
            0x11, 0x02, 0x12, 0x22, 0x46, 0x42, 0x52,
            0x45, 0x18, 0x84.toByte(), 0x13, 0x52, 0x13, 0x23, 0x33,
            0x50, 0x77, 0x63, 0x4E, 0x83.toByte(), 0x93.toByte(),
            0x04, 0x65, 0x24, 0x34, 0x44, 0x72, 0x64, 0x74,
            0x45, 0x94.toByte(), 0x67, 0x15,
            0x71, 0x35, 0x61, 0x55, 0x69, 0x75, 0x19, 0x54,
            0x06, 0x16, 0x26, 0x75, 0x46, 0x56, 0x66, 0x6E,
            0x86.toByte(), 0x96.toByte(), 0x07, 0x99.toByte(),
            0x35, 0x37, 0x65, 0x57, 0x67, 0x56, 0x74, 0x97.toByte(),
            0x15, 0x68, 0x88.toByte(), 0x38, 0x10, 0x73, 0x68, 0x78,
            0x88.toByte(), 0x84.toByte(), 0x66, 0x19, 0x25, 0x39,
            0x49, 0x59, 0x74, 0x01, 0x89.toByte(), 0x99.toByte()
        )

    /**
     * The expected reply length is the probe bytes plus 14 more, and deviceBuilder recomputes the
     * same sum as magicNumberLength.
     */
    override val ipDataPacketSize: Int
        get() = ipDataPacket.size + 4 + 2 + 1 + 1 + 6

    /**
     * Returns null for a short reply; otherwise every field comes from a receiver query, most of
     * which substitute a default when the device gives no value.
     */
    override suspend fun deviceBuilder(): ScannerDeviceItem? {
        val magicNumberLength: Int = ipDataPacket.size + 4 + 2 + 1 + 1 + 6

        val socket = this.socket
        // The buffer is 100 bytes larger than the expected length so a longer reply still fits,
        // and data is checked right after, so this call must leave the reply there.
        receive(socket, magicNumberLength + 100)

        if (data.size < (magicNumberLength)) return null

        // Each value is queried from the device once, in this order
        val ip = receiveIp()
        // From here on, each of the five queries other than IP and maker blocks on a network call
        // to the device, so building one item waits for all of them in turn.
        val mac = receiveMac()
        val maker = receiveMaker()
        val model = receiveModel()
        val serialNumber = receiveSerialNumber()
        val firmware = receiveFirmware()
        val deviceDatetime = receiveDateTime()

        // The address uses the IP taken from the reply and port 5555, the same port the receiver
        // queries, and an empty serial number yields the deviceId "atol-".
        return ScannerDeviceItem(
            model = model,
            name = maker,
            mac = mac,
            scannerDeviceType = ScannerDeviceType.ATOL_KKM,
            deviceAddress = DeviceAddress(
                ip = ip,
                port = 5555
            ),
            deviceType = KitchenDeviceType.ATOL,
            deviceDescription = ticketPrinterSettingsDictionary.getByDeviceID(
                TicketDeviceDescription(maker, model)
            ),
            serialNumber = serialNumber,
            firmwareVersion = firmware,
            dateTime = deviceDatetime,
            deviceId = "atol-$serialNumber"
        )
    }
}
