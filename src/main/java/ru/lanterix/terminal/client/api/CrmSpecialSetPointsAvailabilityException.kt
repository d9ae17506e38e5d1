package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Passes "order" and its own class name to CommonException; no arguments.
 */
class CrmSpecialSetPointsAvailabilityException : CommonException("order", "CrmSpecialSetPointsAvailabilityException")
