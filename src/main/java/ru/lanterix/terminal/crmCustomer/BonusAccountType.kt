/*
 * Pairs a required guid with an optional name and an integer maxUsage.
 */
package ru.lanterix.terminal.crmCustomer

data class BonusAccountType(val guid: String, val name: String?, val maxUsage: Int)
