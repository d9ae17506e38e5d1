/*
 * The three replication states: NEW, IN_PROGRESS and SYNCED.
 */
package ru.lanterix.terminal.client

enum class ReplicationStatus {
    NEW,
    IN_PROGRESS,
    SYNCED
}
