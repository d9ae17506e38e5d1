/*
 * Factory function that lets callers construct the implementation through the interface name.
 */
package ru.lanterix.terminal.pos.inpas.statemachine

fun InpasStateMachine(logTag: String): InpasStateMachine = InpasStateMachineImpl(logTag)
