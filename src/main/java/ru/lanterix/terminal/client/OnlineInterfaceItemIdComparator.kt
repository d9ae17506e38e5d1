/*
 * Orders interface items by their id in natural ascending order through compareValues.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.OnlineInterfaceItem

internal class OnlineInterfaceItemIdComparator<T> : Comparator<OnlineInterfaceItem> {
    override fun compare(o1: OnlineInterfaceItem, o2: OnlineInterfaceItem) = compareValues(o1.id, o2.id)
}
