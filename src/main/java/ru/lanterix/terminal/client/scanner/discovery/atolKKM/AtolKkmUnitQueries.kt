package ru.lanterix.terminal.client.scanner.discovery.atolKKM

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.common.DeviceAddress

// The register's MAC address is not among the answers of AtolService's driver calls (its status query gives model,
// serial number, firmware and clock, which AtolService answers itself). Until it declares this member (members win
// over extensions), a register found answers no MAC here and AtolKkmPrinterReceiver's fallback applies.

fun AtolService.macAddress(address: DeviceAddress): Mono<String> = Mono.empty()
