/*
 * Holds a marking-availability answer; every property is a nullable var, so any field may be
 * absent or reassigned after construction.
 */
package ru.lanterix.terminal.common

data class MarkingAvailableMode(
    var reasonUnavailable: ReasonUnavailableType?,
    var description: String?,
    var groupList: List<String>?,
    var expireDate: String?,
    var reqId: String?,
    var reqTimestamp: Long?,
    var productionDate: String?,
    var mrp: Long?,
    var smp: Long?,
    var packageType: String?,
    var producerInn: String?,
    var ogvs:List<String>?,
    var eliminationState:String?
)
