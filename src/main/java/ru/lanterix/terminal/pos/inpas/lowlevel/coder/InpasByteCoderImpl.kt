/*
 * Converts terminal protocol commands to and from raw bytes. encode builds a byte array in one
 * call. decode pulls bytes one at a time through a suspending callback, so it reads exactly as
 * many as the frame header announces. Both frame kinds share one field layout: a one-byte key, a
 * two-byte little-endian length, then the value encoded in Windows-1251. Every frame ends with a
 * CRC16 over all earlier bytes, low byte first. On receive, a checksum mismatch yields
 * DamagedMessage instead of throwing.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.coder

import ru.lanterix.slf4j.Logger
import ru.lanterix.slf4j.info
import ru.lanterix.slf4j.debug
import ru.lanterix.terminal.pos.extensions.WINDOWS_1251
import ru.lanterix.terminal.pos.extensions.bitInt
import ru.lanterix.terminal.pos.extensions.getShortByte
import ru.lanterix.terminal.pos.extensions.toReadable
import ru.lanterix.terminal.pos.inpas.lowlevel.controlsum.CRC16
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Command
import ru.lanterix.terminal.pos.inpas.lowlevel.model.DamagedMessage
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Disconnect
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Failed
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Message
import ru.lanterix.terminal.pos.inpas.lowlevel.model.PartMessage
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Success

/**
 * Holds no state besides the logger, so one instance can serve both directions.
 */
