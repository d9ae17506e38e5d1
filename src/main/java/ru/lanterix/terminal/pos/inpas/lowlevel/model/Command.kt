package ru.lanterix.terminal.pos.inpas.lowlevel.model

/**
 * One frame on the INPAS wire, as InpasByteCoder encodes and decodes it.
 */
interface Command
