/*
 * Implements WebLogService on Android by passing start and stop, with the stored Context, to
 * WebLogServerService.
 */
package ru.lanterix.weblogserver

import android.content.Context
import ru.lanterix.weblogserver.service.WebLogServerService

class AndroidWebLogService(
    private val context: Context
) : WebLogService {


    override fun start(port: Int) {
        WebLogServerService.start(context = context, port = port)
    }

    override fun stop() {
        WebLogServerService.stop(context = context)
    }

}
