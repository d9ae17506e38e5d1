package ru.lanterix.terminal.pos.eftpos.exception

/**
 * The terminal kept asking for a login instead of answering the request.
 */
class LoginException : EftposException("Login failed")
