/*
 * Keeps an organization document only when its deleted flag is false.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.OrganizationDocument

internal object NotDeletedFilter : (OrganizationDocument) -> Boolean {

    override fun invoke(d: OrganizationDocument): Boolean {
        return !d.deleted
    }

}
