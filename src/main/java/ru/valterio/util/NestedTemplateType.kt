/*
 * Maps, for each document family, a kind of nested row to the NameTemplateType that describes it.
 * Unlike MetaTreeToMapByType, which gives full key paths, each entry here is a single step. The
 * same row kind resolves to a different template per family, e.g. orderItems gives
 * KitchenOrderItemTemplate under Kitchen and AssemblerOrderItemTemplate under Assembler.
 */
package ru.valterio.util

/**
 * A row kind missing from a constant's map yields null from Map.get, for instance guests under
 * Kitchen or orderItems under Check.
 */
enum class NestedTemplateType(val mapTemplateRowType: Map<TemplateRowType, NameTemplateType>) {

    /**
     * Kitchen is the only family with courses and, unlike MetaTreeToMapByType.Kitchen, it maps
     * accounts to a template.
     */
    Kitchen(
        mapOf(
            TemplateRowType.courses to NameTemplateType.KitchenCourseTemplate,
            TemplateRowType.orderItems to NameTemplateType.KitchenOrderItemTemplate,
            TemplateRowType.modifiers to NameTemplateType.KitchenModifierTemplate,
            TemplateRowType.customer to NameTemplateType.KitchenCustomerTemplate,
            TemplateRowType.accounts to NameTemplateType.KitchenAccountTemplate,
            TemplateRowType.addresses to NameTemplateType.KitchenAddressTemplate,
            TemplateRowType.contactMethods to NameTemplateType.KitchenContactMethodTemplate
        )
    ),
    /**
     * Precheck and Courier map the same eight row kinds; deliveryItem points at the DeliveryItem
     * template even though the JSON path uses the key deliveryItemEntity.
     */
    Precheck(
        mapOf(
            TemplateRowType.orderItems to NameTemplateType.PrecheckOrderItemTemplate,
            TemplateRowType.modifiers to NameTemplateType.PrecheckModifierTemplate,
            TemplateRowType.customer to NameTemplateType.PrecheckCustomerTemplate,
            TemplateRowType.accounts to NameTemplateType.PrecheckAccountTemplate,
            TemplateRowType.addresses to NameTemplateType.PrecheckAddressTemplate,
            TemplateRowType.contactMethods to NameTemplateType.PrecheckContactMethodTemplate,

            TemplateRowType.deliveryItem to NameTemplateType.PrecheckDeliveryItemTemplate,
            TemplateRowType.guests to NameTemplateType.PrecheckGuestTemplate
        )
    ),
    Courier(
        mapOf(
            TemplateRowType.orderItems to NameTemplateType.CourierOrderItemTemplate,
            TemplateRowType.modifiers to NameTemplateType.CourierModifierTemplate,
            TemplateRowType.customer to NameTemplateType.CourierCustomerTemplate,
            TemplateRowType.accounts to NameTemplateType.CourierAccountTemplate,
            TemplateRowType.addresses to NameTemplateType.CourierAddressTemplate,
            TemplateRowType.contactMethods to NameTemplateType.CourierContactMethodTemplate,

            TemplateRowType.deliveryItem to NameTemplateType.CourierDeliveryItemTemplate,
            TemplateRowType.guests to NameTemplateType.CourierGuestTemplate
        )
    ),
    /**
     * Assembler has cookingPlaces where Precheck and Courier have deliveryItem.
     */
    Assembler(
        mapOf(
            TemplateRowType.orderItems to NameTemplateType.AssemblerOrderItemTemplate,
            TemplateRowType.modifiers to NameTemplateType.AssemblerModifierTemplate,
            TemplateRowType.customer to NameTemplateType.AssemblerCustomerTemplate,
            TemplateRowType.accounts to NameTemplateType.AssemblerAccountTemplate,
            TemplateRowType.addresses to NameTemplateType.AssemblerAddressTemplate,
            TemplateRowType.contactMethods to NameTemplateType.AssemblerContactMethodTemplate,

            TemplateRowType.cookingPlaces to NameTemplateType.AssemblerCookingPlaceTemplate,
            TemplateRowType.guests to NameTemplateType.AssemblerGuestTemplate
        )
    ),
    /**
     * Check uses fiscal, orderElements and taxElements in place of order items and modifiers, and
     * shares the four customer-related kinds with every other family.
     */
    Check(
        mapOf(
            TemplateRowType.orderElements to NameTemplateType.CheckOrderElementTemplate,
            TemplateRowType.taxElements to NameTemplateType.CheckTaxElementTemplate,

            TemplateRowType.fiscal to NameTemplateType.CheckFiscalTemplate,
            TemplateRowType.customer to NameTemplateType.CheckCustomerTemplate,
            TemplateRowType.accounts to NameTemplateType.CheckAccountTemplate,
            TemplateRowType.addresses to NameTemplateType.CheckAddressTemplate,
            TemplateRowType.contactMethods to NameTemplateType.CheckContactMethodTemplate
        )
    ),
}
