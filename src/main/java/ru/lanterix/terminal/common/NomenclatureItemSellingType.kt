/*
 * Enumerates eleven selling modes for a nomenclature item, from whole units to cocktails.
 */
package ru.lanterix.terminal.common

enum class NomenclatureItemSellingType  {
    WHOLE,
    PART,
    WEIGHT,
    MARKING,
    EXCISEMARKING,
    EXCISE,
    EXCISEMARKINGGTIN,
    EXCISEMARKINGGTINIMPART,
    ALCOHOLIMPART,
    ALCOHOLPART,
    COCKTAIL
}
