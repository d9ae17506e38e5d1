/*
 * Carries a terminal's local IP, app build, OS and device details as one immutable value.
 */
package ru.lanterix.terminal.common

data class TerminalRqRequest(
    val localip: String,
    val appbuildversion: String,
    val osVersion: String,
    val deviceModel: String,
    val deviceTitle: String,
    val deviceManufacturer: String,
    val buildVersion: String,
)
