/*
 * Defines the storage contract that the repository classes wrap; save inserts first and falls back
 * to update whenever insert returns a negative number.
 */
package lanterix.webterminal.database

interface AbstractDocumentDao<T, ID> {

    fun findById(id: ID): T?

    fun findAll(): List<T>

    fun insert(value: T): Long

    fun update(value: T)

    fun delete(value: T)

    fun save(value: T): T {
        return value.also {
            if (insert(value) < 0) {
                update(value)
            }
        }
    }

}
