/*
 * Exception tagged with a source; reason becomes the message and defaults to the class name.
 */
package ru.lanterix.terminal.common.onlineoffer

class OnlineOfferVersionConflictException(val source : String,
                                          val reason : String = "OnlineOfferVersionConflictException"): Exception(reason)
