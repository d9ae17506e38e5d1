/*
 * Turns an order and its table-order document into print-queue task documents: kitchen tickets,
 * pre-checks, courier tickets and check meta documents with or without a fiscal block. Each public
 * converter first builds a meta document from order totals, the customer snapshot, the delivery
 * address and per-item lines, and then wraps it in a task document with device, status and
 * timestamps. Money values become formatted strings first; the two setNullableField helpers then
 * strip spaces from those strings, parse them back and fill the nullable display fields, so they
 * run only after a meta is fully built. Quantities go through formatQuantity and clock times
 * through getTimeHHMM. Apart from its logger the object holds no state, so the converters can be
 * called in any order.
 */
package ru.lanterix.terminal.client.ticketTask.converter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toKotlinLocalDateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.valterio.model.meta.accountMeta.AccountMetaDocument
import ru.valterio.model.meta.addressMeta.AddressMetaDocument
import ru.valterio.model.meta.check.CheckFiscalMetaDocument
import ru.valterio.model.meta.check.CheckMetaDocument
import ru.valterio.model.meta.check.checkOrderItemMeta.CheckOrderItemMetaDocument
import ru.valterio.model.meta.check.checkTaxElementMeta.CheckTaxElementMetaDocument
import ru.valterio.model.meta.contactMethodMeta.ContactMethodMetaDocument
import ru.valterio.model.meta.courierMeta.CourierMetaDocument
import ru.valterio.model.meta.customerMeta.CustomerMetaDocument
import ru.valterio.model.meta.kitchenMeta.KitchenMetaDocument
import ru.valterio.model.meta.kitchenMeta.kitchenCourseMeta.KitchenCourseMetaDocument
import ru.valterio.model.meta.kitchenMeta.kitchenModifierMeta.KitchenModifierMetaDocument
import ru.valterio.model.meta.kitchenMeta.kitchenModifierMeta.PrecheckModifierMetaDocument
import ru.valterio.model.meta.kitchenMeta.kitchenOrderItemMeta.KitchenOrderItemMetaDocument
import ru.valterio.model.meta.precheckMeta.PrecheckMetaDocument
import ru.valterio.model.meta.precheckMeta.precheckGuestMeta.PrecheckGuestMetaDocument
import ru.valterio.model.meta.precheckMeta.precheckOrderItemMeta.PrecheckOrderItemMetaDocument
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta
import ru.lanterix.slf4j.debug
import ru.lanterix.terminal.client.database.CancellationReasonDocument
import ru.lanterix.terminal.client.database.CookingPlaceDocument
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentDeliveryAddress
import ru.lanterix.terminal.client.database.TableOrderDocumentDeliveryAddressType
import ru.lanterix.terminal.client.database.toOrderItemDocument
import ru.lanterix.terminal.client.ticketTask.CourierTicketTaskDocument
import ru.lanterix.terminal.client.ticketTask.KitchenTicketTaskDocument
import ru.lanterix.terminal.client.ticketTask.PrecheckTicketTaskDocument
import ru.lanterix.terminal.common.NomenclatureItemSellingType
import ru.lanterix.terminal.common.OrderItemCourse
import ru.lanterix.terminal.crmCustomer.CrmCustomerAccount
import ru.lanterix.terminal.crmCustomer.CrmCustomerContactMethod
import ru.lanterix.terminal.crmCustomer.CrmOfferAccount
import ru.lanterix.terminal.orders.OrderDeliveryItem
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderItemModifierListItem
import ru.lanterix.terminal.orders.OrderV2
import ru.lanterix.terminal.orders.PaymentTransaction
import ru.lanterix.terminal.orders.bonusesTransactions

/**
 * Конвертер заказа (OrderV2) в задачи для очереди печати
 */
object Orderv2ToTicketTaskConverter {
    /**
     * Used only by getTimeHHMM and getDateYYYYMMDD, which debug-log each string they produce.
     */
    private val logger: Logger = LoggerFactory.getLogger(Orderv2ToTicketTaskConverter::class.java)

    /** Данные, выводимые на кухонный или курьерский бланк, возврат прихода */
    private const val META_RETURN_ARRIVAL = "ВОЗВРАТ ПРИХОДА"

    /** Данные, выводимые на кухонный или курьерский бланк, приход */
    private const val META_ARRIVAL = "ПРИХОД"

    /** Данные, выводимые на кухонный бланк, отмена (если блюдо отменяется, вычеркивается заказчиком: "- текст наименования блюда -") */
    private const val META_CANCEL = "ОТМЕНА -"

    /** Данные, выводимые на кухонный или курьерский бланк, копия */
    private const val META_COPY = "КОПИЯ"

    /** Данные, выводимые на кухонный или курьерский бланк, оффлайн */
    private const val META_OFFLINE = "ОФФЛАЙН" // пока не используется

    /** Данные, выводимые на кухонный бланк, дубликат */
    private const val META_DUPLICATE = "ДУБЛИКАТ"

    /** Данные, выводимые на кухонный бланк, аварийный */
    private const val META_EMERGENCY = "АВАРИЙНЫЙ" // пока не используется

    /** Данные, выводимые на PRE-чек, процент, акционный */
    private const val META_PROMOTIONAL = "АКЦИОННЫЙ"

    /** Данные, выводимые на PRE-чек, валюта */
    private const val META_CURRENCY = "ВАЛЮТНЫЙ"

    /** Данные, выводимые на PRE-чек, телефон */
    private const val META_PHONE = "ТЕЛЕФОН"

    /** Данные, выводимые на PRE-чек, е-mail */
    private const val META_E_MAIL = "E-MAIL"

    /** Данные, выводимые на курьерский чек */
    private const val META_NEED_PAY = "ТРЕБУЕТСЯ ОПЛАТА"

    /** Данные, выводимые на курьерский чек */
    private const val META_PAID = "ОПЛАЧЕН"

    /** Данные, выводимые на курьерский чек */
    private const val META_WITH_WRITE = "СО СПИСАНИЕМ"

    /** Данные, выводимые на курьерский чек */
    private const val META_WITHOUT_WRITE = "БЕЗ СПИСАНИЯ"

    /** Данные, выводимые на курьерский чек */
    private const val META_WITHOUT_PACKAGING = "БЕЗ УПАКОВКИ" // пока не используется

    /** Данные, выводимые на курьерский чек */
    private const val META_WITHOUT_COURSE = "БЕЗ КУРСА"

    /** Данные, выводимые на кухонный, PRE и курьерский бланки */
    private const val META_I_COURSE = "I КУРС"

    /** Данные, выводимые на кухонный, PRE и курьерский бланки */
    private const val META_II_COURSE = "II КУРС"

    /** Данные, выводимые на кухонный, PRE и курьерский бланки */
    private const val META_III_COURSE = "III КУРС"

    /** Данные, выводимые на кухонный, PRE и курьерский бланки */
    private const val META_IV_COURSE = "IV КУРС"

    /** Данные, выводимые на курьерский чек */
    private const val META_PACKAGING = "УПАКОВКА"

