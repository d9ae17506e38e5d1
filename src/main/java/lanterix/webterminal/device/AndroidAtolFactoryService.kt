package lanterix.webterminal.device

import android.content.Context

import ru.atol.drivers10.fptr.Fptr
import ru.atol.drivers10.fptr.IFptr
import ru.lanterix.terminal.client.api.realKkm.atol.AtolFactoryService

/**
 * The ATOL driver as Android builds it, with the application's context.
 */
class AndroidAtolFactoryService(private val context: Context) : AtolFactoryService {
    override fun createPtr(): IFptr = Fptr(context)
}
