/*
 * Serves HTTP endpoints under /crmCustomer that find, authorize, create and update CRM customers
 * through CrmCustomerService, and turns each external customer into the terminal CrmCustomer
 * model. Each conversion first builds a map from offer account type guids to special set ids with
 * getAccountTypeGuidToSpecialSetId, which queries SpecialSetDocumentRepository. An update is sent
 * to the CRM service, the customer is read back, and then the matching customer snapshots in the
 * live documents of the current order are rewritten and saved. CommonException is answered with
 * 400 and UnknownCrmCustomerException with 404.
 */
package ru.lanterix.terminal.client.api.crmCustomer

import java.util.UUID

import kotlinx.coroutines.reactor.awaitSingleOrNull

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.CrmCustomerService
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalAccountTypeType
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomer
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomerContactMethod
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomerCreateUpdateModel
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomerToken
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomerType
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.AuthorizeCustomerRequest
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.CustomerToken
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.GetCustomerRequest
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.GetCustomersRequest
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.order.OrdersService
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.crmCustomer.ContactValueRequest
import ru.lanterix.terminal.crmCustomer.CreateCrmCustomerResponse
import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.crmCustomer.TokenValueRequest

/**
 * backofficeClient is also passed to BackOfficeAccessController, which this controller extends.
 * The repositories and OrdersService are used only to keep order snapshots and special set lookups
 * in step with CRM data.
 */
