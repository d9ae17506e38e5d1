/*
 * Binds the generic JsonConverter to OrganizationDocsInBoxEntity; JsonConverter does the
 * conversion.
 */
package lanterix.webterminal

import ru.lanterix.terminal.common.OrganizationDocsInBoxEntity

class OrganizationDocsInBoxEntityConverter : JsonConverter<OrganizationDocsInBoxEntity>(OrganizationDocsInBoxEntity::class.java)
