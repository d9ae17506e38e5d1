package ru.lanterix.terminal.client.api

/**
 * A plain Exception, so the CommonException handler does not catch it.
 */
class DeviceShiftIsAlreadyOpenedException : Exception()
