/*
 * Holds, for each document family, the chain of JSON keys that leads from the parsed root to the
 * node a NameTemplateType describes. MetaProvider.getMapMeta reads one list through
 * mapNameTemplateType and descends key by key. At each array it takes the element whose index
 * positionElement gives under that key. Lists go outermost first, so a longer list reaches a
 * deeper node and its prefixes name the parent templates.
 */
package ru.valterio.util

/**
 * A template type absent from a constant's map yields null from get, which getMapMeta turns into
 * an empty path; this covers types of another family and KitchenAccountTemplate under Kitchen.
 */
enum class MetaTreeToMapByType(val mapNameTemplateType: Map<NameTemplateType, List<String>>) {

    /**
     * Kitchen documents nest under kitchenMetaBody; for KitchenModifierTemplate the walk is
     * kitchenMetaBody, then courses[i], orderItems[j] and modifiers[k], with i, j and k taken from
     * positionElement.
     */
    Kitchen(
        mapOf(

            NameTemplateType.KitchenTemplate to listOf("kitchenMetaBody"),
            NameTemplateType.KitchenCourseTemplate to listOf("kitchenMetaBody", "courses"),
            NameTemplateType.KitchenOrderItemTemplate to listOf("kitchenMetaBody",  "courses", "orderItems"),
            NameTemplateType.KitchenModifierTemplate to listOf("kitchenMetaBody", "courses", "orderItems", "modifiers"),

            NameTemplateType.KitchenContactMethodTemplate to listOf("kitchenMetaBody",  "customer", "contactMethods"),
            NameTemplateType.KitchenAddressTemplate to listOf("kitchenMetaBody",  "customer", "addresses"),
            NameTemplateType.KitchenCustomerTemplate to listOf("kitchenMetaBody",  "customer")
        )
    ),
    /**
     * Precheck and Courier share one layout: guests hold orderItems, which hold modifiers, and
     * delivery data sits under the key deliveryItemEntity.
     */
    Precheck(
        mapOf(
            NameTemplateType.PrecheckTemplate to listOf("precheckMetaBody"),

            NameTemplateType.PrecheckGuestTemplate to listOf("precheckMetaBody", "guests"),
            NameTemplateType.PrecheckOrderItemTemplate to listOf("precheckMetaBody", "guests", "orderItems"),
            NameTemplateType.PrecheckModifierTemplate to listOf("precheckMetaBody", "guests", "orderItems", "modifiers"),
            NameTemplateType.PrecheckDeliveryItemTemplate to listOf("precheckMetaBody", "deliveryItemEntity"),

            NameTemplateType.PrecheckAccountTemplate to listOf("precheckMetaBody", "customer", "accounts"),
            NameTemplateType.PrecheckCustomerTemplate to listOf("precheckMetaBody", "customer"),
            NameTemplateType.PrecheckAddressTemplate to listOf("precheckMetaBody", "customer", "addresses"),
            NameTemplateType.PrecheckContactMethodTemplate to listOf("precheckMetaBody", "customer", "contactMethods")
            )
        ),
    /**
     * Same shape as Precheck, rooted at courierMetaBody.
     */
    Courier(
        mapOf(
            NameTemplateType.CourierTemplate to listOf("courierMetaBody"),

            NameTemplateType.CourierGuestTemplate to listOf("courierMetaBody", "guests"),
            NameTemplateType.CourierOrderItemTemplate to listOf("courierMetaBody", "guests", "orderItems"),
            NameTemplateType.CourierModifierTemplate to listOf("courierMetaBody", "guests", "orderItems", "modifiers"),
            NameTemplateType.CourierDeliveryItemTemplate to listOf("courierMetaBody", "deliveryItemEntity"),

            NameTemplateType.CourierAccountTemplate to listOf("courierMetaBody", "customer", "accounts"),
            NameTemplateType.CourierCustomerTemplate to listOf("courierMetaBody", "customer"),
            NameTemplateType.CourierAddressTemplate to listOf("courierMetaBody", "customer", "addresses"),
            NameTemplateType.CourierContactMethodTemplate to listOf("courierMetaBody", "customer", "contactMethods")
        )
    ),
    /**
     * Assembler adds cookingPlaces above guests, so AssemblerModifierTemplate needs five keys, the
     * longest path in this enum.
     */
    Assembler(
        mapOf(
            NameTemplateType.AssemblerTemplate to listOf("assemblerMetaBody"),

            NameTemplateType.AssemblerCookingPlaceTemplate to listOf("assemblerMetaBody", "cookingPlaces"),
            NameTemplateType.AssemblerGuestTemplate to listOf("assemblerMetaBody", "cookingPlaces", "guests"),
            NameTemplateType.AssemblerOrderItemTemplate to listOf("assemblerMetaBody", "cookingPlaces", "guests", "orderItems"),
            NameTemplateType.AssemblerModifierTemplate to listOf("assemblerMetaBody", "cookingPlaces", "guests", "orderItems", "modifiers"),

            NameTemplateType.AssemblerAccountTemplate to listOf("assemblerMetaBody", "customer", "accounts"),
            NameTemplateType.AssemblerCustomerTemplate to listOf("assemblerMetaBody", "customer"),
            NameTemplateType.AssemblerAddressTemplate to listOf("assemblerMetaBody", "customer", "addresses"),
            NameTemplateType.AssemblerContactMethodTemplate to listOf("assemblerMetaBody", "customer", "contactMethods")
        )
    ),
    /**
     * Check has no body wrapper: paths start at the root keys fiscal or customer, and the empty
     * list for CheckTemplate leaves getMapMeta gathering only root-level scalars.
     */
    Check(
        mapOf(
            NameTemplateType.CheckTemplate to listOf(),

            NameTemplateType.CheckFiscalTemplate to listOf("fiscal"),
            NameTemplateType.CheckOrderElementTemplate to listOf("fiscal", "orderElements"),
            NameTemplateType.CheckTaxElementTemplate to listOf("fiscal", "taxElements"),

            NameTemplateType.CheckAccountTemplate to listOf("customer", "accounts"),
            NameTemplateType.CheckCustomerTemplate to listOf("customer"),
            NameTemplateType.CheckAddressTemplate to listOf("customer", "addresses"),
            NameTemplateType.CheckContactMethodTemplate to listOf("customer", "contactMethods")
        )
    )
}
