/*
 * Pairs an error description with an integer error code in one response.
 */
package ru.lanterix.terminal.client.api.kds

data class KitchenDisplayErrorResponse(
        val description:String,
        val errorCode:Int
)
