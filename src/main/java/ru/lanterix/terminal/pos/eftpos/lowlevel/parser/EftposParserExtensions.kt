package ru.lanterix.terminal.pos.eftpos.lowlevel.parser

/**
 * Низкоуровневый парсер сообщений эквайринга
 */
fun EftposParser(logTag: String): EftposParser = EftposParserImpl(logTag)
