package ru.lanterix.terminal.pos.eftpos.toplevel.request

/**
 * A request queued on EftPosTopLevel.
 */
interface Request
