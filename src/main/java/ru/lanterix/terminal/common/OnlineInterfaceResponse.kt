/*
 * Wraps the online interface entries, with an optional sync time, as a dictionary response.
 */
package ru.lanterix.terminal.common

import java.time.LocalDateTime

data class OnlineInterfaceResponse(
    val items: List<OnlineInterfaceItem>,
    override val syncTime: LocalDateTime? = null
) : DictionaryResponseInterface
