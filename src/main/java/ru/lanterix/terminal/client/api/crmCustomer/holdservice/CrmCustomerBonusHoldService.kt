/*
 * Declares two suspending bonus hold operations, debit and reverse, each taking its own request
 * model and returning the same result response type.
 */
package ru.lanterix.terminal.client.api.crmCustomer.holdservice

import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.DebitHoldRequest
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.HoldResultResponse
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.ReverseHoldRequest

interface CrmCustomerBonusHoldService {

    suspend fun debitHold(debitHoldRequest: DebitHoldRequest): HoldResultResponse

    suspend fun reverse(reverseHoldRequest: ReverseHoldRequest): HoldResultResponse

}
