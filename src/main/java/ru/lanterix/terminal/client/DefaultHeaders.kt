/*
 * Appends the terminal's identifying headers to each request. Version, build and platform come
 * from device information, while the terminal id and layer come from application state.
 */
package ru.lanterix.terminal.client

import io.ktor.http.HeadersBuilder

class DefaultHeaders(
    private val service: BackofficeWebClientService,
) : (HeadersBuilder) -> Unit {
    override operator fun invoke(headers: HeadersBuilder) {
        headers.append("QR-Terminal-Version", service.deviceInformationService.appVersion)
        headers.append("QR-Terminal-Build", service.deviceInformationService.buildVersion)
        // A missing terminal id or layer is sent as "unknown", so the header is always present.
        headers.append("QR-Terminal-Id", service.applicationState.terminalId ?: "unknown")
        headers.append("QR-Terminal-Layer", service.applicationState.layer ?: "unknown")
        headers.append("QR-Terminal-Platform", service.deviceInformationService.appPlatform)
    }
}