internal class InpasByteCoderImpl(
    logTag: String
) : InpasByteCoder {
    private val logger = Logger(logTag)

    override suspend fun decode(receiveByte: suspend () -> Byte): Command {
        // The first byte alone picks the branch. A byte not listed below makes error throw
        // IllegalStateException, and nothing further is read.
        val commandByte = receiveByte()
        logger.info { "RCV> commandByte: ${commandByte.toReadable()}" }
        // 0x02 сообщение, 0x01 составное сообщение, 0x06 ACK, 0x15 NAK
        val command: Command = when(commandByte.toInt()) {
            0x02 -> parseBytesToMessage(receiveByte)
            0x01 -> parseBytesToPartMessage(receiveByte)
            0x06 -> Success
            0x15 -> Failed
            else -> error("Unknown command $commandByte")
        }
        logger.info { "Received bytes are decoded" }
        return command
    }

    override fun encode(command: Command): ByteArray {
        // Single-byte control commands carry no length or checksum. Any other Command subtype,
        // DamagedMessage included, throws here.
        val bytes = when (command) {
            is Message -> parseMessageToBytes(command)
            is PartMessage -> parsePartMessageToBytes(command)
            is Disconnect -> byteArrayOf(0x04)
            is Failed -> byteArrayOf(0x15)
            is Success -> byteArrayOf(0x06)
            else -> error("Illegal command $command")
        }
        logger.info { "SEND> ${bytes.toReadable()}" }
        return bytes
    }

    /**
     * Example: key 1 with value "AB" becomes 01 02 00 41 42, assuming getShortByte splits 2 into
     * low 2 and high 0. The length counts encoded bytes, not characters. Calling toByte on the key
     * keeps only its low 8 bits.
     */
    private fun toByteList(entry: Map.Entry<Int, String>): List<Byte> {
        val list = mutableListOf<Byte>()
        val bytes = entry.value.toByteArray(Charsets.WINDOWS_1251)
        val lengthBitInt = bytes.size.getShortByte()
        list += entry.key.toByte()
        list += lengthBitInt.low
        list += lengthBitInt.high
        list += bytes.toList()
        return list
    }

    /**
     * Fields are emitted in the map's iteration order, with no separator between them.
     */
    private fun toByteList(fields: Map<Int, String>): List<Byte> {
        val list = mutableListOf<Byte>()
        fields.entries.forEach {
            list += toByteList(it)
        }
        return list
    }

    // 0x02 Код сообщения
    // XXXX Длина пакета
    // nn Код поля
    // XXXX Длина поля
    // ------ Данные поля
    // XXXX Контрольная сумма CRC16 по всем байтам сообщения, кроме самой суммы
    private fun parseMessageToBytes(message: Message): ByteArray {
        // The packet length counts only the field bytes and excludes the code, length and checksum
        // bytes. A single "AB" field therefore gives 02 05 00 01 02 00 41 42, followed by the CRC.
        val list = mutableListOf<Byte>()
        list += 0x02.toByte()
        val packages = toByteList(message.fields)
        val length = packages.size.getShortByte()
        list += length.low
        list += length.high
        list += packages
        // The checksum must be computed after the code and length bytes are appended, because it
        // covers them too.
        val sum = CRC16.compute(list.toByteArray()).getShortByte()
        list += sum.low
        list += sum.high
        return list.toByteArray()
    }

    // 0x01 Код сообщения
    // XXXX Длина пакета
    // nn Код поля
    // XXXX Длина поля
    // ------ Данные поля
    // XXXX Контрольная сумма CRC16 по всем байтам сообщения, кроме самой суммы
    private fun parsePartMessageToBytes(message: PartMessage): ByteArray {
        // Header fields and body fields are written back to back after one combined length, with
        // no separate header length.
        val list = mutableListOf<Byte>()
        list += 0x01.toByte()
        val headerPackages = toByteList(message.header)
        val packages = toByteList(message.fields)
        val length = (headerPackages.size + packages.size).getShortByte()
        list += length.low
        list += length.high
        list += headerPackages
        list += packages
        val sum = CRC16.compute(list.toByteArray()).getShortByte()
        list += sum.low
        list += sum.high
        return list.toByteArray()
    }

    /**
     * The bytes must be received strictly in wire order: length low, length high, payload, then
     * checksum low and high.
     */
    private suspend fun parseBytesToMessage(receive: suspend () -> Byte): Command {
        val messageByte = 0x02.toByte()
        val writeByte = receive()
        logger.info { "RCV> lowLength: ${writeByte.toReadable()}" }
        val readByte = receive()
        logger.info { "RCV> highLength: ${readByte.toReadable()}" }
        // bitInt is called with the high byte first and the low byte second, although the low byte
        // arrives first.
        val length = bitInt(readByte, writeByte)
        logger.info { "length: $length" }
        val packages = ByteArray(length)
        repeat(length) { packages[it] = receive() }
        logger.info { "RCV> packages: ${packages.toReadable()}" }
        val lowSum = receive()
        logger.info { "RCV> lowSum: ${lowSum.toReadable()}" }
        val highSum = receive()
        logger.info { "RCV> highSum: ${highSum.toReadable()}" }
        val expectedSum = bitInt(highSum, lowSum)
        logger.debug { "expectedSum: $expectedSum" }
        val headerPackages = mutableListOf<Byte>()
        headerPackages += messageByte
        headerPackages += writeByte
        headerPackages += readByte
        headerPackages += packages.toList()
        // The code and length bytes are rebuilt exactly as received, so the CRC matches the range
        // the sender covered.
        val actualSum = CRC16.compute(headerPackages.toByteArray())
        logger.debug { "actualSum: $actualSum" }

        // Returning before parsing keeps corrupted payloads from reaching the field parser.
        if (actualSum != expectedSum) return DamagedMessage
        val fields = parseBytesToFields(packages)
        return Message(fields)
    }

    /**
     * Works on an already-checked buffer and does not suspend. A truncated field makes nextByte
     * throw NoSuchElementException.
     */
    private fun parseBytesToFields(packages: ByteArray): Map<Int, String> {
        val fields = mutableMapOf<Int, String>()
        val iterator = packages.iterator()
        while (iterator.hasNext()) {
            val key = iterator.nextByte()
            val lowLength = iterator.nextByte()
            val highLength = iterator.nextByte()
            val length = bitInt(highLength, lowLength)
            val valueBytes = ByteArray(length)
            repeat(length) { valueBytes[it] = iterator.nextByte() }
            val value = String(valueBytes, Charsets.WINDOWS_1251)
            // If a key repeats, the later value overwrites the earlier one. Calling toInt on a
            // signed byte turns keys above 0x7F into negative numbers.
            fields[key.toInt()] = value
        }
        return fields
    }

    /**
     * After the overall length, this frame carries a second two-byte length for the header block.
     * The header bytes are read before the field bytes.
     */
    private suspend fun parseBytesToPartMessage(receive: suspend () -> Byte): Command {
        val messageByte = 0x01.toByte()
        val writeLowByte = receive()
        logger.info { "RCV> lowLength: ${writeLowByte.toReadable()}" }
        val readHighByte = receive()
        logger.info { "RCV> highLength: ${readHighByte.toReadable()}" }
        val length = bitInt(readHighByte, writeLowByte)
        logger.info { "length: $length" }
        val writeHeaderLowByte = receive()
        logger.info { "RCV> lowHeaderLength: ${writeHeaderLowByte.toReadable()}" }
        val readHeaderHighByte = receive()
        logger.info { "RCV> highHeaderLength: ${readHeaderHighByte.toReadable()}" }
        val headerLength = bitInt(readHeaderHighByte, writeHeaderLowByte)
        logger.info { "headerLength: $headerLength" }
        val headerPackages = ByteArray(headerLength)
        repeat(headerLength) { headerPackages[it] = receive() }
        logger.info { "RCV> headerPackages: ${headerPackages.toReadable()}" }
        // Here length sizes only the field block, since the header block was sized separately
        // above.
        val packages = ByteArray(length)
        repeat(length) { packages[it] = receive() }
        logger.info { "RCV> packages: ${packages.toReadable()}" }
        val lowSum = receive()
        logger.info { "RCV> lowSum: ${lowSum.toReadable()}" }
        val highSum = receive()
        logger.info { "RCV> highSum: ${highSum.toReadable()}" }
        val expectedSum = bitInt(highSum, lowSum)
        logger.info { "expectedSum: $expectedSum" }
        val body = mutableListOf<Byte>()
        body += messageByte
        body += writeLowByte
        body += readHighByte
        body += writeHeaderLowByte
        body += readHeaderHighByte
        body += headerPackages.toList()
        body += packages.toList()
        // The checksum covers the code byte, both length pairs and both blocks, in the order they
        // were received.
        val actualSum = CRC16.compute(body.toByteArray())
        logger.info { "actualSum: $actualSum" }
        // The header and the fields are parsed into separate maps only after the checksum has been
        // verified.
        if (actualSum != expectedSum) return DamagedMessage
        val headerFields = parseBytesToFields(headerPackages)
        val fields = parseBytesToFields(packages)
        return PartMessage(headerFields, fields)
    }
}
