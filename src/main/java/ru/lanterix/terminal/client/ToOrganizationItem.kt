/*
 * Function object that calls the document's toOrganizationItem, so it can be passed to a Reactor
 * map step.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.common.OrganizationItem

internal object ToOrganizationItem : (OrganizationDocument) -> OrganizationItem {

    override fun invoke(d: OrganizationDocument): OrganizationItem {
        return d.toOrganizationItem()
    }

}
