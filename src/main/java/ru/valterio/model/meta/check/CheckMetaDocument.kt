/*
 * Holds a check's metadata as a serializable data record. It implements TableOrderMeta and
 * CurrentValuesMeta by overriding their properties as constructor parameters, and adds optional
 * nested system, customer and fiscal documents plus table and floor titles. Parameters with
 * defaults may be left out when decoding. Each construction runs one validation step on checkType.
 */
package ru.valterio.model.meta.check

import java.util.Locale

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

import ru.valterio.model.meta.currentValuesMeta.CurrentValuesMeta
import ru.valterio.model.meta.customerMeta.CustomerMetaDocument
import ru.valterio.model.meta.systemMeta.SystemMetaDocument
import ru.valterio.model.meta.tableOrderMeta.TableOrderMeta
import ru.valterio.util.logger

/**
 * Serializable document holding a check's metadata.
 * [checkType] is validated on construction: it must be null or one of the known check types.
 */
@Serializable
data class CheckMetaDocument (
    val checkType: String?,
    override val tableOrderIdentifierForClient: String,
    override val customerFirstName: String?,
    override val customerLastName: String?,
    override val customerMiddleName: String? = null,
    override val customerContactMethodType: String?,
    override val customerComment: String?,
    override val customerContactMethod: String,
    override val openTime: LocalTime,
    override val deliveryAddress: String?,
    override val currentWaiterUserRefId: String,
    override val packaging: String?,
    override val tableRefId: String,
    override val userRefId: String,
    override val time: LocalTime,
    val system: SystemMetaDocument? = null,
    val guestCount: Int,
    val customer: CustomerMetaDocument? = null,
    val fiscal: CheckFiscalMetaDocument? = null,
    val shouldTraverseFiscal: Int,
    val tableTitle: String? = null,
    val floorTitle: String? = null
): TableOrderMeta, CurrentValuesMeta {


    /**
     * Runs on every construction, including each copy() call, so a changed checkType is checked
     * again there too.
     */
    init {
        // Matching ignores case but not spacing: a value with a trailing space fails. Upper-casing
        // with Locale.ROOT keeps the result independent of the default locale. On failure, require
        // runs the block and then throws IllegalArgumentException, so the object is never created.
        require(
            checkType == null ||
            checkType.uppercase(Locale.ROOT) == "\u041f\u0420\u0418\u0425\u041e\u0414" ||
            checkType.uppercase(Locale.ROOT) == "\u0412\u041e\u0417\u0412\u0420\u0410\u0422 \u041f\u0420\u0418\u0425\u041e\u0414\u0410" ||
            checkType.uppercase(Locale.ROOT) == "\u041a\u041e\u041f\u0418\u042f \u041f\u0420\u0418\u0425\u041e\u0414" ||
            checkType.uppercase(Locale.ROOT) == "\u041a\u041e\u041f\u0418\u042f \u0412\u041e\u0417\u0412\u0420\u0410\u0422 \u041f\u0420\u0418\u0425\u041e\u0414\u0410"
        ) {
            // The $this template uses the data-class toString, which lists every property in the
            // message; all of them are already assigned when init runs.
            logger.error("in $this checkType must be null or \u041f\u0420\u0418\u0425\u041e\u0414, \u0412\u041e\u0417\u0412\u0420\u0410\u0422 \u041f\u0420\u0418\u0425\u041e\u0414\u0410, \u041a\u041e\u041f\u0418\u042f \u041f\u0420\u0418\u0425\u041e\u0414, \u041a\u041e\u041f\u0418\u042f \u0412\u041e\u0417\u0412\u0420\u0410\u0422 \u041f\u0420\u0418\u0425\u041e\u0414\u0410")
        }
    }
}
