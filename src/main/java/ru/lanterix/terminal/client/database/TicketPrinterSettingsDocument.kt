package ru.lanterix.terminal.client.database

/**
 * Описание документа настроек билетных принтеров
 */
class TicketPrinterSettingsDocument
