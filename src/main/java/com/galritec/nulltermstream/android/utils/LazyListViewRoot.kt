/*
 * Presents a raw list as a list of ViewRoot by wrapping elements on access. get and size read the
 * backing list live, while iterator, listIterator and subList map it into a new list at call time,
 * so later changes to the backing list are not seen through them.
 */
package com.galritec.nulltermstream.android.utils

import kotlin.jvm.JvmInline

@JvmInline
value class LazyListViewRoot(val value: List<Any>) : List<ViewRoot> {

    override val size: Int
        get() = value.size

    override fun get(index: Int): ViewRoot = ViewRoot(value[index])

    override fun isEmpty(): Boolean = value.isEmpty()

    /**
     * Lookups unwrap the argument and compare it against the raw elements.
     */
    override fun contains(element: ViewRoot): Boolean = value.contains(element.value)

    override fun containsAll(elements: Collection<ViewRoot>): Boolean =
        value.containsAll(elements.map { it.value })

    override fun indexOf(element: ViewRoot): Int = value.indexOf(element.value)

    override fun lastIndexOf(element: ViewRoot): Int = value.lastIndexOf(element.value)

    override fun iterator(): Iterator<ViewRoot> = value.map(::ViewRoot).iterator()

    override fun listIterator(): ListIterator<ViewRoot> = value.map(::ViewRoot).listIterator()

    override fun listIterator(index: Int): ListIterator<ViewRoot> =
        value.map(::ViewRoot).listIterator(index)

    override fun subList(fromIndex: Int, toIndex: Int): List<ViewRoot> =
        value.subList(
            fromIndex,
            toIndex
        ).map(::ViewRoot)
}
