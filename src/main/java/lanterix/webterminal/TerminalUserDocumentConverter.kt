/*
 * Specializes JsonConverter for TerminalUserDocument by handing it that class.
 */
package lanterix.webterminal

import ru.lanterix.terminal.client.database.TerminalUserDocument

class TerminalUserDocumentConverter: JsonConverter<TerminalUserDocument>(TerminalUserDocument::class.java)
