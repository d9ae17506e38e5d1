/*
 * Lists the two directions a cash movement can take: money put in or money taken out.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

enum class KkmDriverEncashmentType {

    CASH_IN,

    CASH_OUT

}
