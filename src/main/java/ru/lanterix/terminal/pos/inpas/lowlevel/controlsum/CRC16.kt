/*
 * Computes a 16-bit CRC, MSB first, from a 256-entry lookup table. The table is built once per
 * instance from the polynomial (default 0x8005). The CRC starts at 0 and is returned with its two
 * bytes swapped.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.controlsum

internal class CRC16(private val polynomial: Int = 0x8005) : CRC {

    /**
     * The companion delegates to a default-polynomial instance, so CRC16.compute(bytes) works
     * without creating an instance.
     */
    companion object : CRC by CRC16()

    private val crcTable: IntArray

    init {
        val table = IntArray(256)
        for (i in 0..0xff) {
            // вычисляем значение  crc для очередного байта
            var crc = i shl 8
            val bitsStub = 8
            for (bit in 0 until bitsStub) {
                crc = if (crc and 0x8000 != 0) {
                    crc shl 1 xor polynomial
                } else {
                    crc shl 1
                }
            }
            // Entries can keep bits above 16: table[1] is 0x18005. compute masks the extra bits
            // off.
            table[i] = crc
        }
        crcTable = table
    }

    /**
     * метод расчёта контрольной суммы
     */
    override fun compute(bytes: ByteArray): Int {
        var crc = 0
        for (byte in bytes) {
            // The 0xff mask keeps the index in 0..255, because byte.toInt() sign-extends. For
            // example, byte -1 becomes 0xff. The 0xffff mask keeps the CRC at 16 bits.
            crc = crcTable[ (crc shr 8 xor byte.toInt()).and(0xff) ].
            xor(crc shl 8).and(0xffff)
        }
        // Swaps the bytes, so 0x1234 becomes 0x3412. Empty input returns 0.
        return crc shr 8 or (crc shl 8).and(0xffff)
    }
}
