/*
 * Broadcasts UDP discovery requests and then, for up to 30 seconds, turns replies into device
 * items through the subclass's deviceBuilder, adding each one whose MAC the scanner holder does
 * not know yet. Subclasses supply the ports and the request payloads. stop closes the shared
 * socket, which also ends the start loop at its next check.
 */
package ru.lanterix.terminal.client.scanner.discovery

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlinx.coroutines.delay
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.stereotype.Service
import ru.lanterix.terminal.client.api.ticketPrinters.KdsNoConnectionException
import ru.lanterix.terminal.client.scanner.ScannerDeviceItem
import ru.lanterix.terminal.client.scanner.ScannerHolder

@Service
abstract class BasicDiscovery(val scannerHolder: ScannerHolder) {

    private val logger: Logger = LoggerFactory.getLogger(this.javaClass.simpleName)

    open var socket = DatagramSocket()

    private val sendTimeout = 30_000

    /**
     * The broadcast target comes from the lanterix.scanner.broadcast system property, or is the
     * limited broadcast address when the property is unset.
     */
    private val mask = System.getProperty("lanterix.scanner.broadcast") ?: "255.255.255.255"

    abstract val localPort: Int

    abstract val remotePort: Int

    abstract val ipDataPacket: ByteArray

    abstract val ipDataPacketSize: Int

    open val modelDataPacket: ByteArray? = null

    open val modelDataPacketSize: Int? = null

    private fun broadcast(
        buffer: ByteArray,
        address: InetAddress = InetAddress.getByName(mask)
    ) {
        // Recreates a socket that stop has closed, so start can run again.
        if (socket.isClosed) {
            socket = DatagramSocket()
        }
        if (!socket.isClosed){
            with(socket) {
                broadcast = true
                send(DatagramPacket(buffer, buffer.size, address, remotePort))
            }
        } else {
            logger.warn("Socket is closed")
        }
    }

    @Throws(KdsNoConnectionException::class)
    abstract suspend fun deviceBuilder(): ScannerDeviceItem?

    /**
     * Рассылает запросы и собирает ответы устройств,
     * пока не истечёт время ожидания или не закроется сокет.
     */
    suspend fun start(
        startTime: Long = System.currentTimeMillis()
    ) {
        /**
         * Отправка запроса
         */
        broadcast(ipDataPacket)
        // Sent only by subclasses that override modelDataPacket.
        if (modelDataPacket != null) {
            broadcast(modelDataPacket!!)
        }
        /**
         * Цикл по принятию ответов
         */
        var scannedDevice: ScannerDeviceItem? = deviceBuilder()
        // Only the last expression inside run decides whether the loop goes on; the first when
        // just adds a device whose MAC is new.
        while (
            when (scannedDevice == null || scannerHolder.checkViaMacAddress(scannedDevice.mac)) {
                true -> false
                false -> scannerHolder.add(scannedDevice)
            }.run {
                // When the receive buffer is empty, the loop waits a second before the next
                // deviceBuilder call.
                when (socket.receiveBufferSize < 1) {
                    true -> delay(1_000)
                    false -> null
                }
                // With startTime 0, looping continues at 29,999 ms and ends at 30,000 ms, or as
                // soon as the socket is closed.
                when (System.currentTimeMillis() - startTime >= sendTimeout || socket.isClosed) {
                    true -> false
                    false -> true
                }
            }
        ) {
            scannedDevice = deviceBuilder()
        }

    }

    fun stop() {
        socket.broadcast = false
        socket.close()
    }
}