    /**
     * Конвертация заказа в задачу на печать кухонного бланка
     *
     * @param kdsDocument документ кухонного экрана
     * @param cookingPlaceDocument кухонная станция для которой требуется сконвертировать заказ
     * @param tableOrderDocument документ заказа
     * @param orderItemDocuments список заказанных позиций, которые необходимо распечатать
     * @param orderItemsGroupComment Комментарий к списку позиций(будет отображен в шапке кухонного бланка)
     * @param cancellationReasonDocument причина отмены, если позиции отменяются
     */
    fun orderToKitchenTicketTask(
        kdsDocument: KitchenDisplayDocument,
        cookingPlaceDocument: CookingPlaceDocument,
        tableOrderDocument: TableOrderDocument,
        orderItemDocuments: List<OrderItemDocument>,
        orderItemsGroupComment: String?,
        cancellationReasonDocument: CancellationReasonDocument?,
    ): KitchenTicketTaskDocument {

        // The date and all three time fields (currentTime, openTime, time) come from the table
        // order's creation timestamp. Times pass through getTimeHHMM and are parsed back, so
        // seconds are dropped. Payment state is fixed as unpaid with leftToPay "-", and the
        // customer block carries only the delivery address. The guestCount fallback counts
        // distinct guestIdx values: items with guestIdx 0, 0 and 2 give 2. getCourses receives the
        // station id so that each item can be marked for this station or left unmarked.
        val meta = KitchenMetaDocument(
            ticketType = null,
            cookingPlaceTitle = cookingPlaceDocument.name,
            tableTitle = tableOrderDocument.tableName,
            floorTitle = tableOrderDocument.floorName,
            currentUserName = tableOrderDocument.waiterUser.getFullNameString(),
            currentDate = LocalDate.parse(tableOrderDocument.createLocalDate.toKotlinLocalDateTime().date.toString()),
            currentTime = LocalTime.parse(input = getTimeHHMM(tableOrderDocument.createLocalDate)),
            cookingPlaceComment = orderItemsGroupComment,
            courses = getCourses(
                orderItemDocuments = orderItemDocuments,
                cookingPlaceId = cookingPlaceDocument.id,
                cancellationReasonDocument = cancellationReasonDocument,
            ),
            fullyPaid = false,
            leftToPay = "-",
            cookingPlaceDocId = cookingPlaceDocument.id.toString(),
            tableOrderGUID = tableOrderDocument.id,
            openTime = LocalTime.parse(input = getTimeHHMM(tableOrderDocument.createLocalDate)),
            deliveryAddress = tableOrderDocument.delivery?.address?.fullAddress,
            customerFirstName = null, customerLastName = null, customerContactMethod = null, customerComment = null, customerContactMethodType = null,
            currentWaiterUserRefId = tableOrderDocument.waiterUser.id.toString(),
            tableRefId = tableOrderDocument.tableId?.toString(),
            tableOrderIdentifierForClient = tableOrderDocument.number,
            // количество гостей: заданное в заказе или число разных гостей среди позиций
            guestCount = tableOrderDocument.guestCount ?: orderItemDocuments.map { it.guestIdx }.distinct().size,
            userRefId = tableOrderDocument.openedUser.id.toString(),
            time = LocalTime.parse(input = getTimeHHMM(tableOrderDocument.createLocalDate)),
            customer = getCustomerMetaDocument(tableOrderDocument),
        )

        // The table order id is passed positionally as the task id. The sequence is 0 and the task
        // is not marked as duplicating. deviceId is the table order's terminal, while deviceType
        // comes from the kitchen display document.
        return KitchenTicketTaskDocument(
            tableOrderDocument.id,
            sequence = 0,
            deviceId = tableOrderDocument.terminalId,
            doublicating = false,
            status = tableOrderDocument.status.name,
            userRefId = tableOrderDocument.waiterUser.id.toString(),
            createDate = LocalDateTime.parse(tableOrderDocument.createLocalDate.toKotlinLocalDateTime().toString()),
            updateDate = LocalDateTime.parse(tableOrderDocument.updateTime.toKotlinLocalDateTime().toString()),
            deviceType = kdsDocument.deviceType.name,
            cookingPlaceDocId = cookingPlaceDocument.id.toString(),
            kitchenMetaBody = meta
        )
    }

    /**
     * Конвертация заказа в задачу на печать PRE-чека
     *
     *
     * @param order заказ, для которого будет формироваться PRE-чек
     * @param tableOrder документ заказа
     * @param tablesSchemeTitle название схемы столов
     * @param salePlaceID идентификатор места продажи
     * @param kds документ кухонного экрана
     * @param tipsUri ссылка на чаевые
     * @param mapSpecialSet названия специальных наборов: ключ - id набора, значение - название
     */
    fun orderToPrecheckTicketTask(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        tablesSchemeTitle: String?,
        salePlaceID: String,
        kds: KitchenDisplayDocument,
        tipsUri: String?,
        mapSpecialSet: Map<Int, String>
    ): PrecheckTicketTaskDocument {


        // позиция доставки заказа
        val precheckOrderItemMetaDocument: PrecheckOrderItemMetaDocument =
            with(order.deliveryItem) {
                // The line is built even when the order has no delivery item; then name, price and
                // quantity are null and every money field is "0.0". The quantity is formatted with
                // no selling type, so any fraction is cut off: 1.7 prints as "1".
                PrecheckOrderItemMetaDocument(
                    orderElementName = this?.product?.name,
                    orderElementPrice = this?.product?.price?.formatBigDecimal(),
                    orderElementQuantity = this?.let { formatQuantity(it.quantity, null) },
                    orderElementAverageCookingTime = null,
                    orderElementCategoryName = null,
                    orderElementTaxRate = null, orderElementUnit = null, orderItemComment = null,
                    modifiers = emptyList(),

                    sum = this?.product?.price?.formatBigDecimal() ?: "0.0",
                    absoluteDiscount = this?.discountSum?.formatBigDecimal() ?: "0.0",
                    absoluteCharge = this?.markupSum?.formatBigDecimal() ?: "0.0",
                    totalDiscount = this?.markupSum?.formatBigDecimal() ?: "0.0",
                    total = this?.priceCorrectionSum?.formatBigDecimal() ?: "0.0" // поправка
                )
            }.also {
                // Has to run after construction because it reads the formatted discount, charge
                // and totalDiscount strings. With no delivery item they are all "0.0", so
                // nullableDiscount and nullableCharge become null, and nullableSum becomes null
                // too while nullableTaxCharge is null.
                setNullableFieldTotalValuesMetaForNullable(it)
            }

        // Inside with(order), bare names such as createLocalDate, guestCount, tableId, number,
        // baseSum, discountSum, markupSum, totalSum and customerSnapshot resolve to the order.
        // Table, floor, waiter and delivery address are read from tableOrder. openDate uses the
        // order's creation date, but openTime and time use tableOrder.createTime.
        val precheckMetaDocument: PrecheckMetaDocument = with(order) {
            // Missing text fields fall back to "-". The contact type and contact value both come
            // from the first contact method of the snapshot only. deliveryItemEntity holds exactly
            // one element, the line built above, even for an order without delivery. packaging
            // stays null.
            PrecheckMetaDocument(
                ticketType = null,
                tablesSchemeTitle = tablesSchemeTitle ?: "-",
                tableTitle = tableOrder.tableName,
                floorTitle = tableOrder.floorName,
                openDate = LocalDate.parse(createLocalDate.toKotlinLocalDateTime().date.toString()),
                waiterName = tableOrder.waiterUser.getFullNameString() ?: "-",
                waiterTipsUri = tipsUri,
                packaging = null,

                guests = getPrecheckGuestMetaDocument(order, tableOrder.tableName),
                deliveryItemEntity = listOf(precheckOrderItemMetaDocument),
                customer = getCustomer(order, tableOrder, mapSpecialSet),
                guestCount = guestCount,
                customerFirstName = customerSnapshot?.firstName ?: "-",
                customerLastName = customerSnapshot?.lastName ?: "-",
                customerMiddleName = customerSnapshot?.middleName ?: "-",
                customerContactMethodType = customerSnapshot?.contactMethods?.firstOrNull()?.type ?: "-",
                customerComment = customerSnapshot?.comment ?: "-",
                customerContactMethod = customerSnapshot?.contactMethods?.firstOrNull()?.value
                    ?: "-",
                openTime = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                deliveryAddress = tableOrder.delivery?.address?.fullAddress ?: "-",
                currentWaiterUserRefId = tableOrder.waiterUser.id.toString(),
                tableRefId = tableId.toString(), // идентификатор столика
                tableOrderIdentifierForClient = number, // номер заказа
                userRefId = creatorUserId.toString(), // идентификатор кассира
                time = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                sum = baseSum.formatBigDecimal(), // общая сумма заказа до скидок

                absoluteDiscount = discountSum.formatBigDecimal(),
                absoluteCharge = markupSum.formatBigDecimal(),
                totalDiscount = frontTotalDiscount().formatBigDecimal(),
                total = totalSum.formatBigDecimal()
            )
        }.also {
            // Order-level totals follow the same rule as the delivery line: a discount or charge
            // that is zero or negative is hidden as null.
            setNullableFieldTotalValuesMetaForNullable(it)
        }

        // Here the task id is the order's own id, while the courier task uses tableOrder.id. The
        // task has no cooking place, and salePlaceDocId carries the caller's salePlaceID.
        return with(order) {
            PrecheckTicketTaskDocument(
                id = id,
                sequence = 0,
                deviceId = terminalId,
                doublicating = false,
                status = tableOrder.status.toString(),
                userRefId = tableOrder.waiterUser.id.toString(),
                createDate = LocalDateTime.parse(tableOrder.createLocalDate.toKotlinLocalDateTime().toString()),
                updateDate = LocalDateTime.parse(tableOrder.updateTime.toKotlinLocalDateTime().toString()),
                deviceType = kds.deviceType.name,
                cookingPlaceDocId = null,
                precheckMetaBody = precheckMetaDocument,
                salePlaceDocId = salePlaceID
            )
        }
    }

