/*
 * Phases of one exchange: send and acknowledge, receive, evaluate, finish.
 */
package ru.lanterix.terminal.pos.inpas.statemachine

enum class State {
    Connected,
    ReceivingMSG,
    ReceivedMSG,
    Disconnected
}
