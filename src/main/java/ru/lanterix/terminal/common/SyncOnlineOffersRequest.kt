/*
 * Extends DictionaryRequest with the string reference ids of online offers in new status.
 */
package ru.lanterix.terminal.common

class SyncOnlineOffersRequest(
    val onlineOfferRefIdsInNewStatus: List<String>
) : DictionaryRequest()
