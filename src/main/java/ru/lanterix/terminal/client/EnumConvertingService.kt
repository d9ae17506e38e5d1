/*
 * Maps the two CancelRequestType values onto their DebitType counterparts. The exhaustive when
 * stops compiling if a new value is added.
 */
package ru.lanterix.terminal.client

import org.springframework.stereotype.Service
import ru.lanterix.terminal.client.api.kds.CancelRequestType
import ru.lanterix.terminal.client.api.kds.DebitType

@Service
class EnumConvertingService {
    fun camelCaseToUpperSnakeCase(debit: CancelRequestType): DebitType {
        return when (debit) {
            CancelRequestType.withDebit -> DebitType.WITH_DEBIT
            CancelRequestType.withoutDebit -> DebitType.WITHOUT_DEBIT
        }
    }
}
