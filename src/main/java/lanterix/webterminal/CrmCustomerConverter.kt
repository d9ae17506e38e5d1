/*
 * Specialises JsonConverter for CrmCustomer and passes its runtime Java class to the base.
 */
package lanterix.webterminal

import ru.lanterix.terminal.crmCustomer.CrmCustomer

class CrmCustomerConverter: JsonConverter<CrmCustomer>(CrmCustomer::class.java)
