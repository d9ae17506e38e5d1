/*
 * Wraps a collected list of organization items in an OrganizationsResponse, passed as a Reactor
 * map step.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.OrganizationItem
import ru.lanterix.terminal.common.OrganizationsResponse

internal object WrapOrganizationsResponse : (List<OrganizationItem>) -> OrganizationsResponse {

    override fun invoke(list: List<OrganizationItem>): OrganizationsResponse {
        return OrganizationsResponse(list)
    }

}
