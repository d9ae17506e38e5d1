/*
 * Maps a ticket printer's manufacturer and model to a TicketDeviceDescription with port, receipt
 * width, code page and charset filled in. getByDeviceID is the entry point. It dispatches to
 * byManufacturer, which sends ATOL devices on to atolDescription. Every branch that finds no known
 * model falls back to applyDefault. Each branch starts from
 * TicketDeviceDescription.from(deviceID), always overwrites the port and line length, and keeps
 * any code page or charset the device already carries, filling them only when they are null.
 */
package ru.lanterix.terminal.client.api.ticketPrinters

import java.util.Locale

import org.springframework.stereotype.Service

import ru.lanterix.terminal.common.TicketDeviceDescription
import ru.lanterix.terminal.common.TicketDeviceID

/**
 * Holds no state, so one shared service instance can serve concurrent lookups.
 */
@Service
class TicketPrinterSettingsDictionary {
    /**
     * With no device ID, the result is the generic defaults: port 9100, 48 characters per line,
     * code page 17 and cp866.
     */
    fun getByDeviceID(deviceID: TicketDeviceID? = null): TicketDeviceDescription {
        return if (deviceID != null) {
            byManufacturer(deviceID)
        } else {
            applyDefault(TicketDeviceDescription())
        }
    }

    /**
     * Both manufacturer and model are compared after uppercasing, so "Epson"/"tm-t88iii" matches
     * the same branch as "EPSON"/"TM-T88III". A null manufacturer or model never matches a literal
     * and ends in applyDefault.
     */
    private fun byManufacturer(deviceID: TicketDeviceID): TicketDeviceDescription {
        // Locale.ROOT keeps the case mapping independent of the server's default locale, so
        // locale-specific rules cannot change the compared string.
        val model = deviceID.model?.uppercase(Locale.ROOT)

        // Latin "ATOL" and Cyrillic "АТОЛ" are separate strings, so both spellings are listed to
        // reach the same ATOL table.
        return when (deviceID.manufacturer?.uppercase(Locale.ROOT)) {
            "ATOL", "АТОЛ" -> {
                atolDescription(deviceID, model)
            }

            "KPS" -> {
                // Only this exact model gets the 42-character width; any other KPS model gets the
                // 48-character default.
                if (model == "ELLIX30II") {
                    TicketDeviceDescription.from(deviceID).let {
                        it.defaultPort = 9100
                        it.receiptLineLength = 42
                        // The elvis keeps a code page already set on the device; 17 is used only
                        // when it is null.
                        it.codePage = it.codePage ?: 17
                        it.charset = it.charset ?: "cp866"
                        it
                    }
                } else {
                    applyDefault(deviceID)
                }
            }

            "POSIFLEX" -> {
                if (model == "PP-6900") {
                    TicketDeviceDescription.from(deviceID).let {
                        it.defaultPort = 9100
                        it.receiptLineLength = 42
                        it.codePage = it.codePage ?: 17
                        it.charset = it.charset ?: "cp866"
                        it
                    }
                } else {
                    applyDefault(deviceID)
                }
            }

            "EPSON" -> {
                // A null model falls to the else branch here, because neither literal equals null.
                when (model) {
                    "TM-T88III" -> {
                        TicketDeviceDescription.from(deviceID).let {
                            it.defaultPort = 9100
                            it.receiptLineLength = 48
                            // TM-T88III is the only entry whose fallback code page differs from
                            // 17. TM-T20II below ends with the same values as applyDefault.
                            it.codePage = it.codePage ?: 7
                            it.charset = it.charset ?: "cp866"
                            it
                        }
                    }

                    "TM-T20II" -> {
                        TicketDeviceDescription.from(deviceID).let {
                            it.defaultPort = 9100
                            it.receiptLineLength = 48
                            it.codePage = it.codePage ?: 17
                            it.charset = it.charset ?: "cp866"
                            it
                        }
                    }

                    else -> applyDefault(deviceID)
                }
            }

            "SAM4S" -> {
                when (model) {
                    "GCUBE-102" -> {
                        TicketDeviceDescription.from(deviceID).let {
                            it.defaultPort = 9100
                            it.receiptLineLength = 48
                            it.codePage = it.codePage ?: 17
                            it.charset = it.charset ?: "cp866"
                            it
                        }
                    }

                    "ELLIX50" -> {
                        // ELLIX50 differs from GCUBE-102 only in its 42-character width.
                        TicketDeviceDescription.from(deviceID).let {
                            it.defaultPort = 9100
                            it.receiptLineLength = 42
                            it.codePage = it.codePage ?: 17
                            it.charset = it.charset ?: "cp866"
                            it
                        }
                    }

                    else -> applyDefault(deviceID)
                }
            }

            "BIXOLON" -> {
                // The literal is uppercased so it can match the already uppercased model; the
                // result is "SRP-350PLUSIII".
                if (model == "SRP-350plusIII".uppercase(Locale.ROOT)) {
                    TicketDeviceDescription.from(deviceID).let {
                        it.defaultPort = 9100
                        it.receiptLineLength = 42
                        it.codePage = it.codePage ?: 17
                        it.charset = it.charset ?: "cp866"
                        it
                    }
                } else {
                    applyDefault(deviceID)
                }
            }

            "MERCURY" -> {
                // The literal is written in capitals because it is not uppercased here; a
                // lowercase letter in it would make the branch unreachable.
                if (model == "MPRINT G80") {
                    TicketDeviceDescription.from(deviceID).let {
                        it.defaultPort = 9100
                        it.receiptLineLength = 48
                        it.codePage = it.codePage ?: 17
                        it.charset = it.charset ?: "cp866"
                        it
                    }
                } else {
                    applyDefault(deviceID)
                }
            }

            "GPRINTER" -> {
                // This branch produces the same values as applyDefault, so only the explicit model
                // match separates the two paths.
                if (model == "GP-L80160".uppercase(Locale.ROOT)) {
                    TicketDeviceDescription.from(deviceID).let {
                        it.defaultPort = 9100
                        it.receiptLineLength = 48
                        it.codePage = it.codePage ?: 17
                        it.charset = it.charset ?: "cp866"
                        it
                    }
                } else {
                    applyDefault(deviceID)
                }
            }

            else -> applyDefault(deviceID)
        }
    }

