package lanterix.webterminal.api

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The INPAS driver through the REST routes at its stand-in (stubs/inpas) on the INPAS port. */
@Config(instrumentedPackages = ["stubs.inpas"])
@RunWith(RobolectricTestRunner::class)
class InpasRoutesTest : CardTerminalRoutes("inpas/InpasTerminal.java", 27015, "inpas-10000001") {
    @Test
    fun `C7 E11 E12 an order paid by INPAS card, refunded, cancelled, reported, declined and unreachable give the code's errors`() =
        payRefundCancelReport("INPAS", "(05) ОТКАЗАНО")
}
