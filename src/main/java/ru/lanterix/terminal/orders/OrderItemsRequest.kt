package ru.lanterix.terminal.orders

/**
 * Data class, so equality compares all fields; only cancellationReasonId must be given.
 */
data class OrderItemsRequest(

    /**
     * список соотносимых позиций заказа
     */
    val orderItemsIds: List<String> = emptyList(),

    /**
     * список позиций, заменяющих оригинальную позицию
     */
    val orderItems: List<OrderItem> = emptyList(),

    /**
     * Идентификатор причины
     */
    val cancellationReasonId: Int,


    val comment : String?= null,

    /**
     * Сотрудник, для которого проводился заказ
     */
    var employeeId: Int? = null,
)