    /**
     * Receives the model already uppercased by byManufacturer. Each Cyrillic literal is uppercased
     * the same way so the comparison lines up. Every ATOL entry uses port 5555 and utf-8 rather
     * than 9100 and cp866.
     */
    private fun atolDescription(deviceID: TicketDeviceID, model: String?): TicketDeviceDescription {
        return when (model) {
            "АТОЛ 50Ф".uppercase(Locale.ROOT) -> {
                TicketDeviceDescription.from(deviceID).let {
                    it.defaultPort = 5555
                    it.receiptLineLength = 42
                    it.charset = it.charset ?: "utf-8"
                    it.codePage = it.codePage ?: 17
                    it
                }
            }

            "АТОЛ 25Ф".uppercase(Locale.ROOT) -> {
                TicketDeviceDescription.from(deviceID).let {
                    it.defaultPort = 5555
                    it.receiptLineLength = 64
                    it.charset = it.charset ?: "utf-8"
                    it.codePage = it.codePage ?: 17
                    it
                }
            }

            "АТОЛ 11Ф".uppercase(Locale.ROOT) -> {
                TicketDeviceDescription.from(deviceID).let {
                    it.defaultPort = 5555
                    it.receiptLineLength = 42
                    it.charset = it.charset ?: "utf-8"
                    it.codePage = it.codePage ?: 17
                    it
                }
            }

            "АТОЛ 30Ф".uppercase(Locale.ROOT) -> {
                TicketDeviceDescription.from(deviceID).let {
                    it.defaultPort = 5555
                    it.receiptLineLength = 42
                    it.charset = it.charset ?: "utf-8"
                    it.codePage = it.codePage ?: 17
                    it
                }
            }

            "АТОЛ 22 v2 Ф".uppercase(Locale.ROOT) -> {
                TicketDeviceDescription.from(deviceID).let {
                    it.defaultPort = 5555
                    // The 25Ф and 22 v2 Ф entries get 64 characters per line, and FPrint-22ПТК
                    // gets 48. The other ATOL models get 42.
                    it.receiptLineLength = 64
                    it.charset = it.charset ?: "utf-8"
                    it.codePage = it.codePage ?: 17
                    it
                }
            }

            "АТОЛ FPrint-22ПТК".uppercase(Locale.ROOT) -> {
                TicketDeviceDescription.from(deviceID).let {
                    it.defaultPort = 5555
                    it.receiptLineLength = 48
                    it.charset = it.charset ?: "utf-8"
                    it.codePage = it.codePage ?: 17
                    it
                }
            }

            else -> applyDefault(deviceID)
        }
    }

    /**
     * Shared fallback for unknown manufacturers, unknown models and null values. apply returns the
     * same object it configured, so it behaves like the let blocks that end with it.
     */
    private fun applyDefault(deviceID: TicketDeviceID): TicketDeviceDescription {
        return TicketDeviceDescription.from(deviceID).apply {
            defaultPort = 9100
            receiptLineLength = 48
            // As in the specific branches, an existing code page or charset wins over the default.
            codePage = codePage ?: 17
            charset = charset ?: "cp866"
        }
    }
}
