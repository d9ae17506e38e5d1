/*
 * Carries just an item's id with its paths and tagPaths lists.
 */
package ru.lanterix.terminal.client.api.nomenclature.models

class NomenclatureItemPathAndTagInfo(
        val itemId: Int,
        val tagPaths: List<Int>,
        val paths: List<Int>
)
