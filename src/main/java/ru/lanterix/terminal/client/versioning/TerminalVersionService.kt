/*
 * Declares version operations: applying a version reactively, recording new and current version
 * strings, and reading the app version and a pair of version strings.
 */
package ru.lanterix.terminal.client.versioning

import kotlin.Pair

import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.ApplyResponse

interface TerminalVersionService {
    fun applyVersion(): Mono<ApplyResponse>
    fun notifyNewVersion(version: String)
    fun notifyCurrentVersion(version: String)
    fun getAppVersion(): String

    fun versions(): Mono<Pair<String, String>>
}
