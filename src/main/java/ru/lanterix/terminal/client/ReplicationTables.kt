/*
 * String constants naming replicated tables, shared so the same name is used wherever a table is
 * referenced. The values are used as written, so changing one changes which table the code refers
 * to.
 */
package ru.lanterix.terminal.client

const val TABLE_STORE_ITEM = "storeitem"
const val TABLE_STORE_ITEM_TAG = "storeitemtag"
const val TABLE_COMBO = "combo"
const val TABLE_COMBO_SET_DISH = "combo_set_dish"
const val TABLE_COMBO_SET_DISHCATEGORY = "combo_set_dishcategory"
const val TABLE_COMBO_SET_STOREITEMTAG = "combo_set_storeitemtag"
const val TABLE_COMBO_SALE_PLACES = "combo_wh_saleplace"
const val TABLE_SPECIALSET = "specialset"
const val TABLE_SPECIALSET_SET_DISH = "specialset_set_dish"
/**
 * The value is "offers", which differs from the constant's name.
 */
const val TABLE_ONLINE_OFFER = "offers"
const val TABLE_SPECIALSET_SET_DISHCATEGORY = "specialset_set_dishcategory"
const val TABLE_ONLINE_INTERFACE = "onlineinterface"
const val TABLE_SPECIALSET_SET_STOREITEMTAG = "specialset_set_storeitemtag"
const val TABLE_SPECIALSET_SET_GROUP = "specialset_set_group"
const val TABLE_SPECIALSET_SALE_PLACES = "specialset_wh_saleplace"
const val TABLE_DISCOUNT_PROGRAM = "crm_discountprogram"
/**
 * This value contains a dot and differs from TABLE_DISCOUNT_PROGRAM, so it is a separate key from
 * plain crm_discountprogram.
 */
const val TABLE_SCHEDULED_DISCOUNT_PROGRAM = "crm_discountprogram.scheduled"
const val TABLE_CUSTOMER_GROUP = "crm_customergroup"
const val TABLE_PAYMENT_TYPE = "payment_type"
const val TABLE_MODIFIER_ITEM = "modifieritem"
const val TABLE_MODIFIER_LINK = "wh_modifier_link"
const val TABLE_MODIFIERSALE_LINK = "wh_modifier_sale_link"
const val TABLE_DISHSALE_LINK = "wh_dish_sale_link"
const val TABLE_PRICE_LIST = "pricelist"
const val TABLE_COOKING_PLACE = "wh_cookingplace"
const val TABLE_SALE_PLACE = "wh_saleplace"
const val TABLE_CANCELLATION_REASON = "dict_order_discard_reason"
const val TABLE_ORGANIZATIONS = "company_business"
const val TABLE_VIRTUAL_KKM = "front_virtual_kkm_terminal"
const val TABLE_VIRTUAL_POS = "front_virtual_pos_terminal"
const val TABLE_IDENTITY_LAYER = "identity_layer"
const val TABLE_TABLE_SCHEME = "front_tablescheme"
const val TABLE_SYS_USER = "sys_user"
const val TABLE_SYS_RIGHT_LINK = "sys_right_link"
const val TABLE_SYS_EXTRAS = "sys_extras"
const val TABLE_FIXED_MARKUP = "crm_fixedmarkup"
const val TABLE_SOLDOUTLIST = "soldoutlist"
const val TABLE_SOLDOUTLIST_STOREITEM = "soldoutlist_storeitem"
