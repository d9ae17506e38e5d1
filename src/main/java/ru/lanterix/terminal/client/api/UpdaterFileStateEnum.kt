/*
 * Lists the updater file states ACTIVE, NEW and WANT_TO_INSTALL.
 */
package ru.lanterix.terminal.client.api

enum class UpdaterFileStateEnum {
    ACTIVE,
    NEW,
    WANT_TO_INSTALL
}
