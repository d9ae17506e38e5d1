/*
 * Holds the outcome of syncing one entity. It also groups failed results for logging, first by
 * exception reason and then by message.
 */
package ru.lanterix.terminal.client

import org.slf4j.Logger

class ReplicationSyncResult(
    entityId: String,
    hasError: Boolean,
    exceptionInfo: ExceptionInfo?
) {
    val entityId = entityId
    val hasError = hasError
    val exceptionInfo = exceptionInfo

    companion object {
        fun logErrors(
            syncResultWithErrorList: List<ReplicationSyncResult>,
            logger: Logger,
            jobName: String
        ) {
            // A linked map keeps groups in first-seen order; results without exceptionInfo share
            // the null key.
            val errorToResultListMap = linkedMapOf<String?, MutableList<ReplicationSyncResult>>()

            syncResultWithErrorList.forEach { result ->
                val errorKey = result.exceptionInfo?.reason
                errorToResultListMap[errorKey] = errorToResultListMap[errorKey] ?: mutableListOf()
                errorToResultListMap[errorKey]!!.add(result)
            }

            errorToResultListMap.forEach { item ->
                val unknownErrorToIdListMap = linkedMapOf<String?, MutableList<String>>()
                val resultListWithError = item.value

                resultListWithError.forEach { result ->
                    val unknownErrorMessage = result.exceptionInfo?.message?.take(500)
                    unknownErrorToIdListMap[unknownErrorMessage] = unknownErrorToIdListMap[unknownErrorMessage] ?: mutableListOf()
                    unknownErrorToIdListMap[unknownErrorMessage]!!.add(result.entityId)
                }

                // Writes one log line per reason and message pair. For example, two results with
                // reason R and message M plus one result with no exceptionInfo give two lines, of
                // sizes 2 and 1. The reason itself is not printed.
                unknownErrorToIdListMap.forEach { unknownErrorGroup ->
                    logger.error("Error job $jobName. Message: ${unknownErrorGroup.key}. Entity id list (size=${unknownErrorGroup.value.size}): ${unknownErrorGroup.value}")
                }
            }
        }
    }
}