    /**
     * Конвертация заказа в задачу на печать курьерского чека
     *
     * @param order заказ, для которого будет формироваться курьерский чек
     * @param tableOrder документ заказа
     * @param tablesSchemeTitle название схемы столов
     * @param fullAddress полный адрес доставки
     * @param kds документ кухонного экрана
     * @param mapSpecialSet названия специальных наборов: ключ - id набора, значение - название
     */
    fun orderToCourierTicketTask(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        tablesSchemeTitle: String?,
        fullAddress: String?,
        kds: KitchenDisplayDocument,
        mapSpecialSet: Map<Int, String>
    ): CourierTicketTaskDocument {
        // позиция доставки заказа
        val courierOrderItemMetaDocument: PrecheckOrderItemMetaDocument =
            with(order.deliveryItem) {
                // Same delivery-line construction as in the pre-check. Without a delivery item the
                // line has null name, price and quantity and "0.0" in every money field.
                PrecheckOrderItemMetaDocument(
                    orderElementName = this?.product?.name,
                    orderElementPrice = this?.product?.price?.formatBigDecimal(),
                    orderElementQuantity = this?.let { formatQuantity(it.quantity, null) },
                    orderElementAverageCookingTime = null,
                    orderElementCategoryName = null,
                    orderElementTaxRate = null, orderElementUnit = null, orderItemComment = null,
                    modifiers = emptyList(),

                    sum = this?.product?.price?.formatBigDecimal() ?: "0.0",
                    absoluteDiscount = this?.discountSum?.formatBigDecimal() ?: "0.0",
                    absoluteCharge = this?.markupSum?.formatBigDecimal() ?: "0.0",
                    totalDiscount = this?.markupSum?.formatBigDecimal() ?: "0.0",
                    total = this?.priceCorrectionSum?.formatBigDecimal() ?: "0.0" // поправка
                )
            }.also {
                // Nullable fields are set only after the line is complete, because the helper
                // parses its formatted money strings.
                setNullableFieldTotalValuesMetaForNullable(it)
            }

        // дата доставки: дата создания заказа, сдвинутая на положительную дельту срока
        fun toDateOrThisDay(): LocalDate? {
            // Null unless orderDueDateDelta is positive. Otherwise the delta, in seconds, is added
            // to the order's creation time and the date of the result is taken, so a crossing of
            // midnight moves the date: created 23:30 with a delta of 3600 gives the next day.
            return order.orderDueDateDelta.takeIf { it > 0 }?.let { it1 ->
                val delta = order.createLocalDate.plusSeconds(it1)
                // Parsing the date string and rebuilding it from epoch days produces a kotlinx
                // LocalDate equal to that calendar date.
                kotlinx.datetime.LocalDate.fromEpochDays(LocalDate.parse(delta.toKotlinLocalDateTime().date.toString()).toEpochDays())
            }
        }

        // время доставки: время создания заказа, сдвинутое на положительную дельту срока (в пределах суток)
        fun toTimeOrThisTime(): LocalTime? {
            // A zero or negative delta gives no due time, just as it gives no due date.
            val delta = order.orderDueDateDelta.takeIf { it > 0 } ?: return null
            // The start time keeps only hours and minutes of the table order's creation time;
            // seconds are dropped before the delta is added.
            val initTime: LocalTime = LocalTime.parse(getTimeHHMM(tableOrder.createLocalDate))
            // The delta in seconds is turned into nanoseconds and wrapped modulo one day: 23:30
            // plus 3600 s gives 00:30. The day change is reported only through orderDueDate. The
            // date uses order.createLocalDate, while this time uses tableOrder.createLocalDate.
            return LocalTime.fromNanosecondOfDay(
                Math.floorMod(initTime.toNanosecondOfDay() + delta * 1_000_000_000L, 86_400_000_000_000L)
            )
        }

        // Courier name, courier phone, fullyPaid and paymentStatus are fixed to "-".
        // tablesSchemeAddress is the caller's fullAddress, and deliveryAddress is composed by
        // getCourierDeliveryAddress. paymentBonuses sums every transaction whose upper-cased
        // payment type name is "БОНУСЫ", and paymentTotal sums all transactions. paymentChange
        // subtracts from totalSum only the last bonus transaction found by findLast: totalSum 1000
        // with bonus payments 100 and then 150 gives 850. A transaction with a null type name
        // never counts as bonuses.
        val precheckMetaDocument: CourierMetaDocument = with(order) {
            CourierMetaDocument(
                ticketType = null,
                tablesSchemeTitle = tablesSchemeTitle ?: "-",
                openDate = LocalDate.parse(createLocalDate.toKotlinLocalDateTime().date.toString()),
                orderDueDate = toDateOrThisDay(),
                orderDueTime = toTimeOrThisTime(),
                waiterName = tableOrder.waiterUser.getFullNameString() ?: "-",
                courierName = "-",
                courierPhoneNumber = "-",
                tablesSchemeAddress = fullAddress,
                customer = getCustomer(order, tableOrder, mapSpecialSet),
                guests = getPrecheckGuestMetaDocument(order, tableOrder.tableName).also {
                    // getPrecheckGuestMetaDocument has already filled guests, items and modifiers
                    // with setNullableFieldTotalValuesMeta, which turns negatives into "0.0". This
                    // pass overwrites them with the null-hiding rule, so zero or negative
                    // discounts and charges print as null on the courier ticket. The earlier pass
                    // left nullableTaxCharge at "0.0", so the nullableSum check here never finds
                    // it null and nullableSum stays equal to sum.
                    it.forEach { guest ->
                        setNullableFieldTotalValuesMetaForNullable(guest)
                        // Item lines and then their modifiers get the same overwrite.
                        guest.orderItems.forEach { item ->
                            setNullableFieldTotalValuesMetaForNullable(item)
                            item.modifiers.forEach { modifier ->
                                setNullableFieldTotalValuesMetaForNullable(modifier)
                            }
                        }
                    }
                },
                guestCount = guestCount,
                deliveryItemEntity = courierOrderItemMetaDocument,
                fullyPaid = "-",
                total = totalSum.formatBigDecimal(),
                paymentChange = totalSum.subtract(paymentTransactions.findLast { it.paymentTypeName?.uppercase() == "БОНУСЫ" }?.value ?: BigDecimal.ZERO).formatBigDecimal(),
                userRefId = creatorUserId.toString(), // идентификатор кассира
                time = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                customerFirstName = customerSnapshot?.firstName ?: "-",
                customerLastName = customerSnapshot?.lastName ?: "-",
                customerMiddleName = customerSnapshot?.middleName,
                customerContactMethodType = customerSnapshot?.contactMethods?.firstOrNull()?.type ?: "-",
                customerComment = customerSnapshot?.comment,
                customerContactMethod = customerSnapshot?.contactMethods?.firstOrNull()?.value ?: "-",
                openTime = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                currentWaiterUserRefId = tableOrder.waiterUser.id.toString(),
                deliveryAddress = getCourierDeliveryAddress(tableOrder.delivery?.address),
                paymentStatus = "-",
                tableRefId = tableId.toString(), // идентификатор столика
                tableOrderIdentifierForClient = number, // номер заказа
                sum = baseSum.formatBigDecimal(), // общая сумма заказа до скидок
                absoluteDiscount = discountSum.formatBigDecimal(),

                absoluteCharge = markupSum.formatBigDecimal(),
                totalDiscount = frontTotalDiscount().formatBigDecimal(),
                paymentCash = totalCash.formatBigDecimal(),
                paymentCard = totalCard.formatBigDecimal(),

                paymentBonuses = paymentTransactions
                    .filter { it.paymentTypeName?.uppercase() == "БОНУСЫ" }
                    .fold(0.toBigDecimal(), { acc: BigDecimal, o: PaymentTransaction ->
                        acc + o.value
                    }).formatBigDecimal(),
                paymentTotal = paymentTransactions.fold(0.toBigDecimal(), { acc: BigDecimal, o: PaymentTransaction ->
                    acc + o.value
                }).formatBigDecimal(),
                latitude = tableOrder.delivery?.address?.geocoding?.latitude?.formatBigDecimal(), // Координаты точки доставки.
                longitude = tableOrder.delivery?.address?.geocoding?.longitude?.formatBigDecimal(), // Координаты точки доставки.
                accuracy = null,
            )
        }.also {
            // The top-level courier totals get the null-hiding rule once every field, including
            // paymentChange, is set.
            setNullableFieldTotalValuesMetaForNullable(it)
        }


        return with(order) {
            // The task id is tableOrder.id, and there is no backup device and no cooking place.
            CourierTicketTaskDocument(
                id = tableOrder.id, sequence = 0, backupDeviceId = null, doublicating = false,
                deviceId = tableOrder.terminalId,
                status = tableOrder.status.name,
                userRefId = tableOrder.waiterUser.id.toString(),
                createDate = LocalDateTime.parse(tableOrder.createLocalDate.toKotlinLocalDateTime().toString()),
                updateDate = LocalDateTime.parse(tableOrder.updateTime.toKotlinLocalDateTime().toString()),
                deviceType = kds.deviceType.name,
                cookingPlaceDocId = null,
                courierMetaBody = precheckMetaDocument,
            )
        }
    }

