/*
 * Holds the account GUID that hold-service debit and reverse requests carry.
 */
package ru.lanterix.terminal.client.api.crmCustomer.holdservice.models

class AccountTypeHoldModel(
    val accountGuid: String
)
