/*
 * Gives back a nomenclature response with both lists empty, whatever integer or null it receives.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.NomenclatureItemsResponse

private object EmptyNomenclatureResponse : (Int?) -> NomenclatureItemsResponse {
  override fun invoke(integer: Int?): NomenclatureItemsResponse {
    return NomenclatureItemsResponse(
      emptyList(),
      emptyList()
    )
  }
}
