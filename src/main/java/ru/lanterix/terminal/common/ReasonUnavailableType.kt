/*
 * Lists eighteen unavailability reasons, from states such as SOLD or BLOCKED to error cases such
 * as TIMEOUT or ERROR_CODE.
 */
package ru.lanterix.terminal.common

enum class ReasonUnavailableType {
    UTILISED,
    SOLD,
    REALIZABLE,
    BLOCKED,
    EXPIRE_DATE,
    MRP,
    SMP,
    FOUND,
    VERIFIED,
    ACCIDENT,
    API_KEY_AUTHORIZATION,
    All_HOSTS_UNAVAILABLE,
    UNKNOWN_EXCEPTION,
    TIMEOUT,
    DOUBLE_MARKING,
    SERVER_5000_EXCEPTION,
    WRONG_LENGTH,
    ERROR_CODE,
}
