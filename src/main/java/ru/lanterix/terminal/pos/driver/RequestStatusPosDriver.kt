/*
 * Optional driver capability to fetch a transaction by the requestId that payloads can carry.
 */
package ru.lanterix.terminal.pos.driver

import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

interface RequestStatusPosDriver {

    suspend fun requestStatus(requestId: Int, statusCallback: (String) -> Unit): PosDriverPaymentTransaction

}
