/*
 * Error in the realPos group for when an expected unresolved task cannot be found.
 */
package ru.lanterix.terminal.client.api.realPos

import ru.lanterix.terminal.client.api.errors.CommonException

class UnresolvedTaskNotFoundPosDeviceException
    : CommonException("realPos", "unresolvedTaskNotFoundException")
