/*
 * Builds a receipt for the cash-register driver from an OrderV2. Order items and their modifiers
 * are flattened into lines and a delivery line is appended. Bonus payments are spread over those
 * lines as extra discount, and each line is then turned into one or two receipt items whose price
 * times quantity equals the line total to the kopeck. convertOrderToKkmDriverReceiptV2 is the
 * entry point: it calls flatPositionsV2 first and calls calcPosition per line only after every
 * discountSum change is done. Payments are summed per mechanism for cash, POS and online
 * transactions only.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.floor
import org.springframework.stereotype.Service
import ru.lanterix.terminal.common.NomenclatureItemSellingType
import ru.lanterix.terminal.common.OrderItemCourse
import ru.lanterix.terminal.common.PaymentTypeMechanism
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderItemDish
import ru.lanterix.terminal.orders.OrderV2

@Service
class KkmDriverReceiptConverter {
  /**
   * The bonus step changes discountSum on OrderItem objects that belong to order.items, so those
   * changes stay on the order after the call. The delivery line goes last, so it is the last to
   * receive any leftover kopecks.
   */
  fun convertOrderToKkmDriverReceiptV2(order: OrderV2, type: KkmDriverReceiptType): KkmDriverReceipt {
    /*
      Вычисляем позиции для отправки
      Нужно учесть скидки, бонусы, ошибки округления и прочее
     */
    val checkItems = flatPositionsV2(order).toMutableList()
    // доставка добавляется, как отдельная позиция в виде продукта
    order.deliveryItem?.let { deliveryItem ->
      checkItems.add(
        OrderItem(
          id = deliveryItem.product.id.toString(),
          guestIdx = 0,
          cookingPlaceId = 0,
          salePlaceId = 0,
          course = OrderItemCourse.NOT_SPECIFIED,
          product = OrderItemDish(
            id = deliveryItem.product.id,
            name = deliveryItem.product.name,
            price = deliveryItem.product.price,
            minPrice = deliveryItem.product.minPrice,
            taxValue = null,
            sellingType = null
          ),
          quantity = deliveryItem.quantity,
          discountSum = deliveryItem.discountSum,
          markupSum = deliveryItem.markupSum,
          priceCorrectionSum = deliveryItem.priceCorrectionSum,
        )
      )
    }

    if (checkItems.size > 0) {
      // сколько всего потратили бонусов, вчитываем, как скидки на все позиции пропорционально их стоимости
      // сколько реально клиент заплатил, так сколько и пробиваем
      val nonFiscal = order.paymentTransactions.filter { it.paymentMechanism == PaymentTypeMechanism.BONUS }
        .map { it.value }.fold(BigDecimal.ZERO) { acc, bigDecimal -> acc + bigDecimal } // бонусные транзакции
      val fiscal = order.paymentTransactions.filter { it.paymentMechanism != PaymentTypeMechanism.BONUS }
        .map { it.value }.fold(BigDecimal.ZERO) { acc, bigDecimal -> acc + bigDecimal } // все транзакции с реальными деньгами
      // pc is the paid amount used as the denominator for spreading bonuses. It is total payments
      // capped at order.totalSum, so overpayment does not shrink each item's share.
      var pc = fiscal + nonFiscal

      // излишек оплат сверх суммы заказа не учитывается
      val pc2 = fiscal + nonFiscal
      val dif2 = pc2 - order.totalSum
      if (dif2 > BigDecimal.ZERO) pc -= dif2

      // Example: three items of 100 each, a bonus of 100 and fiscal payments of 200 give pc = 300.
      // Each item gets 100*100/300 = 33.33, rounded down, which leaves part = 0.01 for the loop
      // below. The division needs pc to be nonzero.
      if (nonFiscal > BigDecimal.ZERO) {
        var part = BigDecimal(nonFiscal.toString())
        for (item in checkItems) {
          val sum = item.totalPriceIncludingDiscount()
          val dif = sum * nonFiscal
          val adjust = dif.divide(pc, 2, RoundingMode.DOWN)
          // The adjustment is applied only while part is still positive before subtraction, but
          // part is reduced on every pass.
          if (part > BigDecimal.ZERO) item.discountSum += adjust
          part -= adjust
        }

        // остаток распределяется по 0.01 на первые позиции
        val fraction = BigDecimal.ONE.divide(BigDecimal.valueOf(100L))
        // Each item from the front gets 0.01 until the counted kopecks cover part. If part is
        // larger than 0.01 times the item count, the excess is not placed anywhere.
        if (part > BigDecimal.ZERO) {
          val affectedItems = mutableListOf<OrderItem>()
          for (item in checkItems) {
            if (part > BigDecimal.ZERO) {
              part -= fraction
            } else {
              break
            }
            affectedItems.add(item)
          }
          affectedItems.forEach {
            it.discountSum += fraction
          }
        }
      }
    }

    // преобразуем в чековые позиции
    val kkmCheckItems = checkItems.flatMap { dto ->
      calcPosition(dto)
    }

    // сумма оплат
    val paymentSums = order.paymentTransactions
      .filter { it.paymentMechanism == PaymentTypeMechanism.CASH || it.paymentMechanism == PaymentTypeMechanism.POS || it.paymentMechanism == PaymentTypeMechanism.ONLINE }
      .groupingBy { it.paymentMechanism }
      .fold(BigDecimal.ZERO) { acc, paymentTransaction -> acc + paymentTransaction.value }
    // POS and ONLINE both map to CARD but stay separate entries, because the map has one key per
    // mechanism.
    val payments = paymentSums.map { (t, u) ->
      when (t) {
        PaymentTypeMechanism.CASH -> KkmDriverReceiptPayment(KkmDriverReceiptPaymentType.CASH, u)
        PaymentTypeMechanism.POS -> KkmDriverReceiptPayment(KkmDriverReceiptPaymentType.CARD, u)
        PaymentTypeMechanism.ONLINE -> KkmDriverReceiptPayment(KkmDriverReceiptPaymentType.CARD, u)
        else -> KkmDriverReceiptPayment(KkmDriverReceiptPaymentType.OTHER, u)
      }
    }
    val receipt = KkmDriverReceipt(
      orderId = order.id,
      type = type,
      items = kkmCheckItems,
      payments = payments,
    )
    return receipt
  }

  /**
   * Returns one receipt item when an even unit price reproduces the line total, and otherwise one
   * or two items from the kopeck-level search below. It throws IllegalStateException when no
   * two-line split matches.
   */
  private fun calcPosition(checkItem: OrderItem): List<KkmDriverReceiptItem> {
    /*
        Строка чека может быть разбита на две, если не удаётся подобрать цену и количество так,
        чтобы сумма строки с учётом скидки совпала с итоговой суммой позиции
        */
    fun splitCheckItemV2(checkItem: OrderItem): List<KkmDriverReceiptItem> {
      val posList = mutableListOf<KkmDriverReceiptItem>()
      // A null price throws NullPointerException here.
      var productPrice = checkItem.product.price!!
      var quantity = checkItem.quantity
      var discSum = checkItem.totalDiscount()
      var deltaSum = BigDecimal.ZERO
      // цена и количество пересчитываются на единицу веса, разница округления добавляется к скидке
      if (checkItem.product.unitWeight != null && checkItem.product.sellingType == NomenclatureItemSellingType.EXCISEMARKINGGTINIMPART) {
        val uw = checkItem.product.unitWeight!!
        val ppp = productPrice.divide(uw, 2, RoundingMode.HALF_UP)
        val q = quantity.multiply(uw)
        val tpp = ppp.multiply(q).setScale(2, RoundingMode.HALF_UP)
        val tpp2 = productPrice.multiply(quantity).setScale(2, RoundingMode.HALF_UP)
        deltaSum = tpp.subtract(tpp2)
        discSum = discSum.add(deltaSum)
        quantity = q
        productPrice = ppp
      }
      val sumProductOnQty = productPrice.multiply(quantity)
      val totalSum = sumProductOnQty.subtract(discSum)
        .setScale(2,
          RoundingMode.HALF_UP)
      // Despite the name, this is the discounted unit price, total divided by quantity.
      var qtyForPositionSplit = totalSum.divide(quantity, 2, RoundingMode.HALF_UP)
      var sanityCheckSum = qtyForPositionSplit.multiply(quantity)
        .setScale(2, RoundingMode.HALF_UP)
      val sanityCheckDif = sanityCheckSum - totalSum
      var disc2 = discSum.subtract(deltaSum)
      // Example: price 100, quantity 2, discount 10 gives total 190 and unit price 95.00, and
      // 95.00*2 = 190, so one line is enough. The reported discount excludes deltaSum, and a
      // non-positive unit price is sent as zero.
      if (sanityCheckDif.signum() == 0) {
        posList.add(
          KkmDriverReceiptItem(
            name = checkItem.product.name,
            price = if (qtyForPositionSplit.signum() > 0) qtyForPositionSplit else BigDecimal.ZERO,
            quantity = quantity,
            taxValue = checkItem.product.taxValue,
            totalAbsoluteDiscount = disc2,
            marking = checkItem.marking,
            gtin = checkItem.product.businessGTIN(),
            sellingType = checkItem.product.sellingType,
            markingInfo = checkItem.markingInfo,
          )
        )
      } else {
        // From here, quantity is in thousandths, and prices, discount and total are in kopecks,
        // with the discount and total also scaled by 1000. This keeps the search below in whole
        // units.
        val iResQuantity = quantity * BigDecimal.valueOf(1000L)
        val priceKop = productPrice.multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP)
        val discKop1 = discSum.multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP)
        val discMil1 = discKop1.multiply(BigDecimal.valueOf(1000))
        val tushkiSumKop = totalSum.multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP)
        val tushkiSumMil = tushkiSumKop.multiply(BigDecimal.valueOf(1000))
        // A negative discount is a markup. It switches which rounded price is the main line and
        // which way the remainder price moves.
        val placeOnNextLine = discMil1 < BigDecimal.ZERO
        // Per-unit discount in kopecks, rounded down and up through a double. Subtracting each
        // from the price gives two candidate unit prices one kopeck apart.
        val discFloor = discMil1.divide(iResQuantity, RoundingMode.HALF_EVEN)
          .let { BigDecimal(floor(it.toDouble()).toString()) }
        val discCeil = discMil1.divide(iResQuantity, RoundingMode.HALF_EVEN).let { BigDecimal(ceil(it.toDouble()).toString()) }
        val priceKop1 = priceKop.subtract(discFloor)
        val priceKop2 = priceKop.subtract(discCeil)
        val priceRub1 = priceKop1.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
        val priceRub2 = priceKop2.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
        // Quantity is rounded to two decimals for the single-line checks and for the checks that
        // compare against the total.
        val qtyRub = iResQuantity.divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP)
        val sanityCheckSum1 = priceRub1.multiply(qtyRub).setScale(2, RoundingMode.HALF_UP)
        val sanityCheckSum2 = priceRub2.multiply(qtyRub).setScale(2, RoundingMode.HALF_UP)
        val sanityCheckSum3 = tushkiSumMil.divide(BigDecimal.valueOf(100000), 2, RoundingMode.HALF_UP)
        // Example: price 100, quantity 3, discount 10 gives total 290.00 and candidates 96.67 and
        // 96.66. Their sums, 290.01 and 289.98, both miss, so the line is split.
        if (sanityCheckSum1 == sanityCheckSum3) {
          posList.add(
            KkmDriverReceiptItem(
              name = checkItem.product.name,
              price = priceRub1,
              quantity = qtyRub,
              taxValue = checkItem.product.taxValue,
              totalAbsoluteDiscount = discSum.subtract(deltaSum),
              marking = checkItem.marking,
              gtin = checkItem.product.businessGTIN(),
              sellingType = checkItem.product.sellingType,
              markingInfo = checkItem.markingInfo,
            )
          )
        } else if (sanityCheckSum2 == sanityCheckSum3) {
          posList.add(
            KkmDriverReceiptItem(
              name = checkItem.product.name,
              price = priceRub2,
              quantity = qtyRub,
              taxValue = checkItem.product.taxValue,
              totalAbsoluteDiscount = discSum.subtract(deltaSum),
              marking = checkItem.marking,
              gtin = checkItem.product.businessGTIN(),
              sellingType = checkItem.product.sellingType,
              markingInfo = checkItem.markingInfo,
            )
          )
        } else {
          // The main line uses the floor price normally, or the ceiling price for a markup. The
          // remainder line's price differs from it by one kopeck.
          val priceMainKop = if (placeOnNextLine) priceKop2 else priceKop1
          val baseRubPrice = if (placeOnNextLine) priceRub2 else priceRub1
          val priceRemainderKop = if (placeOnNextLine) {
            priceKop2.add(BigDecimal.ONE)
          } else {
            priceKop1.subtract(BigDecimal.ONE)
          }
          // The total overshoot in kopecks times 1000, divided by that one-kopeck price gap, is
          // the quantity in thousandths to move to the remainder price. In the example, |3000*9667
          // - 29000000| = 1000, so the lines are 2 × 96.67 and 1 × 96.66, summing to 290.00.
          val qtyRemainder = iResQuantity.multiply(priceMainKop).subtract(tushkiSumMil).abs()
          val qtyBase = iResQuantity.subtract(qtyRemainder)
          var qtyRubLeft = qtyBase.divide(BigDecimal.valueOf(1000), RoundingMode.HALF_EVEN)
          val remainderRubPrice = priceRemainderKop.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
          var remainderQtyRub = qtyRemainder.divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP)
          var checkSumLeft = qtyRubLeft.multiply(baseRubPrice).setScale(2, RoundingMode.HALF_UP)
          var checkSumRemainder = remainderQtyRub.multiply(remainderRubPrice).setScale(2, RoundingMode.HALF_UP)
          // If per-line rounding still misses the total, 0.001 of quantity is moved once between
          // the lines. The direction depends on placeOnNextLine. A second miss aborts with an
          // exception.
          if (checkSumLeft.add(checkSumRemainder).compareTo(sanityCheckSum3) != 0) {
            val step = BigDecimal.ONE.divide(BigDecimal.valueOf(1000))
            if (!placeOnNextLine) {
              qtyRubLeft += step
              checkSumLeft = qtyRubLeft.multiply(baseRubPrice).setScale(2, RoundingMode.HALF_UP)
              remainderQtyRub -= step
              checkSumRemainder = remainderRubPrice.multiply(remainderQtyRub)
                .setScale(2, RoundingMode.HALF_UP)
            } else {
              qtyRubLeft -= step
              checkSumLeft = qtyRubLeft.multiply(baseRubPrice).setScale(2, RoundingMode.HALF_UP)
              remainderQtyRub += step
              checkSumRemainder = remainderRubPrice.multiply(remainderQtyRub)
                .setScale(2, RoundingMode.HALF_UP)
            }
            if (checkSumLeft.add(checkSumRemainder) != sanityCheckSum3) {
              // не удалось подобрать разбиение позиции без ошибки округления
              throw IllegalStateException("fatal error")
            }
          }
          // The first line's discount is its undiscounted value at productPrice minus its line
          // sum. In the example, this is 200.00 - 193.34 = 6.66, and the second line gets the rest
          // of discSum, 3.34.
          val discValueLeft = productPrice.multiply(qtyRubLeft).setScale(2, RoundingMode.HALF_UP)
          val discRed = discValueLeft.subtract(checkSumLeft)
          val discRed2 = discSum.subtract(discRed)
          posList.add(
            KkmDriverReceiptItem(
              name = checkItem.product.name,
              price = baseRubPrice,
              quantity = qtyRubLeft,
              taxValue = checkItem.product.taxValue,
              totalAbsoluteDiscount = discRed,
              marking = checkItem.marking,
              gtin = checkItem.product.businessGTIN(),
              sellingType = checkItem.product.sellingType,
              markingInfo = checkItem.markingInfo,
            )
          )
          posList.add(
            KkmDriverReceiptItem(
              name = checkItem.product.name,
              price = remainderRubPrice,
              quantity = remainderQtyRub,
              taxValue = checkItem.product.taxValue,
              totalAbsoluteDiscount = discRed2,
              marking = checkItem.marking,
              gtin = checkItem.product.businessGTIN(),
              sellingType = checkItem.product.sellingType,
              markingInfo = checkItem.markingInfo,
            )
          )
        }
      }
      return posList
    }
    return splitCheckItemV2(checkItem)
  }

  /**
   * Modifiers become separate lines that copy the parent's id, guest and places. They keep their
   * own product, price, quantity and discounts, with tax and selling type set to null.
   */
  private fun flatPositionsV2(order: OrderV2): List<OrderItem> {
    val signOrderItems = order.items
    val signModifiers = ArrayList<OrderItem>()
    for (o in order.items) {
      signModifiers.addAll(o.itemModifiers.map { m ->
        OrderItem(
          id = o.id,
          guestIdx = o.guestIdx,
          cookingPlaceId = o.cookingPlaceId,
          salePlaceId = o.salePlaceId,
          course = OrderItemCourse.NOT_SPECIFIED,
          product = OrderItemDish(
            id = m.product.id,
            name = m.product.name,
            price = m.product.price,
            minPrice = m.product.minPrice,
            taxValue = null,
            sellingType = null
          ),
          quantity = m.quantity,
          discountSum = m.discountSum,
          markupSum = m.markupSum,
          priceCorrectionSum = m.priceCorrectionSum,
          markingInfo = m.markingInfo
        )
      })
    }
    // All top-level items come first, in order, followed by all modifiers grouped by parent. The
    // top-level entries are the order's own objects, not copies.
    return signOrderItems + signModifiers
  }
}
