/*
 * Holds a fixed version and md5 next to a reassignable updater state.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.client.api.UpdaterFileStateEnum

class MetadataDocument(var state: UpdaterFileStateEnum, val version: String, val md5: String)
