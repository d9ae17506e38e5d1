package ru.lanterix.terminal.client

import kotlinx.coroutines.reactive.awaitFirstOrNull
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TemplateResponse

/**
 * Any sync failure becomes an empty template list, so this step resolves instead of throwing and
 * logs nothing.
 */
private suspend fun ReplicationService.replicateCommonTables36() = syncTemplate()
        .onErrorResume {
            Mono.just(TemplateResponse(items = emptyList()))
        }
        .doOnSuccess {
            val templatesCount = it?.items?.size ?: 0
            if (templatesCount > 0) {
                log.warn("Синхронизировано шаблонов: ${it?.items?.size}")
            }
        }
        .awaitFirstOrNull()