    /**
     * Конвертация заказа в документ чека
     *
     *
     * @param order заказ, для которого будет формироваться чек
     * @param tableOrder документ заказа
     * @param fullAddress полный адрес доставки
     * @param orderDocument документ заказа с данными чека
     * @param mapSpecialSet названия специальных наборов: ключ - id набора, значение - название
     */
    fun orderToCheckTicketTask(
        order: OrderV2,
        tableOrder: TableOrderDocument, fullAddress: String?,
        orderDocument: OrderDocumentV2?,
        checkType: String?,
        mapSpecialSet: Map<Int, String>
    ): CheckMetaDocument {

        // orderDocument is unwrapped with !!, so a null document throws NullPointerException
        // before anything is built. The fiscal block gets the null-hiding rule for its discount,
        // charge and sum display fields.
        val fiscalMetaDocument: CheckFiscalMetaDocument = getFiscalMetaDocument(order, tableOrder, fullAddress, orderDocument!!, checkType)
            .also {
                setNullableFieldTotalValuesMetaForNullable(it)
            }


        val checkMetaDocument: CheckMetaDocument = with(order) {
            // Zero or negative values in the fiscal block's discount and charge have already been
            // hidden as null, while its item lines from getCheckOrderItemMetaDocument keep "0.0".
            // shouldTraverseFiscal is 1 because a fiscal block is attached. Middle name and
            // comment may stay null, unlike first and last name, which fall back to "-". The
            // customer block includes accounts resolved through mapSpecialSet.
            CheckMetaDocument(
                checkType = checkType,
                tableOrderIdentifierForClient = number,
                customerFirstName = customerSnapshot?.firstName ?: "-",
                customerLastName = customerSnapshot?.lastName ?: "-",
                customerMiddleName = customerSnapshot?.middleName,
                customerContactMethodType = customerSnapshot?.contactMethods?.firstOrNull()?.type ?: "-",
                customerComment = customerSnapshot?.comment,
                customerContactMethod = customerSnapshot?.contactMethods?.firstOrNull()?.value ?: "-",
                openTime = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                deliveryAddress = tableOrder.delivery?.address?.fullAddress,
                currentWaiterUserRefId = tableOrder.waiterUser.id.toString(), packaging = null,
                tableRefId = tableId.toString(), // идентификатор столика
                userRefId = creatorUserId.toString(), // идентификатор кассира
                time = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                fiscal = fiscalMetaDocument,
                guestCount = guestCount,
                customer = getCustomer(order, tableOrder, mapSpecialSet),
                shouldTraverseFiscal = 1,
                tableTitle = tableOrder.tableName,
                floorTitle = tableOrder.floorName,
            )
        }

        return checkMetaDocument
    }

    /**
     * Builds a check meta with no fiscal block and no customer block and sets shouldTraverseFiscal
     * to 0. Only the order and the table order are read, so no payment document is needed.
     */
    fun orderToFiscalCheckTicketTask(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        checkType: String?,
    ): CheckMetaDocument {
        val checkMetaDocument: CheckMetaDocument = with(order) {
            // The header fields match orderToCheckTicketTask, including "-" fallbacks for first
            // and last name and the first contact method only.
            CheckMetaDocument(
                checkType = checkType,
                tableOrderIdentifierForClient = number,
                customerFirstName = customerSnapshot?.firstName ?: "-",
                customerLastName = customerSnapshot?.lastName ?: "-",
                customerMiddleName = customerSnapshot?.middleName,
                customerContactMethodType = customerSnapshot?.contactMethods?.firstOrNull()?.type ?: "-",
                customerComment = customerSnapshot?.comment,
                customerContactMethod = customerSnapshot?.contactMethods?.firstOrNull()?.value ?: "-",
                openTime = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                deliveryAddress = tableOrder.delivery?.address?.fullAddress,
                currentWaiterUserRefId = tableOrder.waiterUser.id.toString(), packaging = null,
                tableRefId = tableId.toString(), // идентификатор столика
                userRefId = creatorUserId.toString(), // идентификатор кассира
                time = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                guestCount = guestCount,
                shouldTraverseFiscal = 0,
                tableTitle = tableOrder.tableName,
                floorTitle = tableOrder.floorName,
            )
        }

        return checkMetaDocument
    }

