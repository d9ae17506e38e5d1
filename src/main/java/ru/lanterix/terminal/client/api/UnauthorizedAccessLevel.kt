package ru.lanterix.terminal.client.api

/**
 * A plain Exception that BackOfficeAccessController's handler maps to HTTP 401.
 */
class UnauthorizedAccessLevel : Exception()
