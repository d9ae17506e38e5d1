/*
 * JSON conversion for AtolResponse, using the generic JsonConverter bound to that class.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.api.realKkm.atol.AtolResponse

class AtolResponseConverter: JsonConverter<AtolResponse>(AtolResponse::class.java)
