/*
 * An unchecked exception with no message. ActivationStatusErrorHandler treats it as a session
 * error.
 */
package ru.lanterix.terminal.client

class UnknownLayerException : RuntimeException()
