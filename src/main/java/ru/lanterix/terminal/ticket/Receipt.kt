/*
 * Collects a receipt's child tags in creation order and renders them as their string forms joined
 * by the platform line separator.
 */
package ru.lanterix.terminal.ticket

class Receipt : Props("receipt") {

    private val childList = arrayListOf<Any>()

    internal fun line(): Line {
        return initTag(Line())
    }

    internal fun area(init: Area.() -> Unit): Area {
        return initTag(Area(), init)
    }

    private fun <P : Props> initTag(tag: P, init: P.() -> Unit = {}): P {
         init(tag)
        childList.add(tag)
        return tag
    }

    override fun toString(): String {
        return childList.joinToString(System.lineSeparator())
    }
}
