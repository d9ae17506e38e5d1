/*
 * Maps terminal activation failures. A CommonException whose reason is TerminalActivationException
 * becomes a NoLicenseException for Application, and any other throwable passes through unchanged;
 * either way the result is a failed Mono.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.NoLicenseException
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.common.TerminalActivationResponse

internal object TerminalActivateErrorLambda : (Throwable) -> Mono<out TerminalActivationResponse> {
    override fun invoke(throwable: Throwable): Mono<out TerminalActivationResponse> =
        Mono.error(
            when(throwable) {
                is CommonException -> if (throwable.reason == "TerminalActivationException") {
                    NoLicenseException("Application")
                } else {
                    throwable
                }
                else -> throwable
            }
        )
}
