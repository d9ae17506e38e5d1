package ru.lanterix.terminal.pos.inpas

/**
 * The status text a driver operation reports while it runs.
 */
typealias PosDriverStatus = String
