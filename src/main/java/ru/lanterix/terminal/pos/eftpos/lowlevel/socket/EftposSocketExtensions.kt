/*
 * Factory functions that return an EftposSocketImpl as the EftposSocket interface.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.socket

import ru.lanterix.terminal.pos.eftpos.lowlevel.parser.EftposParser

fun EftposSocket(
    parser: EftposParser,
    logTag: String,
): EftposSocket = EftposSocketImpl(
    parser = parser,
    logTag = logTag,
)

/**
 * Creates a parser with the same log tag, then delegates to the two-argument factory.
 */
fun EftposSocket(
    logTag: String,
): EftposSocket = EftposSocket(
    parser = EftposParser(logTag),
    logTag = logTag,
)
