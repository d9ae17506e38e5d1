/*
 * Contract that reports the current migration state as a MigrationState.
 */
package ru.lanterix.terminal.client.migration

interface TerminalMigrationService {
	
	fun migrationState(): MigrationState
}
