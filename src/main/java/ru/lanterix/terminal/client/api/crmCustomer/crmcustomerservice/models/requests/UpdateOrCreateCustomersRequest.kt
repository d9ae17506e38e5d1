/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests

class UpdateOrCreateCustomersRequest
