/*
 * No-argument exception that always passes "network" and "noConnection" to CommonException.
 */
package ru.lanterix.terminal.client.dxbx

import ru.lanterix.terminal.client.api.errors.CommonException

class DxBxConnectionException : CommonException("network", "noConnection")