    /**
     * The document's checkType is always null here. The checkType argument still reaches the
     * fiscal block through its kind field.
     */
    fun orderToFrontCheckTicketTask(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        fullAddress: String?,
        orderDocument: OrderDocumentV2,
        checkType: String?
    ): CheckMetaDocument {

        // orderDocument is non-null in this signature, so no forced unwrap is needed. The fiscal
        // block is built and post-processed exactly as in orderToCheckTicketTask.
        val fiscalMetaDocument: CheckFiscalMetaDocument = getFiscalMetaDocument(order, tableOrder, fullAddress, orderDocument, checkType)
            .also {
                setNullableFieldTotalValuesMetaForNullable(it)
            }


        val checkMetaDocument: CheckMetaDocument = with(order) {
            // Unlike orderToCheckTicketTask, getCustomer is not called, so the customer block
            // stays unset and no special-set names are needed.
            CheckMetaDocument(
                checkType = null,
                tableOrderIdentifierForClient = number,
                customerFirstName = customerSnapshot?.firstName ?: "-",
                customerLastName = customerSnapshot?.lastName ?: "-",
                customerMiddleName = customerSnapshot?.middleName,
                customerContactMethodType = customerSnapshot?.contactMethods?.firstOrNull()?.type ?: "-",
                customerComment = customerSnapshot?.comment,
                customerContactMethod = customerSnapshot?.contactMethods?.firstOrNull()?.value ?: "-",
                openTime = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                deliveryAddress = tableOrder.delivery?.address?.fullAddress,
                currentWaiterUserRefId = tableOrder.waiterUser.id.toString(), packaging = null,
                tableRefId = tableId.toString(), // идентификатор столика
                userRefId = creatorUserId.toString(), // идентификатор кассира
                time = LocalTime.parse(getTimeHHMM(tableOrder.createTime)),
                fiscal = fiscalMetaDocument,
                guestCount = guestCount,
                shouldTraverseFiscal = 1,
                tableTitle = tableOrder.tableName,
                floorTitle = tableOrder.floorName,
            )
        }

        return checkMetaDocument
    }

    /**
     * Groups the order's items by one-based guest number (guestIdx + 1) and sorts the groups
     * ascending, so guest 1 comes before guest 2 whatever the item order. guestIndex is set only
     * when a table name is given and is null otherwise. Each guest total sums its item strings and
     * their modifiers' strings, parsed back after spaces are removed: an item sum of 120 with
     * modifier sums 10 and 5 gives a guest sum of 135. An order with no items yields an empty
     * list.
     */
    private fun getPrecheckGuestMetaDocument(order: OrderV2, name: String?): List<PrecheckGuestMetaDocument> {
        // The value transform of groupBy builds each item's meta while grouping, so each item is
        // converted exactly once.
        return order.items.groupBy({ it.guestIdx + 1 }, { getPrecheckOrderItemMetaDocument(it) })
            .toSortedMap()
            .map {
                // All five totals include modifier amounts, because item strings exclude their
                // modifiers' own lines.
                PrecheckGuestMetaDocument(
                    guestIndex = if (name != null) it.key else null,
                    guestComment = null,
                    orderItems = it.value,

                    sum = it.value.sumOf { BigDecimal(it.sum.replace(" ", "")) + it.modifiers.sumOf { modifier -> BigDecimal(modifier.sum.replace(" ", "")) } }.formatBigDecimal(),
                    absoluteDiscount = it.value.sumOf { BigDecimal(it.absoluteDiscount.replace(" ", "")) + it.modifiers.sumOf { modifier -> BigDecimal(modifier.absoluteDiscount.replace(" ", "")) } }.formatBigDecimal(),
                    absoluteCharge = it.value.sumOf { BigDecimal(it.absoluteCharge.replace(" ", "")) + it.modifiers.sumOf { modifier -> BigDecimal(modifier.absoluteCharge.replace(" ", "")) } }.formatBigDecimal(),
                    totalDiscount = it.value.sumOf { BigDecimal(it.totalDiscount.replace(" ", "")) + it.modifiers.sumOf { modifier -> BigDecimal(modifier.totalDiscount.replace(" ", "")) } }.formatBigDecimal(),
                    total = it.value.sumOf { BigDecimal(it.total.replace(" ", "")) + it.modifiers.sumOf { modifier -> BigDecimal(modifier.total.replace(" ", "")) } }.formatBigDecimal(),
                )
            }.also { it.forEach { setNullableFieldTotalValuesMeta(it) } }
    }

    /**
     * Builds one pre-check line for an item. The one-element list exists only so that also() can
     * post-process element 0, which is then returned. The category name is read through
     * toOrderItemDocument(0), cooking time defaults to 0, and the product's selling type decides
     * whether the quantity keeps three decimals.
     */
    private fun getPrecheckOrderItemMetaDocument(orderItem: OrderItem): PrecheckOrderItemMetaDocument {
        return mutableListOf<PrecheckOrderItemMetaDocument>().apply {
            this += PrecheckOrderItemMetaDocument(
                orderElementName = orderItem.product.name,
                orderElementPrice = orderItem.product.price?.formatBigDecimal(),
                orderElementQuantity = formatQuantity(orderItem.quantity, orderItem.product.sellingType),
                orderElementTaxRate = orderItem.product.taxValue?.formatBigDecimal(),
                orderElementTaxValue = null,
                orderElementCategoryName = orderItem.toOrderItemDocument(0).dishCategoryName,
                orderElementAverageCookingTime = orderItem.cookingTime ?: 0,
                orderElementUnit = null,
                modifiers = getPrecheckOrderModifierItemMetaDocument(orderItem.itemModifiers),

                sum = orderItem.totalPrice().formatBigDecimal(),
                absoluteDiscount = orderItem.discountSum.formatBigDecimal(),
                absoluteCharge = orderItem.markupSum.formatBigDecimal(),
                totalDiscount = orderItem.totalDiscount().formatBigDecimal(), // сумма всех скидок
                total = orderItem.totalPriceIncludingDiscount().formatBigDecimal(),
                orderItemComment = orderItem.comment,
            )
        }.also {
            // Negative discount or charge becomes "0.0", the tax charge defaults to "0.0" and
            // nullableSum copies sum.
            setNullableFieldTotalValuesMeta(it[0])
        }[0]
    }

    /**
     * Produces one modifier line per input modifier, in input order; an empty list gives an empty
     * result. Price falls back to "0.0", the quantity prints as a whole number and cooking time is
     * fixed at 0.
     */
    private fun getPrecheckOrderModifierItemMetaDocument(modifiers: List<OrderItemModifierListItem>): List<PrecheckModifierMetaDocument> {
        return mutableListOf<PrecheckModifierMetaDocument>().apply {
            modifiers.forEach { modifier ->
                this += PrecheckModifierMetaDocument(
                    orderElementName = modifier.product.name,
                    orderElementPrice = modifier.product.price?.formatBigDecimal() ?: "0.0",
                    orderElementQuantity = formatQuantity(modifier.quantity, null),
                    orderElementUnit = null,
                    orderElementTaxRate = null,
                    orderElementCategoryName = modifier.product.modifierGroupInfo?.name,
                    orderElementAverageCookingTime = 0,

                    sum = modifier.totalPrice().formatBigDecimal(),
                    absoluteDiscount = modifier.discountSum.formatBigDecimal(),
                    absoluteCharge = modifier.markupSum.formatBigDecimal(),
                    totalDiscount = modifier.totalDiscount().formatBigDecimal(),
                    total = modifier.totalPriceIncludingDiscount().formatBigDecimal(),
                )
            }
        }.also {
            // Each modifier line uses the clamping rule (negatives become "0.0"), not the
            // null-hiding one.
            for (i in it) {
                setNullableFieldTotalValuesMeta(i)
            }
        }
    }

