/*
 * Adds to the generic DAO an existence check by id and a lookup of a first row ordered by id,
 * nullable when absent.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.OnlineInterfaceDocument

interface OnlineInterfaceDocumentDao :
    AbstractDocumentDao<OnlineInterfaceDocument, Int> {
    override fun findAll(): List<OnlineInterfaceDocument>
    override fun findById(id: Int): OnlineInterfaceDocument?
    fun existsById(id: Int): Boolean
    fun findFirstByOrderById(): OnlineInterfaceDocument?
}
