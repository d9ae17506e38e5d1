package lanterix.webterminal.api

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The EFTPOS driver through the REST routes at its stand-in (stubs/eftpos) on the EFTPOS port. */
@Config(instrumentedPackages = ["stubs.eftpos"])
@RunWith(RobolectricTestRunner::class)
class EftposRoutesTest : CardTerminalRoutes("eftpos/EftposTerminal.java", 4001, "eftpos-30000001") {
    @Test
    fun `C7 E11 E12 an order paid by EFTPOS card, refunded, cancelled, reported, declined and unreachable give the code's errors`() =
        payRefundCancelReport("EFTPOS", "(05) ОТКАЗАНО")
}
