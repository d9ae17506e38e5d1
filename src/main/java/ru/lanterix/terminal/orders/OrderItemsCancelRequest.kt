package ru.lanterix.terminal.orders

/**
 * Only orderItemsIds has a default; reason, comment and guestIdx must always be passed.
 */
class OrderItemsCancelRequest(

    /**
     * список отменяемых позиций
     */
    val orderItemsIds: List<String> = emptyList(),

    /**
     * Идентификатор причины отмены
     */
    val cancellationReasonId: Int,

    /**
     * Дополнительный комментарий к отмене
     */
    val comment: String?,

    /**
     * Индекс гостя, которому не выдаем, возможно не все позиции
     */
    val guestIdx : Int,
)
