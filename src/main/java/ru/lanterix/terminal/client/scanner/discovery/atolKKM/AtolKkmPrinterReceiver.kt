package ru.lanterix.terminal.client.scanner.discovery.atolKKM

import java.net.DatagramPacket
import java.net.InetAddress
import java.time.OffsetDateTime
import org.springframework.stereotype.Component
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.client.scanner.discovery.ReceiverInterface
import ru.lanterix.terminal.common.DeviceAddress

@Component("AtolKKMReceiver")
class AtolKkmPrinterReceiver(
    val atolService: AtolService
) : ReceiverInterface {

    /**
     * Both lateinit fields must be set before any query that reads them, or the read throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var data: ByteArray
    override lateinit var packet: DatagramPacket

    override var size: Int = 0

    override val localPort: Int
        get() = 703

    /**
     * MAC, serial number and firmware fall back to an empty string when the service yields no
     * value.
     */
    override fun receiveMac() =
        atolService.macAddress(
            DeviceAddress(
                ip = packet.address.hostAddress,
                port = 5555
            )
        ).block() ?: ""

    override fun receiveModel(): String =
        atolService.modelName(
            DeviceAddress(
                ip = packet.address.hostAddress,
                port = 5555
            )
        ).block() ?: "ATOL KKM"

    // Bytes 90..93 of the reply hold the device IPv4 address
    override fun receiveIp(): String =
        InetAddress.getByAddress(data.copyOfRange(90, 94)).toString().substringAfter("/")

    /**
     * The maker equals the default model name, so a failed model query leaves maker and model both
     * "ATOL KKM".
     */
    override fun receiveMaker(): String = "ATOL KKM"

    override fun receiveSerialNumber(): String =
        atolService.serialNumber(
            DeviceAddress(
                ip = packet.address.hostAddress,
                port = 5555
            )
        ).block() ?: ""

    override fun receiveFirmware(): String =
        atolService.firmwareVersion(
            DeviceAddress(
                ip = packet.address.hostAddress,
                port = 5555
            )
        ).block() ?: ""

    /**
     * Without a device time, the local clock's current time is returned, so callers cannot tell it
     * from a real reading.
     */
    override fun receiveDateTime(): OffsetDateTime =
        atolService.dateTime(
            DeviceAddress(
                ip = packet.address.hostAddress,
                port = 5555
            )
        ).block() ?: OffsetDateTime.now()
}
