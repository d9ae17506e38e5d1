package ru.lanterix.terminal.ticket

/**
 * Singleton selecting font A, rendered as "FONT A END".
 */
internal object FontA : Font()
