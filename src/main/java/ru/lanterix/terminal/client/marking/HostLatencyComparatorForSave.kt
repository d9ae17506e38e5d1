/*
 * Ranks TrueApiHost values by ascending latency; hosts with equal latency compare as equal.
 */
package ru.lanterix.terminal.client.marking

class HostLatencyComparatorForSave : Comparator<TrueApiHost> {

    override fun compare(o1: TrueApiHost, o2: TrueApiHost): Int {
        return compareValues(o1.latency, o2.latency)
    }

}