    /**
     * Marks a modifier line with "+" or the cancel text only when the modifier's cooking place
     * equals the ticket's station; otherwise the marker is empty. modifier.id is unwrapped with
     * !!, so a modifier without an id throws NullPointerException. The lines get the null-hiding
     * rule afterwards.
     */
    private fun getKitchenOrderModifierItemMetaDocument(
        modifiers: List<OrderItemModifierListItem>, cookingPlaceId: Int,
        cancellationReasonDocument: CancellationReasonDocument?
    ): List<KitchenModifierMetaDocument> {
        return mutableListOf<KitchenModifierMetaDocument>().apply {
            modifiers.forEach { modifier ->
                this += KitchenModifierMetaDocument(
                    modifierRefId = modifier.id!!, recordType = null,
                    kitchenOrderElementRecordTypeText = if (modifier.cookingPlaceId == cookingPlaceId) {
                        // Example: with station 5 and a modifier at station 5, no cancellation
                        // reason gives "+" and a reason gives "ОТМЕНА -"; a modifier at station 3
                        // gives "".
                        if (cancellationReasonDocument == null) "+" else META_CANCEL
                    } else "",
                    orderElementTaxRate = null,
                    orderElementQuantity = formatQuantity(modifier.quantity, null),
                    orderElementName = modifier.product.name,
                    orderElementPrice = modifier.product.price?.formatBigDecimal() ?: "0.0",
                    orderElementUnit = null,
                    orderElementCategoryName = modifier.product.modifierGroupInfo?.name,
                    orderElementAverageCookingTime = 0,

                    sum = modifier.totalPrice().formatBigDecimal(),
                    absoluteDiscount = modifier.discountSum.formatBigDecimal(),
                    absoluteCharge = modifier.markupSum.formatBigDecimal(),
                    totalDiscount = modifier.totalDiscount().formatBigDecimal(),
                    total = modifier.totalPriceIncludingDiscount().formatBigDecimal(),
                )
            }
        }.also {
            for (i in it) {
                setNullableFieldTotalValuesMetaForNullable(i)
            }
        }
    }

    private fun setNullableFieldTotalValuesMeta(precheckDocument: TotalValuesMeta) {
        if (precheckDocument.absoluteDiscount.replace(" ", "").toDouble() < 0.0) // меньше нуля
            precheckDocument.nullableDiscount = "0.0"
        else
            precheckDocument.nullableDiscount = precheckDocument.absoluteDiscount

        if (precheckDocument.absoluteCharge.replace(" ", "").toDouble() < 0.0) // меньше нуля
            precheckDocument.nullableCharge = "0.0"
        else
            precheckDocument.nullableCharge = precheckDocument.absoluteCharge

        // An existing tax charge value is left as it is.
        if (precheckDocument.nullableTaxCharge == null) {
            precheckDocument.nullableTaxCharge = "0.0"
        }

        precheckDocument.nullableSum = precheckDocument.sum
    }

    /**
     * Null-hiding rule: a discount or charge that is zero or negative becomes null, and a positive
     * one is copied. nullableSum becomes null only when totalDiscount is exactly zero and
     * nullableTaxCharge is null. nullableTaxCharge itself is never written here. Example: discount
     * "0.0", charge "25.00", totalDiscount "0.0" and no tax charge give discount null, charge
     * "25.00" and sum null.
     */
    private fun setNullableFieldTotalValuesMetaForNullable(precheckDocument: TotalValuesMeta) {
        if (precheckDocument.absoluteDiscount.replace(" ", "").toDouble() <= 0.0) // не больше нуля
            precheckDocument.nullableDiscount = null
        else
            precheckDocument.nullableDiscount = precheckDocument.absoluteDiscount

        if (precheckDocument.absoluteCharge.replace(" ", "").toDouble() <= 0.0) // не больше нуля
            precheckDocument.nullableCharge = null
        else
            precheckDocument.nullableCharge = precheckDocument.absoluteCharge

        // The equality test is exact, so any nonzero totalDiscount, even a negative one, keeps
        // nullableSum equal to sum.
        if (precheckDocument.totalDiscount.replace(" ", "").toDouble() == 0.0 && precheckDocument.nullableTaxCharge == null) {
            precheckDocument.nullableSum = null
        } else
            precheckDocument.nullableSum = precheckDocument.sum
    }

    /**
     * The local val order shadows the parameter with the customer snapshot. Every snapshot-derived
     * field is null when there is no snapshot, and lists default to empty. customerGroupName calls
     * toString on a nullable value, so a missing group yields the text "null". Addresses come from
     * the table order's delivery, so they appear even without a customer.
     */
    private fun getCustomer(
        order: OrderV2,
        tableOrderDocument: TableOrderDocument,
        mapSpecialSet: Map<Int, String>
    ): CustomerMetaDocument {
        val order = order.customerSnapshot
        return CustomerMetaDocument(
            customerFirstName = order?.firstName,
            customerMiddleName = order?.middleName,
            customerLastName = order?.lastName,
            customerComment = order?.comment,
            customerGuid = order?.id,
            customerGroupName = order?.customerGroup.toString(),
            addresses = getAddressMetaDocument(tableOrderDocument),
            accounts = getListAccount(order?.bonusAccounts ?: listOf(), order?.offerAccounts ?: listOf(), mapSpecialSet),
            contactMethods = getListContactMethod(order?.contactMethods ?: listOf()),
        )
    }

    /**
     * Produces one entry per contact method, keeping input order; an empty list gives an empty
     * result.
     */
    private fun getListContactMethod(listContactMethods: List<CrmCustomerContactMethod>): List<ContactMethodMetaDocument> {
        return mutableListOf<ContactMethodMetaDocument>().apply {
            listContactMethods.forEach {
                this += ContactMethodMetaDocument(
                    contactMethodType = it.type,
                    contactMethod = it.value
                )
            }
        }
    }

    /**
     * Offer accounts are listed first, labelled with the promotional constant and named through
     * mapSpecialSet; "-" is used when the set id is missing from the map. Bonus accounts follow,
     * labelled with the currency constant, and their available balance may be null. Example: a map
     * of {7 to "Gift"} and an offer account with specialSetId 7 give accountName "Gift".
     */
    private fun getListAccount(
        listBonusAccounts: List<CrmCustomerAccount>,
        listOfferAccounts: List<CrmOfferAccount>,
        mapSpecialSet: Map<Int, String>
    ): List<AccountMetaDocument> {
        return mutableListOf<AccountMetaDocument>().apply {
            listOfferAccounts.forEach {
                this += AccountMetaDocument(
                    accountName = mapSpecialSet[it.specialSetId] ?: "-",
                    accountAvailable = it.availablePoints.formatBigDecimal(),
                    accountType = META_PROMOTIONAL,
                )
            }
            listBonusAccounts.forEach {
                this += AccountMetaDocument(
                    accountName = it.accountType.name ?: "-",
                    accountAvailable = it.accountBalance.available?.formatBigDecimal(),
                    accountType = META_CURRENCY,
                )
            }
        }
    }

    /**
     * Formats 24-hour zero-padded "HH:MM" and drops seconds and nanoseconds, so 9:05:42 becomes
     * "09:05". Callers feed the result to LocalTime.parse. The string is debug-logged only when
     * debug is enabled, so nothing is logged otherwise.
     */
    private fun getTimeHHMM(time: java.time.LocalDateTime): String {
        return String.format("%02d:%02d", time.hour, time.minute).also {
            if (logger.isDebugEnabled) {
                logger.debug(it)
            }
        }
    }

    /**
     * Formats a four-digit year with zero-padded month and day, separated by hyphens. It is used
     * for the fiscal document date taken from the receipt.
     */
    private fun getDateYYYYMMDD(time: java.time.LocalDateTime): String {
        return String.format("%04d-%02d-%02d", time.year, time.monthValue, time.dayOfMonth).also {
            if (logger.isDebugEnabled) {
                logger.debug(it)
            }
        }
    }

