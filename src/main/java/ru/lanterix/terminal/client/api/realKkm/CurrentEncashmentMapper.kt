/*
 * Wraps a bare amount in a CurrentEncashment value so it can serve as a mapping step.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.math.BigDecimal

import ru.lanterix.terminal.common.CurrentEncashment

object CurrentEncashmentMapper: (BigDecimal) -> CurrentEncashment {
    override fun invoke(amount: BigDecimal): CurrentEncashment {
        return CurrentEncashment(amount)
    }
}
