package ru.lanterix.terminal.client.api.realKkm.driver

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverEncashmentResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverEncashment
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser

/**
 * A register that takes cash in and out in the name of a user.
 */
interface EncashmentKkmDriver {
    fun encashment(user: KkmDriverUser, encashment: KkmDriverEncashment): Mono<KkmDriverEncashmentResult>
}
