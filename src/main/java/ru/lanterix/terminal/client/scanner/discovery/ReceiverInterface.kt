/*
 * receive fills the packet and data properties from one datagram. The other members, mostly
 * abstract, return the device's maker, model, IP, MAC and similar fields, with fixed defaults for
 * serial number, firmware, time and socket address.
 */
package ru.lanterix.terminal.client.scanner.discovery

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.time.OffsetDateTime
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.springframework.stereotype.Component
import ru.lanterix.terminal.client.api.ticketPrinters.KdsNoConnectionException

@Component
interface ReceiverInterface {

    var data: ByteArray
    var size: Int
    var packet: DatagramPacket

    fun receiveMaker(): String

    @Throws(KdsNoConnectionException::class)
    fun receiveModel(): String

    fun receiveSerialNumber(): String {
        return "DEVICE"
    }

    fun receiveFirmware(): String {
        return "DEVICE"
    }

    fun receiveIp(): String

    fun receiveMac(): String

    /**
     * Defaults to the moment of this call, not the moment the packet arrived.
     */
    fun receiveDateTime(): OffsetDateTime {
        return OffsetDateTime.now()
    }

    val localPort: Int

    fun getSocketAddress(): InetAddress {
        return InetAddress.getByName("127.0.0.1")
    }

    suspend fun receive(socket: DatagramSocket, size: Int) {
        packet = DatagramPacket(ByteArray(size), size, getSocketAddress(), localPort)
        // Throws CancellationException if the coroutine has been cancelled, before the thread
        // blocks.
        coroutineContext.ensureActive()
        // Runs the blocking receive on the IO dispatcher so the caller's thread is not held.
        withContext(Dispatchers.IO) {
            // Принимаем ответ (блокировка до приёма)
            socket.receive(packet)
        }
        // Сохраняем принятые данные
        data = packet.data
    }
}
