package ru.lanterix.terminal.client.api.kds

//Duplicate of Enum DebitType
enum class CancelRequestType{
    /**
     * Names are lower camel case while DebitType uses upper snake case, so values cannot be
     * converted between them by name.
     */
    withDebit,
    withoutDebit
}
