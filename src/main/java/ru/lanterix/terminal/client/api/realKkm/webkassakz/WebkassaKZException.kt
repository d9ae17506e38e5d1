/*
 * Exception type that carries a numeric code and a text as properties.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

class WebkassaKZException(val code: Int, val text: String) : Exception()
