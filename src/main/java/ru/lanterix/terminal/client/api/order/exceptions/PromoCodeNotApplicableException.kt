/*
 * Unlike the order-tagged siblings, this one reports source "crm" with a fixed reason.
 */
package ru.lanterix.terminal.client.api.order.exceptions

import ru.lanterix.terminal.client.api.errors.CommonException

class PromoCodeNotApplicableException: CommonException("crm", "PromoCodeNotApplicableException")
