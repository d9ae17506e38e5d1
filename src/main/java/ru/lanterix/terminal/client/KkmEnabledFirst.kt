/*
 * Comparator that orders device items by their enabled flag and treats equal flags as ties.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.VirtualDeviceItem

object KkmEnabledFirst : (VirtualDeviceItem, VirtualDeviceItem) -> Int {

    override fun invoke(left: VirtualDeviceItem, right: VirtualDeviceItem): Int =
        if (left.enabled == right.enabled) {
            0
        } else if (right.enabled == true && left.enabled == false) {
            1
        } else {
            -1
        }
}
