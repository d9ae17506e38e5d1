/*
 * Wraps a cash-in-register amount, unchanged, into a CurrentEncashment value.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import java.math.BigDecimal

import ru.lanterix.terminal.common.CurrentEncashment

internal object EncashmentWrap : (BigDecimal) -> CurrentEncashment {
    override fun invoke(cashInRegister: BigDecimal): CurrentEncashment {
        return CurrentEncashment(cashInRegister)
    }
}
