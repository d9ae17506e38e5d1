package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument

/**
 * Интерфейс сервиса работы с состояниями оборудования
 */
interface HardwareStateServiceInterface {

    /**
     * Деактивировать все [виртуальные ПОС-терминалы][ru.lanterix.terminal.client.database.VirtualPosDeviceDocument]
     * @return список оборудования, которые были деактивированы
     */
    fun deactivateAllVirtualPos(): Mono<List<VirtualPosDeviceDocument>>

    /**
     * Деактивировать все [виртуальные ККМ][ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument]
     * @return список оборудования, которые были деактивированы
     */
    fun deactivateAllVirtualKkm(): Mono<List<VirtualKkmDeviceDocument>>

    /**
     * Деактивировать все [ККМ][ru.lanterix.terminal.client.database.KkmDeviceDocument]
     * @return список оборудования, которые были деактивированы
     */
    fun deactivateAllRealKkm(): Mono<List<KkmDeviceDocument>>

    /**
     * Unlike the deactivateAll* methods, this emits only Unit and reports no affected devices, so
     * completion of the Mono is the only signal that deactivation finished.
     */
    fun deactivateTerminal(): Mono<Unit>
}
