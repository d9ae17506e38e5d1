package lanterix.webterminal.database

/**
 * Names shared by the tables of documents stored under a common prefix.
 */
abstract class AbstractDocument {
    companion object {
        const val TABLE_PREFIX = "app"
    }
}
