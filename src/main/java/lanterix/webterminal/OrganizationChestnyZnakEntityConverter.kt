/*
 * Binds the generic JsonConverter to OrganizationChestnyZnakEntity; JsonConverter does the
 * conversion.
 */
package lanterix.webterminal

import ru.lanterix.terminal.common.OrganizationChestnyZnakEntity

class OrganizationChestnyZnakEntityConverter : JsonConverter<OrganizationChestnyZnakEntity>(OrganizationChestnyZnakEntity::class.java)
