/*
 * Exposes the Atol service's cash-in operation as a two-argument function value, passing the
 * nullable address and the amount straight through.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.math.BigDecimal

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.common.DeviceAddress

class CashIncomeFunction(private val service: AtolService): (DeviceAddress?, BigDecimal) -> Mono<Int> {
    override fun invoke(address: DeviceAddress?, amount: BigDecimal): Mono<Int> {
        return service.cashIn(address, amount)
    }
}
