/*
 * Names every JSON template and ties it to a path string under /templates, grouped by document
 * family. The constants serve as keys in MetaTreeToMapByType and as values in NestedTemplateType,
 * so renaming or removing one touches both enums. Each path ends in a file named after its
 * constant, e.g. KitchenTemplate points to /templates/Kitchen/local/KitchenTemplate.json.
 */
package ru.valterio.util

/**
 * Any lookup by path must match these strings exactly, including case and the local segment.
 */
enum class NameTemplateType(val nameTemplate: String) {

    /**
     * Kitchen keeps its Account, Course, Customer and Modifier templates directly in its folder;
     * the next four sit in local.
     */
    KitchenAccountTemplate("/templates/Kitchen/KitchenAccountTemplate.json"),
    KitchenCourseTemplate("/templates/Kitchen/KitchenCourseTemplate.json"),
    KitchenCustomerTemplate("/templates/Kitchen/KitchenCustomerTemplate.json"),
    KitchenModifierTemplate("/templates/Kitchen/KitchenModifierTemplate.json"),

    KitchenAddressTemplate("/templates/Kitchen/local/KitchenAddressTemplate.json"),
    KitchenContactMethodTemplate("/templates/Kitchen/local/KitchenContactMethodTemplate.json"),
    KitchenOrderItemTemplate("/templates/Kitchen/local/KitchenOrderItemTemplate.json"),
    KitchenTemplate("/templates/Kitchen/local/KitchenTemplate.json"),

    /**
     * Precheck and Courier split alike: Account, Customer, DeliveryItem, Modifier and OrderItem at
     * the top, and Address, ContactMethod, Guest and the main template in local.
     */
    PrecheckAccountTemplate("/templates/Precheck/PrecheckAccountTemplate.json"),
    PrecheckCustomerTemplate("/templates/Precheck/PrecheckCustomerTemplate.json"),
    PrecheckDeliveryItemTemplate("/templates/Precheck/PrecheckDeliveryItemTemplate.json"),
    PrecheckModifierTemplate("/templates/Precheck/PrecheckModifierTemplate.json"),
    PrecheckOrderItemTemplate("/templates/Precheck/PrecheckOrderItemTemplate.json"),
    PrecheckAddressTemplate("/templates/Precheck/local/PrecheckAddressTemplate.json"),
    PrecheckContactMethodTemplate("/templates/Precheck/local/PrecheckContactMethodTemplate.json"),
    PrecheckGuestTemplate("/templates/Precheck/local/PrecheckGuestTemplate.json"),
    PrecheckTemplate("/templates/Precheck/local/PrecheckTemplate.json"),

    CourierAccountTemplate("/templates/Courier/CourierAccountTemplate.json"),
    CourierCustomerTemplate("/templates/Courier/CourierCustomerTemplate.json"),
    CourierDeliveryItemTemplate("/templates/Courier/CourierDeliveryItemTemplate.json"),
    CourierModifierTemplate("/templates/Courier/CourierModifierTemplate.json"),
    CourierOrderItemTemplate("/templates/Courier/CourierOrderItemTemplate.json"),
    CourierAddressTemplate("/templates/Courier/local/CourierAddressTemplate.json"),
    CourierContactMethodTemplate("/templates/Courier/local/CourierContactMethodTemplate.json"),
    CourierGuestTemplate("/templates/Courier/local/CourierGuestTemplate.json"),
    CourierTemplate("/templates/Courier/local/CourierTemplate.json"),

    /**
     * Assembler keeps Account, CookingPlace, Customer and Modifier at the top and the other five
     * in local.
     */
    AssemblerAccountTemplate("/templates/Assembler/AssemblerAccountTemplate.json"),
    AssemblerCookingPlaceTemplate("/templates/Assembler/AssemblerCookingPlaceTemplate.json"),
    AssemblerCustomerTemplate("/templates/Assembler/AssemblerCustomerTemplate.json"),
    AssemblerModifierTemplate("/templates/Assembler/AssemblerModifierTemplate.json"),
    AssemblerAddressTemplate("/templates/Assembler/local/AssemblerAddressTemplate.json"),
    AssemblerContactMethodTemplate("/templates/Assembler/local/AssemblerContactMethodTemplate.json"),
    AssemblerGuestTemplate("/templates/Assembler/local/AssemblerGuestTemplate.json"),
    AssemblerOrderItemTemplate("/templates/Assembler/local/AssemblerOrderItemTemplate.json"),
    AssemblerTemplate("/templates/Assembler/local/AssemblerTemplate.json"),

    /**
     * Check is the only family with a single top-level template; its seven others live in local.
     */
    CheckCustomerTemplate("/templates/Check/CheckCustomerTemplate.json"),
    CheckAccountTemplate("/templates/Check/local/CheckAccountTemplate.json"),
    CheckAddressTemplate("/templates/Check/local/CheckAddressTemplate.json"),
    CheckContactMethodTemplate("/templates/Check/local/CheckContactMethodTemplate.json"),
    CheckFiscalTemplate("/templates/Check/local/CheckFiscalTemplate.json"),
    CheckOrderElementTemplate("/templates/Check/local/CheckOrderElementTemplate.json"),
    CheckTaxElementTemplate("/templates/Check/local/CheckTaxElementTemplate.json"),
    CheckTemplate("/templates/Check/local/CheckTemplate.json")
}
