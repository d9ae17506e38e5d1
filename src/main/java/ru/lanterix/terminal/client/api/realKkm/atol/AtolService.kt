package ru.lanterix.terminal.client.api.realKkm.atol

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AtolService {
    companion object {
        val log: Logger = LoggerFactory.getLogger(AtolService::class.java)
    }
}
