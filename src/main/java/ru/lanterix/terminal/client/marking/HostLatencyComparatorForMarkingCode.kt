/*
 * Orders TrueApiHost values by ascending latency, so lower-latency hosts sort first.
 */
package ru.lanterix.terminal.client.marking

class HostLatencyComparatorForMarkingCode: Comparator<TrueApiHost>{
    override fun compare(o1: TrueApiHost, o2: TrueApiHost): Int  = compareValues(o1.latency, o2.latency)
}
