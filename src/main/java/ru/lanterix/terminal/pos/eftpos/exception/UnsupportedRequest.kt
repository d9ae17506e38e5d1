package ru.lanterix.terminal.pos.eftpos.exception

/**
 * A Request type that EftPosTopLevel does not serve.
 */
class UnsupportedRequest : EftposException("Unsupported request")
