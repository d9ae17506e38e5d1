/*
 * Builds a bonus payment transaction for an order. It loads the order's preorder, picks the
 * customer whose bonus accounts include the requested account type, and places a debit hold for
 * the requested amount against that preorder. It then returns a PaymentTransaction that carries
 * the hold's bonus transaction id. The customer is the first snapshot, in the map's iteration
 * order, that has a matching account, and null snapshots are skipped. Other fields come from the
 * request and the payment type document.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import java.util.UUID

import kotlinx.coroutines.reactor.awaitSingleOrNull

import ru.lanterix.terminal.client.api.PreorderNotFoundException
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.AccountTypeHoldModel
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.CrmCustomerTokenHoldModel
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.DebitHoldRequest
import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.api.order.exceptions.CustomerNotFoundException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.orders.PaymentTransaction

/**
 * Holds the inputs for a single build call, and the controller gives access to the preorder
 * repository and the hold service.
 */
internal class BonusPaymentTransactionBuilder(
    private val ordersController: OrdersControllerV2,
    private val orderDocumentV2: OrderDocumentV2,
    private val transactionRequest: AddPaymentTransactionRequest,
    private val paymentTypeDocument: PaymentTypeDocument
) {
    suspend fun build(): PaymentTransaction {
        // The preorder is looked up by the order's id. An empty result throws
        // PreorderNotFoundException before any customer search or hold happens.
        val preorder = ordersController.preorderInfoDocumentRepository.findTopBySubOrderIdOrderByLocalPrintDateDesc(orderDocumentV2.id).awaitSingleOrNull()
            ?: throw PreorderNotFoundException("order")
        // the customer who holds a bonus account of the requested account type
        val customerId = orderDocumentV2.customerSnapshots.entries.firstOrNull { customerEntry ->
            customerEntry.value?.bonusAccounts?.any { bonusAccount -> bonusAccount.accountType.guid == transactionRequest.accountTypeGuid } == true
        }?.value?.id ?: throw CustomerNotFoundException()
        // The hold is placed only after the preorder and customer are both resolved.
        // accountTypeGuid must be non-null here, or `!!` throws before the hold. The hold's date
        // is the local time at the moment of the call.
        val debitHoldResponse = ordersController.crmCustomerBonusHoldService.debitHold(
            DebitHoldRequest(
                date = LocalDateTime.now(),
                precheck = preorder.id,
                accountType = AccountTypeHoldModel(transactionRequest.accountTypeGuid!!),
                customerToken = CrmCustomerTokenHoldModel(customerId, "guid", "guid"),
                amount = transactionRequest.value
            )
        )

        // The id is a fresh random UUID. posPayment is null and orderBeforePayment is false, so
        // bonus payments never use the table scheme's setting.
        return PaymentTransaction(
            id = UUID.randomUUID().toString(),
            paymentTypeId = transactionRequest.paymentTypeId,
            paymentMechanism = paymentTypeDocument.paymentMechanism,
            value = transactionRequest.value,
            accountTypeGuid = transactionRequest.accountTypeGuid,
            guestTransactionInfo = transactionRequest.guestTransactionInfo,
            paymentTypeName = paymentTypeDocument.name,
            partialAllowed = paymentTypeDocument.partialAllowed,
            requireCustomerConfirmation = paymentTypeDocument.requireCustomerConfirmation,
            operationType = paymentTypeDocument.operationType,
            customerType = paymentTypeDocument.customerType,
            requireConfirmation = paymentTypeDocument.requireConfirmation,
            posPayment = null,
            bonusTransactionId = debitHoldResponse.bonusTransactionId,
            orderBeforePayment = false
        )
    }
}
