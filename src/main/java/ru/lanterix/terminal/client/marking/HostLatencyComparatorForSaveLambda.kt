/*
 * Compares hosts by latency alone; a negative result means the first has lower latency.
 */
package ru.lanterix.terminal.client.marking

class HostLatencyComparatorForSaveLambda : Comparator<TrueApiHost> {

    override fun compare(o1: TrueApiHost, o2: TrueApiHost): Int {
        return compareValues(o1.latency, o2.latency)
    }

}
