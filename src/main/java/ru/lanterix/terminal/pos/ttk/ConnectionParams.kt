/*
 * Holds the host name and port number of a connection as one value.
 */
package ru.lanterix.terminal.pos.ttk

data class ConnectionParams(val host: String, val port: Int)
