package ru.lanterix.terminal.client.api.nomenclature

import ru.lanterix.terminal.common.ModifierLink

/**
 * Используется для отображения удаленных сущностей
 */
data class ModifierLinkContainer(val link: ModifierLink, val deleted: Boolean)
