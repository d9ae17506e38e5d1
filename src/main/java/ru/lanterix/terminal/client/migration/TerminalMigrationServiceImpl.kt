/*
 * Spring service implementing the migration contract; it always reports IDLE and never PROCESSING.
 */
package ru.lanterix.terminal.client.migration

import org.springframework.stereotype.Service

@Service
class TerminalMigrationServiceImpl : TerminalMigrationService {
	
	override fun migrationState(): MigrationState = MigrationState.IDLE
}
