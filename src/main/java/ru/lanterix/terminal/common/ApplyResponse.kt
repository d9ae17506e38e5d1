/*
 * Holds an update version string and release notes, which default to empty.
 */
package ru.lanterix.terminal.common

data class ApplyResponse (val updateVersion: String, val releaseNotes: List<String> = listOf())
