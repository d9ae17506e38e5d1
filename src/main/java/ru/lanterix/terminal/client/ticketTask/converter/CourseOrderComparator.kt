/*
 * Sorts courses by their position in a given reference list.
 */
package ru.lanterix.terminal.client.ticketTask.converter

import ru.lanterix.terminal.common.OrderItemCourse

class CourseOrderComparator(private val order: List<OrderItemCourse>): Comparator<OrderItemCourse> {
	override fun compare(course1: OrderItemCourse, course2: OrderItemCourse): Int {
		// Courses absent from the list get index -1 and sort first.
		return order.indexOf(course1).compareTo(order.indexOf(course2))
	}
}
