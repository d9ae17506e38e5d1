package lanterix.webterminal

import ru.lanterix.terminal.client.database.MetadataDocument

class MetadataDocumentConverter: JsonConverter<MetadataDocument>(MetadataDocument::class.java)
