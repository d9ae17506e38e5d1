/*
 * Wraps one non-null waiter user id in a read-only property.
 */
package ru.lanterix.terminal.client.api.order.clientmodels

class ChangeWaiterRequest(val newWaiterUserId: Int)
