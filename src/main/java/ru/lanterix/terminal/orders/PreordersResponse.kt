/*
 * Response body wrapping a list of preorders.
 */
package ru.lanterix.terminal.orders

class PreordersResponse(val items: List<Preorder>)
