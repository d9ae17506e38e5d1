package ru.lanterix.terminal.client.versioning

import kotlin.Pair

import org.springframework.stereotype.Service

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.DeviceInformationService
import ru.lanterix.terminal.common.ApplyResponse

/**
 * Keeps the version in use and the one announced by notifyNewVersion; versions() gives them as
 * (current, new), and new equals current while nothing newer was announced.
 */
@Service
class TerminalVersionServiceImpl(private val deviceInformationService: DeviceInformationService) : TerminalVersionService {

    private var currentVersion: String = deviceInformationService.appVersion
    private var newVersion: String? = null

    override fun applyVersion(): Mono<ApplyResponse> = Mono.fromCallable {
        newVersion?.let { currentVersion = it }
        newVersion = null
        ApplyResponse(currentVersion)
    }

    override fun notifyNewVersion(version: String) {
        newVersion = version
    }

    override fun notifyCurrentVersion(version: String) {
        currentVersion = version
    }

    override fun getAppVersion(): String = deviceInformationService.appVersion

    override fun versions(): Mono<Pair<String, String>> = Mono.fromCallable { Pair(currentVersion, newVersion ?: currentVersion) }
}
