/*
 * Stored online interface connection settings keyed by id. They are built from an
 * OnlineInterfaceItem and updated from one later.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.OnlineInterfaceItem

data class OnlineInterfaceDocument(
    val id: Int,
    var encodedCredentials: String,
    var serverUri: String
){
    constructor(onlineInterfaceItem: OnlineInterfaceItem) : this(
        id = onlineInterfaceItem.id ,
        encodedCredentials = onlineInterfaceItem.encodedCredentials,
        serverUri = onlineInterfaceItem.serverUri
    )

    /**
     * Copies the credentials and server URI onto this existing document and returns the same
     * instance.
     */
    fun fromCookingPlaceItem(onlineInterfaceItem: OnlineInterfaceItem): OnlineInterfaceDocument {
        //Нельзя менять id
        encodedCredentials = onlineInterfaceItem.encodedCredentials
        serverUri = onlineInterfaceItem.serverUri
        return this
    }
}
