/*
 * Turns a list of CRM customers into a Flux that emits them in list order, completing at once when
 * the list is empty.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import reactor.core.publisher.Flux
import ru.lanterix.terminal.crmCustomer.CrmCustomer

private object CustomerPromoCodesPublisher : Function1<List<CrmCustomer>, Publisher<out CrmCustomer>> {
    override fun invoke(p1: List<CrmCustomer>): Publisher<out CrmCustomer> = Flux.fromIterable(p1)
}
