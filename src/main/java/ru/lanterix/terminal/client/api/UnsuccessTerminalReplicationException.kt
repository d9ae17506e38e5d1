/*
 * Replication failure error, with fixed source and code strings given to CommonException.
 */
package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

class UnsuccessTerminalReplicationException: CommonException("ApplicationController", "UnsuccessTerminalReplicationException")