@RestController
@RequestMapping("/crmCustomer")
class CrmCustomerController(
    override val backofficeClient: BackofficeWebClientService,
    val replicationService: ReplicationService,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val ordersService: OrdersService,
    val crmCustomerService: CrmCustomerService,
    val specialSetDocumentRepository: SpecialSetDocumentRepository,
) : BackOfficeAccessController(backofficeClient) {

    /**
     * Has no request mapping. It reads one customer and builds the special set map from that
     * customer's accounts alone.
     */
    suspend fun getCustomerById(customerId: String): CrmCustomer {
        val externalCustomer = this.crmCustomerService.getCustomer(
            GetCustomerRequest(customerId)
        )

        return externalCustomer.toTerminalCrmCustomer(
            getAccountTypeGuidToSpecialSetId(listOf(externalCustomer))
        )
    }

    suspend fun authorizeCustomerById(customerId: String): CrmCustomer {
        // The customer id is sent as the token value, together with the fixed "manual" and "guid"
        // arguments and the customer type.
        val externalCustomer = this.crmCustomerService.authorizeCustomer(
            AuthorizeCustomerRequest(
                listOf(ExternalCrmCustomerType.customer),
                CustomerToken(
                    customerId,
                    "manual",
                    "guid"
                )
            )
        )

        return externalCustomer.toTerminalCrmCustomer(
            getAccountTypeGuidToSpecialSetId(listOf(externalCustomer))
        )
    }

    /**
     * When page or size is missing, the defaults 0 and 100 apply, so the non-null assertions below
     * hold for requests that omit them.
     */
    @PostMapping("/findCrmCustomersByContact")
    suspend fun findCrmCustomersByContact(
        @RequestBody request: ContactValueRequest,
        @RequestParam(defaultValue = "0", required = false) page: Int? = 0,
        @RequestParam(defaultValue = "100", required = false) size: Int? = 100
    ): List<CrmCustomer> {
        val query = request.contactValue
        val types = listOf(ExternalCrmCustomerType.customer)

        // The fourth argument is page times size: page 2 with size 100 gives 200. One special set
        // map is built for the whole result page and is shared by every customer in it.
        return this.crmCustomerService.getCustomers(
            GetCustomersRequest(query, types, size!!, page!! * size)
        ).customers.let { customers ->
            val accountTypeGuidToSpecialSetId = getAccountTypeGuidToSpecialSetId(customers)
            customers.map { customer ->
                customer.toTerminalCrmCustomer(accountTypeGuidToSpecialSetId)
            }
        }
    }

    @PostMapping(
        produces = ["application/json"],
        value = ["/getCrmCustomerIdByToken"]
    )
    /**
     * The token is authorized with the "card" argument. The resulting id is wrapped in literal
     * double quotes so the plain String body reads as a JSON string. The call throws if the
     * converted customer has no id.
     */
    suspend fun getCrmCustomerIdByToken(
        @RequestBody request: TokenValueRequest
    ): String {
        val token = request.tokenValue

        return "\"${
            this.crmCustomerService.authorizeCustomer(
                AuthorizeCustomerRequest(
                    listOf(ExternalCrmCustomerType.customer),
                    CustomerToken(
                        token,
                        "manual",
                        "card"
                    )
                )
            ).let { it.toTerminalCrmCustomer(getAccountTypeGuidToSpecialSetId(listOf(it))).id!! }
        }\""
    }

    @PostMapping("/{customerId}")
    suspend fun updateCrmCustomer(
        @PathVariable customerId: String,
        @RequestBody customerRequest: CrmCustomer,
    ): CrmCustomer {
        var externalCustomer: ExternalCrmCustomer? = null
        // The stored customer is read only when the request lacks version or originType. The
        // missing values are then taken from it, so a request that carries both costs one CRM call
        // fewer.
        if (customerRequest.version == null || customerRequest.originType == null) {
            externalCustomer = crmCustomerService.getCustomer(GetCustomerRequest(customerId))
        }

        this@CrmCustomerController.crmCustomerService.updateOrCreateCustomer(
            ExternalCrmCustomerCreateUpdateModel(
                customerGuid = customerRequest.id,
                version = customerRequest.version ?: externalCustomer!!.version,
                originType = customerRequest.originType ?: externalCustomer!!.originType,
                firstName = customerRequest.firstName,
                middleName = customerRequest.middleName,
                lastName = customerRequest.lastName,
                sex = customerRequest.sex,
                dateOfBirth = customerRequest.dateOfBirth,
                comment = customerRequest.comment,
                discountValue = customerRequest.discountValue,
                tokens = customerRequest.tokens.map {
                    // Tokens and contact methods are copied field by field. An empty list in the
                    // request is sent as an empty list.
                    ExternalCrmCustomerToken(
                        it.key,
                        it.entry,
                        it.type
                    )
                },
                contactMethods = customerRequest.contactMethods.map {
                    ExternalCrmCustomerContactMethod(
                        it.type,
                        it.value
                    )
                },
            )
        )

        // The customer is read back after the write, so the response shows what the CRM service
        // stored, not the request body.
        return this@CrmCustomerController.crmCustomerService.getCustomer(
            GetCustomerRequest(customerId)
        ).let {
            it.toTerminalCrmCustomer(
                getAccountTypeGuidToSpecialSetId(listOf(it))
            )
        }.also {
            // Any error from the snapshot update reaches the caller, including
            // UnknownCrmCustomerException when no live document of the current order holds this
            // customer or when there is no current order. The CRM write above has already been
            // sent by then.
            updateCrmCustomersOfCurrentOrder(it).awaitSingleOrNull()
        }
    }

    /**
     * Only documents of the current order that are not removed are considered. A document matches
     * when its main snapshot or any per-role snapshot has the updated customer's id. An empty
     * match list is turned into UnknownCrmCustomerException instead of a save of nothing.
     */
    private fun updateCrmCustomersOfCurrentOrder(updatedCustomer: CrmCustomer): Mono<CrmCustomer> =
        this.ordersService.currentOrder()
            .flatMapMany { currentOrder ->
                this.orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(currentOrder.id)
            }
            .filter { orderDocument ->
                orderDocument.customerSnapshot?.id == updatedCustomer.id
                        || orderDocument.customerSnapshots.values.any { it?.id == updatedCustomer.id }
            }
            .collectList()
            .filter { it.isNotEmpty() }
            .switchIfEmpty(
                Mono.error(UnknownCrmCustomerException())
            )
            .flatMapMany { affectedOrders ->
                // The main customer snapshot takes precedence over the per-role snapshots
                val oldCustomer = (affectedOrders
                    .firstOrNull { it.customerSnapshot?.id == updatedCustomer.id }
                    ?.customerSnapshot
                    ?: affectedOrders
                        .flatMap { it.customerSnapshots.map { (_, customer) -> customer } }
                        .firstOrNull { it?.id == updatedCustomer.id })!!
                // One replacement snapshot is built from the first matching old snapshot through
                // from. It is then written into every matching slot of every affected document.
                val updatedOldCustomer = oldCustomer.from(updatedCustomer)

                Flux
                    .fromIterable(affectedOrders)
                    .map { doc ->
                        if (doc.customerSnapshot != null && doc.customerSnapshot!!.id == updatedCustomer.id) {
                            doc.customerSnapshot = updatedOldCustomer
                        }

                        // Every role whose snapshot has the customer's id gets the replacement
                        // through setCustomer, so one document can be updated in several roles.
                        for ((role, customer) in doc.customerSnapshots) {
                            if (customer?.id == updatedCustomer.id) {
                                doc.setCustomer(updatedOldCustomer, role)
                            }
                        }

                        // The same document objects are changed in place and then handed to
                        // saveAll as one batch.
                        doc
                    }
            }
            .collectList()
            .flatMapMany { this.orderDocumentV2Repository.saveAll(it) }
            .collectList()
            .map { savedOrders ->
                val oldCustomer = (savedOrders
                    .firstOrNull { it.customerSnapshot?.id == updatedCustomer.id }
                    ?.customerSnapshot
                    ?: savedOrders
                        .flatMap { it.customerSnapshots.map { (_, customer) -> customer } }
                        .firstOrNull { it?.id == updatedCustomer.id })!!
                // This is the snapshot as found in the saved documents, looked up with the same
                // precedence as before the save: the main snapshot first, then the role snapshots.
                oldCustomer
            }

    @PutMapping("")
    suspend fun createCrmCustomer(
        @RequestBody customerRequest: CrmCustomer,
    ): CreateCrmCustomerResponse {
        // The guid is made locally, and it is what the caller gets back. The customer is not read
        // back after creation.
        val guid = UUID.randomUUID().toString()

        // A new customer always starts at version 0 with originType "WT", whatever the request
        // holds for these fields.
        this.crmCustomerService.updateOrCreateCustomer(
            ExternalCrmCustomerCreateUpdateModel(
                customerGuid = guid,
                version = 0,
                originType = "WT",
                firstName = customerRequest.firstName,
                middleName = customerRequest.middleName,
                lastName = customerRequest.lastName,
                sex = customerRequest.sex,
                dateOfBirth = customerRequest.dateOfBirth,
                comment = customerRequest.comment,
                discountValue = customerRequest.discountValue,
                tokens = customerRequest.tokens.map {
                    ExternalCrmCustomerToken(
                        it.key,
                        it.entry,
                        it.type
                    )
                },
                contactMethods = customerRequest.contactMethods.map {
                    ExternalCrmCustomerContactMethod(
                        it.type,
                        it.value
                    )
                },
            )
        )

        return CreateCrmCustomerResponse(guid)
    }

    /**
     * This keeps the fields produced by toMap and adds "source" = "crm" to the 400 body.
     */
    @ExceptionHandler(CommonException::class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    override fun handleCommonException(e: CommonException): Map<String, String> =
        e.toMap() + mapOf("source" to "crm")

    @ExceptionHandler(UnknownCrmCustomerException::class)
    @ResponseStatus(
        value = HttpStatus.NOT_FOUND, reason = "UnknownCrmCustomerException"
    )
    /**
     * The body is empty. The 404 status and its reason come from the annotation.
     */
    fun handleUnknownCrmCustomerException() {
    }

    // Maps each offer account type guid to the special set bound to the numeric suffix of that guid
    private suspend fun getAccountTypeGuidToSpecialSetId(
        customers: List<ExternalCrmCustomer>
    ) = customers
        .flatMap {
            // Only OFFER accounts count. The value is the number after the last hyphen of the
            // guid, so "a-b-17" gives 17 and "a-b-x" gives null. When two accounts share a guid,
            // toMap keeps the later one.
            it.accounts
                .filter { account -> account.accountType.type == ExternalAccountTypeType.OFFER }
                .map { account ->
                    account.accountType.accountGuid to account.accountType.accountGuid
                        .substringAfterLast("-")
                        .toIntOrNull()
                }
        }
        .toMap()
        .let { map ->
            val specialOfferAccountTypeIdToSpecialSetId = specialSetDocumentRepository
                .findAllByNullableSpecialOfferAccountTypeIdIn(
                    map.values.filterNotNull()
                )
                .collectList()
                .awaitSingleOrNull()
                ?.associate {
                    // associate keeps the last set when two sets share a
                    // specialOfferAccountTypeId. A set without an id makes the assertion throw.
                    it.specialOfferAccountTypeId to it.id!!
                } ?: mapOf<Int?, Int?>()

            // A guid maps to null when its suffix is not numeric or when no special set is bound
            // to that number.
            map.mapValues { (_, specialOfferAccountTypeId) ->
                specialOfferAccountTypeIdToSpecialSetId[specialOfferAccountTypeId]
            }
        }
}
