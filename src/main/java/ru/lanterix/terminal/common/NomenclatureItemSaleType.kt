/*
 * Marks whether a NomenclatureItemSale entry is a dish or a modifier.
 */
package ru.lanterix.terminal.common

enum class NomenclatureItemSaleType {
    DISH,
    MODIFIER
}
