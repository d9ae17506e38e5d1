/*
 * Signals an unknown device port, with source "device" and code "unknownPort".
 */
package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

class UnknownDevicePortException: CommonException("device", "unknownPort")
