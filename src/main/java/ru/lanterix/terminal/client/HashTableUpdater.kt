/*
 * Copies changed table hashes from a server response into the shared hash table, skipping items
 * whose stored hash already matches.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.ReplicationService.Companion.hashTable
import ru.lanterix.terminal.common.TableHashResponse

internal object HashTableUpdater: (TableHashResponse) -> Unit {
    override fun invoke(response: TableHashResponse) {
        response.items.filter { hashTable[it.name] != it.hash }.forEach {
            // Some tables share one hash: a new storeitem hash also marks modifieritem, and
            // crm_discountprogram also sets its fixed-markup and scheduled entries.
            when (it.name) {
                "storeitem" -> {
                    hashTable["modifieritem"] = it.hash
                    hashTable["storeitem"] = it.hash
                }
                "crm_discountprogram" -> {
                    hashTable["crm_fixedmarkup"] = it.hash
                    hashTable["crm_discountprogram"] = it.hash
                    hashTable["crm_discountprogram.scheduled"] = it.hash
                }
                else ->
                    hashTable[it.name] = it.hash
            }
        }
    }
}