    /**
     * Groups items by course and orders the groups FIRST, SECOND, THIRD, FOURTH, then
     * NOT_SPECIFIED, using each course's position in the priority list. groupBy keeps the original
     * item order inside each course. Every group shares the same station id and cancellation
     * reason, and empty input gives an empty list.
     */
    private fun getCourses(
        orderItemDocuments: List<OrderItemDocument>,
        cookingPlaceId: Int,
        cancellationReasonDocument: CancellationReasonDocument?,
    ): List<KitchenCourseMetaDocument> {
        val priority = listOf(
            OrderItemCourse.FIRST,
            OrderItemCourse.SECOND,
            OrderItemCourse.THIRD,
            OrderItemCourse.FOURTH,
            OrderItemCourse.NOT_SPECIFIED
        )
        return orderItemDocuments
            .groupBy { it.course }
            .toSortedMap(compareBy<OrderItemCourse> { priority.indexOf(it) })
            .let { courses ->
                courses.map {
                    // The test counts distinct courses, not items. If every item lacks a course
                    // there is one group and its title is null; if items without a course are
                    // mixed with FIRST, their group is titled "БЕЗ КУРСА".
                    val isOnlyCourse = courses.size == 1
                    KitchenCourseMetaDocument(
                        orderItems = getOrderItems(
                            orderItemDocuments = it.value,
                            cookingPlaceId = cookingPlaceId,
                            cancellationReasonDocument = cancellationReasonDocument
                        ),
                        courseTitle = convertCourseTitle(it.key, isOnlyCourse)
                    )
                }
            }
    }

    /**
     * FIRST, SECOND and THIRD map to their own titles. The else branch gives "IV КУРС" to FOURTH
     * and to any other course value.
     */
    private fun convertCourseTitle(course: OrderItemCourse, onlyOneCourse: Boolean): String? {
        return when (course) {
            // нет явной индикации курса, если все блюда без курса
            OrderItemCourse.NOT_SPECIFIED -> if (onlyOneCourse) null else META_WITHOUT_COURSE

            OrderItemCourse.FIRST -> META_I_COURSE
            OrderItemCourse.SECOND -> META_II_COURSE
            OrderItemCourse.THIRD -> META_III_COURSE
            else -> META_IV_COURSE
        }
    }

    /**
     * Each OrderItemDocument is converted with toOrderItem for product, modifiers, quantity and
     * money sums. Name, comment, category, guid and the station test come from the document
     * itself, and guestComment repeats the item comment. The lines get the null-hiding rule once
     * all are built, and modifiers are marked separately by their own cooking place.
     */
    private fun getOrderItems(
        orderItemDocuments: List<OrderItemDocument>, cookingPlaceId: Int,
        cancellationReasonDocument: CancellationReasonDocument?
    ): List<KitchenOrderItemMetaDocument> {
        return mutableListOf<KitchenOrderItemMetaDocument>().apply {
            orderItemDocuments.forEach { orderItem ->
                val orderItem2 = orderItem.toOrderItem()
                this += KitchenOrderItemMetaDocument(
                    productRefId = orderItem2.product.id.toString(),
                    modifiers = getKitchenOrderModifierItemMetaDocument(
                        orderItem2.itemModifiers,
                        cookingPlaceId, cancellationReasonDocument
                    ),
                    kitchenOrderElementRecordTypeText = if (orderItem.cookingPlaceId == cookingPlaceId) {
                        // An item at another station prints with an empty marker, whatever the
                        // cancellation reason.
                        if (cancellationReasonDocument == null) "+" else META_CANCEL
                    } else "",
                    orderItemComment = orderItem.comment,
                    orderElementName = orderItem.name,
                    orderElementQuantity = formatQuantity(orderItem2.quantity, orderItem2.product.sellingType),
                    orderElementCategoryName = orderItem.dishCategoryName,
                    orderElementPrice = orderItem2.product.price?.formatBigDecimal() ?: "0.0",
                    orderElementTaxValue = orderItem2.product.taxValue?.formatBigDecimal(),
                    orderElementTaxRate = null,

                    orderElementAverageCookingTime = orderItem2.cookingTime ?: 0,
                    orderElementUnit = null,

                    sum = orderItem2.totalPrice().formatBigDecimal(),
                    absoluteDiscount = orderItem2.discountSum.formatBigDecimal(),
                    absoluteCharge = orderItem2.markupSum.formatBigDecimal(),
                    totalDiscount = orderItem2.totalDiscount().formatBigDecimal(), // сумма всех скидок
                    total = orderItem2.totalPriceIncludingDiscount().formatBigDecimal(),

                    recordType = null,
                    guid = orderItem.id,
                    guestComment = orderItem.comment,
                )
            }
        }.also { it.forEach { setNullableFieldTotalValuesMetaForNullable(it) } }
    }

    /**
     * Flattens the order into check lines: each item is followed directly by its modifiers as
     * separate lines, and the delivery item comes last if there is one. Items A (with modifiers m1
     * and m2) and B give A, m1, m2, B, delivery. Item and modifier lines get the clamping rule.
     * The delivery line gets no nullable processing.
     */
    private fun getCheckOrderItemMetaDocument(
        orderItems: List<OrderItem>,
        deliveryItem: OrderDeliveryItem?
    ): List<CheckOrderItemMetaDocument> {
        return mutableListOf<CheckOrderItemMetaDocument>().apply {
            orderItems.forEach {
                // The document form supplies name, quantity, category and cooking time, while
                // price, tax and money sums are read from the original item.
                val orderItem = it.toOrderItemDocument(0)
                this += CheckOrderItemMetaDocument(
                    orderElementName = orderItem.name,
                    orderElementPrice = it.product.price?.formatBigDecimal() ?: "0.0",
                    orderElementQuantity = formatQuantity(orderItem.quantity, it.product.sellingType),
                    orderElementTaxRate = it.product.taxValue?.formatBigDecimal(),
                    orderElementUnit = null,
                    orderElementCategoryName = orderItem.dishCategoryName,
                    orderElementAverageCookingTime = orderItem.cookingTime,

                    sum = it.totalPrice().formatBigDecimal(),
                    absoluteDiscount = it.discountSum.formatBigDecimal(),
                    absoluteCharge = it.markupSum.formatBigDecimal(),
                    totalDiscount = it.totalDiscount().formatBigDecimal(), // сумма всех скидок
                    total = it.totalPriceIncludingDiscount().formatBigDecimal(),
                ).also { item -> setNullableFieldTotalValuesMeta(item) }
                // Modifier lines have no category or cooking time, and their quantity prints as a
                // whole number.
                it.itemModifiers.forEach { modifier ->
                    this +=
                        CheckOrderItemMetaDocument(
                            orderElementName = modifier.product.name,
                            orderElementPrice = modifier.product.price?.formatBigDecimal() ?: "0.0",
                            orderElementQuantity = formatQuantity(modifier.quantity, null),
                            orderElementCategoryName = null,
                            orderElementAverageCookingTime = null,
                            orderElementUnit = null,

                            sum = modifier.totalPrice().formatBigDecimal(),
                            absoluteDiscount = modifier.discountSum.formatBigDecimal(),
                            absoluteCharge = modifier.markupSum.formatBigDecimal(),
                            totalDiscount = modifier.totalDiscount().formatBigDecimal(), // сумма всех скидок
                            total = modifier.totalPriceIncludingDiscount().formatBigDecimal(),
                        ).also { item -> setNullableFieldTotalValuesMeta(item) }
                }
            }
            deliveryItem?.let {
                // The delivery line always has quantity "1", zero discount and charge, and uses
                // the product price for both sum and total; a missing price gives "0.0".
                CheckOrderItemMetaDocument(
                    orderElementName = it.product.name,
                    orderElementPrice = it.product.price?.formatBigDecimal() ?: "0.0",
                    orderElementQuantity = "1",
                    orderElementUnit = null,
                    absoluteDiscount = "0.0",
                    totalDiscount = "0.0", //Скидка

                    sum = it.product.price?.formatBigDecimal() ?: "0.0",
                    absoluteCharge = "0.0", //Сумма надбавок
                    total = it.product.price?.formatBigDecimal() ?: "0.0", //Сумма к оплате (с учетом скидок/наценок)
                    orderElementCategoryName = null,
                    orderElementAverageCookingTime = null,
                )
            }?.let {
                this += it
            }
        }
    }

