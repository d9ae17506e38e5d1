package ru.lanterix.terminal.pos.eftpos.toplevel.response

/**
 * The answer EftPosTopLevel gives to a Request.
 */
interface Response
