/*
 * Cancelled-operation error that is also a PosDriverFrontException and can carry optional device
 * text.
 */
package ru.lanterix.terminal.client.api.realPos.exceptions

open class PosDriverOperationCancelledFrontException(deviceError: String? = null)
    : PosDriverFrontException("operationCancelled", deviceError = deviceError)