    /**
     * The kitchen ticket's customer block is empty except for the delivery address list.
     */
    private fun getCustomerMetaDocument(tableOrderDocument: TableOrderDocument): CustomerMetaDocument {
        return CustomerMetaDocument(
            customerFirstName = null,
            customerLastName = null,
            customerMiddleName = null,
            customerComment = null,
            customerGuid = null,
            customerGroupName = null,
            addresses = getAddressMetaDocument(tableOrderDocument),
            accounts = emptyList(),
            contactMethods = emptyList(),
        )
    }

    /**
     * Always returns a single-element list. Without a delivery or an address, every field in it is
     * null.
     */
    private fun getAddressMetaDocument(tableOrderDocument: TableOrderDocument): List<AddressMetaDocument> {
        return listOf(
            AddressMetaDocument(
                office = tableOrderDocument.delivery?.address?.office,
                floor = tableOrderDocument.delivery?.address?.floor,
                entrance = tableOrderDocument.delivery?.address?.entrance,
                type = tableOrderDocument.delivery?.address?.type?.name,
                customerComment = tableOrderDocument.delivery?.address?.comment,
                doorcode = tableOrderDocument.delivery?.address?.doorcode,
                address = tableOrderDocument.delivery?.address?.fullAddress
            )
        )
    }

    /**
     * True only for PART or WEIGHT; a null selling type gives false.
     */
    fun checkSellingTypePartOrWEIGHT(sellingType: NomenclatureItemSellingType?) =
        sellingType == NomenclatureItemSellingType.PART || sellingType == NomenclatureItemSellingType.WEIGHT

    /**
     * Part and weight quantities keep three decimals: 1.5 gives "1.500" and 1234.5 gives "1
     * 234.500". Every other quantity is truncated toward zero before formatting: 2.9 gives "2" and
     * -2.9 gives "-2". A space is used as the thousands separator.
     */
    fun formatQuantity(value: BigDecimal, sellingType: NomenclatureItemSellingType?): String {
        val isPartOrWeight = checkSellingTypePartOrWEIGHT(sellingType)

        // US symbols fix the decimal point as "."; the grouping separator is then replaced with a
        // space.
        val otherSymbols = DecimalFormatSymbols(Locale.US).apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }

        return if (isPartOrWeight) {
            // дробное или весовое количество: три знака после точки
            DecimalFormat("#,##0.000", otherSymbols).format(value)
        } else {
            // штучное количество: дробная часть отбрасывается
            DecimalFormat("#,##0", otherSymbols).format(value.setScale(0, RoundingMode.DOWN))
        }
    }

    /**
     * Sums the bonus payments returned by bonusesTransactions and treats them as discount. The sum
     * is added to absoluteDiscount and totalDiscount and subtracted from paymentTotal, while
     * paymentChange subtracts totalSum from all payments. Example: discountSum 50 with bonuses of
     * 200 gives absoluteDiscount 250. Document date and time come from the receipt's dateTime and
     * are null when there is no receipt. taxElements is a default empty instance.
     */
    private fun getFiscalMetaDocument(
        order: OrderV2,
        tableOrder: TableOrderDocument,
        fullAddress: String?,
        orderDocument: OrderDocumentV2,
        checkType: String?
    ): CheckFiscalMetaDocument {

        // The payment document's total is used only for the sum field, and only when it is
        // positive.
        val totalSumOrderDocument = orderDocument.totalSum

        // сумма оплат бонусами
        val totalDiscount: BigDecimal = order.paymentTransactions
            .bonusesTransactions
            .fold(0.toBigDecimal()) { acc, paymentTransaction ->
                acc + paymentTransaction.value
            }

        // Worked numbers: totalSum 1000, bonus payments 200, all payments 1200. That gives
        // paymentTotal 1000 and paymentChange 200. When payments equal totalSum, paymentChange is 0.
        return with(order) {
            CheckFiscalMetaDocument(
                organizationDocId = tableOrder.organizationId.toString(),
                checkType = checkType,
                // если сумма документа не положительна, берётся базовая сумма заказа
                sum = totalSumOrderDocument.formatBigDecimal()
                    .let {
                        // Example: a document total of 0 with a baseSum of 500 prints 500; a
                        // document total of 480 prints 480.
                        if (it.replace(" ", "").toDouble() > 0) {
                            totalSumOrderDocument.formatBigDecimal()
                        } else {
                            order.baseSum.formatBigDecimal()
                        }
                    },
                absoluteDiscount = (discountSum + totalDiscount).formatBigDecimal(),
                absoluteCharge = markupSum.formatBigDecimal(),
                totalDiscount = (frontTotalDiscount() + totalDiscount).formatBigDecimal(),
                total = totalSum.formatBigDecimal(),
                paymentCard = totalCard.formatBigDecimal(),
                paymentCash = totalCash.formatBigDecimal(),
                paymentTotal = (paymentTransactions
                    .fold(0.toBigDecimal(), { acc: BigDecimal, o: PaymentTransaction ->
                        acc + o.value
                    }) - totalDiscount).formatBigDecimal(),
                paymentChange = (paymentTransactions
                    .fold(0.toBigDecimal(), { acc: BigDecimal, o: PaymentTransaction ->
                        acc + o.value
                    }) - totalSum).formatBigDecimal(),

                orderElements = getCheckOrderItemMetaDocument(items, deliveryItem),
                taxElements = CheckTaxElementMetaDocument(),
                currentUserName = tableOrder.waiterUser.getFullNameString(),
                documentTime = orderDocument.receipt?.let { getTimeHHMM(it.dateTime) },
                documentDate = orderDocument.receipt?.let { getDateYYYYMMDD(it.dateTime) },
                organizationTitle = tableOrder.organizationName, // Название своей организации
                organizationIdentificationNumber = tableOrder.organizationInn, // ИНН своей организации
                tablesSchemeAddress = fullAddress, //Фактический адрес расчета
                documentFiscalUri = null,
                currentTime = orderDocument.receipt?.let { getTimeHHMM(it.dateTime) },
                currentDate = orderDocument.receipt?.let { getDateYYYYMMDD(it.dateTime) }
            )
        }
    }

    /**
     * Chooses the courier address text by address type: LOCATION_SUMMARY uses the summary and
     * FULL_ADDRESS composes the parts. A null address, or a null type, gives null.
     */
    private fun getCourierDeliveryAddress(address: TableOrderDocumentDeliveryAddress?) =
        when (address?.type) {
            TableOrderDocumentDeliveryAddressType.LOCATION_SUMMARY -> address.locationSummary
            TableOrderDocumentDeliveryAddressType.FULL_ADDRESS -> address.processFullAddress()
            null -> null
        }

    /**
     * Joins the full address and the labelled office, entrance, floor and door code in that order,
     * skipping null parts, separated by ", ". A comment is appended after ". ". Example:
     * fullAddress "Main St 1", office 12, floor 3 and comment "ring twice" give "Main St 1,
     * Кв./Офис 12, Этаж 3. ring twice". With no parts and no comment the result is an empty
     * string.
     */
    private fun TableOrderDocumentDeliveryAddress.processFullAddress(): String {
        val processedList = mutableListOf<String?>()
        processedList += this.fullAddress
        processedList += office?.let { "Кв./Офис $it" }
        processedList += entrance?.let { "Подъезд $it" }
        processedList += floor?.let { "Этаж $it" }
        processedList += doorcode?.let { "Домофон $it" }
        return processedList.filterNotNull().joinToString(", ").let { joined ->
            comment?.let { "$joined. $it" } ?: joined
        }
    }

}
