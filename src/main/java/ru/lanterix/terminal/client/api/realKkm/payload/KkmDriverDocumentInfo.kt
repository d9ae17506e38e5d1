/*
 * Holds two flags: whether a document was printed and whether it was closed.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

data class KkmDriverDocumentInfo(
        val documentPrinted: Boolean
        , val documentClosed: Boolean
)
