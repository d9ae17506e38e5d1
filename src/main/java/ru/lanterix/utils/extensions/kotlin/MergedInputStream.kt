/*
 * Reads several lazily opened streams one after another as if they were one stream. The head of
 * the deque is the current source. Each read or skip pulls from it, and when it is exhausted,
 * nextStream drops it and closes it before the next stream is tried. A stream is opened only when
 * it reaches the head, and close drains the deque, closing only the streams that were ever opened.
 */
package ru.lanterix.utils.extensions.kotlin

import java.io.InputStream

open class MergedInputStream(private val inputStreams: ArrayDeque<Lazy<InputStream>>) : InputStream() {
    constructor(inputStreams: Collection<Lazy<InputStream>>) : this(ArrayDeque(inputStreams))

    private val firstInputStream: InputStream
        get() = inputStreams.first().value

    // Drops the current stream, closing it only if it was ever opened
    private fun nextStream() {
        inputStreams.removeFirst().takeIf { it.isInitialized() }?.value?.close()
    }

    private fun read(block: (inputStream: InputStream) -> Int): Int {
        var read = -1
        var toRead: InputStream
        while (inputStreams.isNotEmpty()) {
            toRead = firstInputStream
            read = block(toRead)
            if (read == -1) {
                nextStream()
            } else {
                break
            }
        }
        return read
    }

    override fun read(): Int {
        var read: Int
        var toRead: InputStream
        while (inputStreams.isNotEmpty()) {
            toRead = firstInputStream
            read = toRead.read()
            if (read == -1) {
                nextStream()
            } else {
                return read
            }
        }

        return -1
    }

    override fun read(bytes: ByteArray, offset: Int, length: Int): Int {
        var read: Int
        var toRead: InputStream
        while (inputStreams.isNotEmpty()) {
            toRead = firstInputStream
            // A result of 0 is returned as is; only -1 moves on to the next stream.
            read = toRead.read(bytes, offset, length)
            if (read == -1) {
                nextStream()
            } else {
                // The count from the current stream is returned even if it is below length; the
                // buffer is not topped up from the following stream, so callers must loop.
                return read
            }
        }

        return -1
    }

    override fun skip(n: Long): Long {
        var skipped = 0L
        var skip: Long
        var toSkip: InputStream
        while (skipped < n && inputStreams.isNotEmpty()) {
            toSkip = firstInputStream
            skip = toSkip.skip(n - skipped)
            // A skip of zero is treated as exhaustion and moves on, so the total can fall short of
            // n once the streams run out.
            if (skip > 0) {
                skipped += skip
            } else {
                nextStream()
            }
        }

        return skipped
    }

    override fun available(): Int {
        // Only the current stream's count is reported, not the sum over all queued streams.
        return if (inputStreams.isEmpty()) 0 else firstInputStream.available()
    }

    override fun close() {
        while (inputStreams.isNotEmpty()) {
            nextStream()
        }
    }
}
