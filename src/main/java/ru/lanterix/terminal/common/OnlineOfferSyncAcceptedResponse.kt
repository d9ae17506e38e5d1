/*
 * Returns only a version number and, as a plain class, lacks data-class equality.
 */
package ru.lanterix.terminal.common

class OnlineOfferSyncAcceptedResponse(val version: Int)
