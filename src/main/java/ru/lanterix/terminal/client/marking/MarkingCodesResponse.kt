/*
 * Immutable per-code record holding a code string, required status flags and many optional
 * nullable details.
 */
package ru.lanterix.terminal.client.marking

/**
 * Only cis, valid, verified, found, realizable, utilised, isTracking and sold lack defaults, so
 * every construction must supply these eight; all other fields are nullable and default to null,
 * and data-class equality compares every field.
 */
data class MarkingCodesResponse(
    val cis: String,
    val valid: Boolean,
    val printView: String? = null,
    val gtin: String? = null,
    val groupIds: List<Int>? = null,
    val verified: Boolean,
    val found: Boolean,
    val realizable: Boolean,
    val utilised: Boolean,
    val isBlocked: Boolean? = null,
    val expireDate: String? = null,
    val variableExpirations: Map<Int, String>? = null,
    val productionDate: String? = null,
    val productWeight: Long? = null,
    val prVetDocument: String? = null,
    val isOwner: Boolean? = null,
    val ogvs: List<String>? = null,
    val message: String? = null,
    val errorCode: Int? = null,
    val isTracking: Boolean,
    val sold: Boolean,
    val eliminationState: Int? = null,
    val mrp: Long? = null,
    val smp: Long? = null,
    val grayZone: Boolean? = null,
    val innerUnitCount: Int? = null,
    val soldUnitCount: Int? = null,
    val packageType: String? = null,
    val parent: String? = null,
    val producerInn: String? = null,
)
