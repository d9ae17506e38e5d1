/*
 * Filter predicate that keeps only items whose deleted flag equals false.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.VirtualDeviceItem

object KkmNotDeleted : (VirtualDeviceItem) -> Boolean {

    override fun invoke(arg: VirtualDeviceItem): Boolean =
        arg.deleted == false
}
