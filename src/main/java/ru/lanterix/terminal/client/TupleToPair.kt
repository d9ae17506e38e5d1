/*
 * Converts a Reactor Tuple2 to a Kotlin Pair, keeping t1 first.
 */
package ru.lanterix.terminal.client

import reactor.util.function.Tuple2

internal object TupleToPair: (Tuple2<Int, Int>) -> Pair<Int, Int> {

    override fun invoke(tuple: Tuple2<Int, Int>): Pair<Int, Int> {
        return tuple.t1 to tuple.t2
    }
}
