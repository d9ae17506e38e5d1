package ru.lanterix.terminal.ticket

/**
 * Singleton selecting font B, rendered as "FONT B END".
 */
internal object FontB : Font()
