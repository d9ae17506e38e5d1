/*
 * Kinds of delivery an order can use; Jackson reads and writes the annotated strings, which value
 * repeats.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonProperty

enum class TableOrderDocumentDeliveryType(val value: String) {
    /**
     * Serializes as lanteRix, not as its constant name.
     */
    @JsonProperty("lanteRix") QUICK_RESTO("lanteRix"),
    @JsonProperty("yandex") YANDEX("yandex"),
    @JsonProperty("deliveryClub") DELIVERY_CLUB("deliveryClub"),
    @JsonProperty("sberMarket") SBER_MARKET("sberMarket"),
    @JsonProperty("fixed") FIXED("fixed"),
    @JsonProperty("geolocation") GEOLOCATION("geolocation"),
    @JsonProperty("yandexDelivery") YANDEX_DELIVERY("yandexDelivery")
}
