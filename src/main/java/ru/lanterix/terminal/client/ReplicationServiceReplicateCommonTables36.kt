/*
 * Runs the template sync and swaps any error for an empty TemplateResponse. It logs a warning only
 * when templates arrived, then suspends until the value or null is returned.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.reactive.awaitFirstOrNull
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TemplateResponse

internal suspend fun ReplicationService.replicateCommonTables36() = syncTemplate()
        .onErrorResume {
            Mono.just(TemplateResponse())
        }
        .doOnSuccess {
            // A null response or a null map counts as zero, so nothing is logged for it.
            val templatesCount = it?.mapTerminalTemplates?.size ?: 0
            if (templatesCount > 0) {
                log.warn("Синхронизировано шаблонов: ${it?.mapTerminalTemplates?.size}")
            }
        }
        .awaitFirstOrNull()
