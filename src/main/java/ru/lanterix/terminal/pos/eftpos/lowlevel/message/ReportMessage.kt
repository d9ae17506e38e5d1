package ru.lanterix.terminal.pos.eftpos.lowlevel.message

/**
 * Пакет для сверки итогов торгового дня
 */
data class ReportMessage(
    override val terminalId: Long,
): EftposMessage {
    /**
     * Only terminalId varies between report messages; class, code and content are constants.
     */
    override val clazz: Char get() = '2'
    override val code: Char get() = '5'
    override val content: String get() = "2"
}
