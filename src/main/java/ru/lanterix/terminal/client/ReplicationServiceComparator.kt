package ru.lanterix.terminal.client

// Comparator, делегирующий сравнение функции двух аргументов
internal class ReplicationServiceComparator(
        private val function: (Any?, Any?) -> Int
        ) : Comparator<Any?> {
    /**
     * Nulls reach the function unchanged; all ordering rules come from it.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return function(o1, o2)
    }
}
