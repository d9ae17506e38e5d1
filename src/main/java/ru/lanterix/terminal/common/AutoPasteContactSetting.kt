/*
 * Lists choices for copying a contact: none, email only, or one with fallback.
 */
package ru.lanterix.terminal.common

enum class AutoPasteContactSetting {
    NOT_COPY,
    COPY_EMAIL,
    COPY_EMAIL_ELSE_PHONE,
    COPY_PHONE_ELSE_EMAIL
}
