/*
 * Declares one method, createPtr, which returns an IFptr driver instance.
 */
package ru.lanterix.terminal.client.api.realKkm.atol

import ru.atol.drivers10.fptr.IFptr

interface AtolFactoryService {

    fun createPtr(): IFptr
}
