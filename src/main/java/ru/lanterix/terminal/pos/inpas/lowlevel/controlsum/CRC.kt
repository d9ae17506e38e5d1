package ru.lanterix.terminal.pos.inpas.lowlevel.controlsum

/**
 * The checksum comes back as Int; CRC16 keeps it within 0..0xFFFF.
 */
interface CRC {

    /**
     * создание 16-битной контрольной суммы
     */
    fun compute(bytes: ByteArray): Int
}
