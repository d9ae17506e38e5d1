/*
 * Wraps a single nullable table id; nothing here rejects a null.
 */
package ru.lanterix.terminal.client.api.order.clientmodels

class ChangeTableRequest(val newTableId: Int?)
