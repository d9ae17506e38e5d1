package ru.lanterix.terminal.client.scanner.discovery.atolKKM

import java.time.OffsetDateTime
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.common.DeviceAddress

// The register's own answers (MAC, model, serial number, firmware, clock) come through the ATOL driver, which
// AtolService does not hold yet. Until it declares these members (members win over these extensions), a register
// found answers nothing here and AtolKkmPrinterReceiver's fallbacks apply.

fun AtolService.macAddress(address: DeviceAddress): Mono<String> = Mono.empty()

fun AtolService.modelName(address: DeviceAddress): Mono<String> = Mono.empty()

fun AtolService.serialNumber(address: DeviceAddress): Mono<String> = Mono.empty()

fun AtolService.firmwareVersion(address: DeviceAddress): Mono<String> = Mono.empty()

fun AtolService.dateTime(address: DeviceAddress): Mono<OffsetDateTime> = Mono.empty()
