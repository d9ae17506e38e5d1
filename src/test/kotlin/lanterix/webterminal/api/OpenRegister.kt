package lanterix.webterminal.api

import java.net.ServerSocket
import lanterix.webterminal.rest

/** Allocate (layer demo), activate sale place 1 and sign in with PIN 1111 through the REST routes. */
fun signIn() {
    rest("/v1/application/allocate", auth = "demo:demo-secret")
    rest("/v1/application/activate", "{\"salePlaceId\":1}")
    rest("/v1/application/authorizeUser", "{\"pin\":\"1111\"}")
}

/**
 * The way to an order from the REST routes: allocate, activate sale place 1, sign in with PIN 1111, register the
 * ATOL register stand-in (stubs/atol) for organisation 1 and open its shift. The register's process is returned.
 */
fun signInWithOpenRegister(): Process {
    val port = ServerSocket(0).use { it.localPort }
    val register = ProcessBuilder("java", "stubs/atol/AtolKkm.java", "$port").redirectErrorStream(true).start()
    register.inputStream.bufferedReader().readLine()
    signIn()
    rest("/v1/devices/realKkm", "{\"type\":\"ATOL\",\"model\":\"АТОЛ 30Ф\",\"serialNumber\":\"00106\",\"firmwareVersion\":\"5.8.100\"," +
        "\"deviceId\":\"atol-00106\",\"dateTime\":\"2024-01-01T10:00:00Z\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":$port}}", "PUT")
    rest("/v1/devices/realKkm/atol-00106/activate", "{\"organizationId\":1}")
    rest("/v1/devices/realKkm/atol-00106/open", "{}")
    return register
}

/** A new order on table 1 with two borscht (700.00) for guest 0; its id. */
fun orderWithTwoBorscht(): String {
    val id = Regex("\"id\":\"([^\"]+)\"").find(rest("/v1/orders", "{\"organizationId\":1,\"guestCount\":2,\"tableId\":1}", "PUT").second)!!
        .groupValues[1]
    rest("/v1/orders/$id/items", "{\"id\":\"i-1\",\"guestIdx\":0,\"salePlaceId\":1,\"course\":\"NOT_SPECIFIED\",\"cookingPlaceId\":1,\"quantity\":2," +
        "\"product\":{\"id\":11,\"name\":\"Borscht\",\"price\":350,\"taxValue\":20,\"sellingType\":\"WHOLE\"},\"itemModifiers\":[]}", "PUT")
    return id
}
