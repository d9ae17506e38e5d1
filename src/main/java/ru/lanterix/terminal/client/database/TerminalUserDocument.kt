/*
 * Holds a terminal user's stored record and converts it to and from TerminalUserItem, and to
 * KkmDriverUser. The secondary constructor copies an item field by field and takes the
 * access-rights map as passed. createTerminalAccessRights builds such a map from the fixed key
 * set. toTerminalUserItem fills both of its id fields from employeeId.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser
import ru.lanterix.terminal.common.TerminalUserItem

/**
 * Описаие документа для хранения информации о пользователях, полученных с бекофиса.
 */
class TerminalUserDocument(
		val id: Int, // employeeId с бэкофиса равен _id наших документов
		var lastName: String?,
		var firstName: String?,
		var tipsUri: String?,
		var pin: String?,
		var inn: String?,
		var deleted: Boolean?,
		var employeeId: Int?,
		var accessRights: Map<String, String> = emptyMap()
) {
	constructor(
			terminalUserItem: TerminalUserItem,
			filteredAccessRights: Map<String, String>
	) : this(
			id = terminalUserItem.id,
			lastName = terminalUserItem.lastName,
			firstName = terminalUserItem.firstName,
			tipsUri = terminalUserItem.tipsUri,
			pin = terminalUserItem.pin,
			inn = terminalUserItem.inn,
			deleted = terminalUserItem.deleted,
			employeeId = terminalUserItem.employeeId,
			accessRights = filteredAccessRights
	)

	/**
	 * Both id and employeeId are taken from employeeId, not from id. A null employeeId throws
	 * NullPointerException.
	 */
	fun toTerminalUserItem() = TerminalUserItem(
			id = employeeId!!,
			lastName = lastName,
			firstName = firstName,
			tipsUri = tipsUri,
			pin = pin,
			inn = inn,
			deleted = deleted,
			employeeId = employeeId!!,
			accessRights = accessRights
	)

	/**
	 * Null names become empty strings for the driver user, while inn is passed on as is and may be
	 * null.
	 */
	fun toKkmDriverUser() = KkmDriverUser(
			firstName = firstName ?: "",
			lastName = lastName ?: "",
			inn = inn
	)

	fun getFullNameString(): String? {
		if (firstName == null && lastName == null) {
			return null
		}

		// The space is added only when both parts exist. First name "A" with a null last name
		// gives "A"; "A" and "B" give "A B".
		val space = if (firstName != null && lastName != null) " " else ""
		return "${firstName ?: ""}$space${lastName ?: ""}"
	}

	companion object {
		const val TABLE_NAME = "terminalUser"
		const val FIELD_ID = "id"
		private val ACCESS_RIGHT_KEYS_FOR_SYNC = setOf(
				"F_CASH_DESK",
				"F_X_REPORT",
				"F_VIEW_ORDERS",
				"F_RETURN_ORDERS",
				"F_POS_RETURN",
				"F_POS_CANCEL",
				"F_REMOVE_FROM_ORDER",
				"F_CANCEL_COOKING",
				"F_CANCEL_PRECHECK",
				"F_PAYMENT",
				"F_OFFER_ACCEPT",
				"F_OFFER_DECLINE",
				"F_SOLD_OUT_EDIT",
				"F_SOLD_OUT_IGNORE"
		)

		/**
		 * The result always has exactly the fourteen keys of ACCESS_RIGHT_KEYS_FOR_SYNC.
		 * Backoffice keys outside the set are dropped, and a listed key missing from the input
		 * maps to "NONE".
		 */
		fun createTerminalAccessRights(accessRightsFromBackoffice: Map<String, String>) =
				ACCESS_RIGHT_KEYS_FOR_SYNC.map { accessRightKey ->
					accessRightKey to (accessRightsFromBackoffice[accessRightKey] ?: "NONE")
				}.toMap()
	}
}
