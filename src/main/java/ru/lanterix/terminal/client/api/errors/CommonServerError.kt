/*
 * ServerError whose four fields are all set through the constructor.
 */
package ru.lanterix.terminal.client.api.errors

class CommonServerError(
    override val errorCode: String,
    override val errorDescription: String,
    override val externalErrorCode: String?,
    override val externalErrorDescription: String?
) : ServerError() {

    /**
     * Maps errorCode to reason and errorDescription to description; the external code and
     * description are not carried over.
     */
    override fun toCommonException(source: String): CommonException {
        return CommonException(source, errorCode, errorDescription)
    }
}
