/*
 * Two migration states, each with an integer order: IDLE is 0, PROCESSING is 1.
 */
package ru.lanterix.terminal.client.migration

enum class MigrationState(val order: Int) {
	IDLE(0),
	PROCESSING(1)
}
