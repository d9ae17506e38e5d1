/*
 * Evaluates a template row condition against a string map. Each argument becomes one boolean:
 * either key presence, or equality with an expected value after optional alignment. A negative
 * flag may invert it, and the booleans are then folded by the condition's logical type.
 */
package ru.valterio.service

import ru.valterio.model.baseTemplate.TemplateRowConditionEntity
import ru.valterio.util.ConditionType

class TemplateConditionService(
    private val templateAlignmentService: TemplateAlignmentService
) {

    fun checkCondition(condition: TemplateRowConditionEntity?, map: Map<String, String>): Boolean {
        // A row with no condition always passes.
        if (condition == null) {
            return true
        }

        val conditions = condition.args ?: arrayListOf()

        val booleans = ArrayList<Boolean>()
        for (i in conditions) {
            // Without an expected value, the argument only tests whether the key exists.
            if (i.expected == null) {
                booleans.add(
                    checkNegative(
                        i.negative, map.containsKey(i.meta.name)
                    )
                )
            } else {
                // A missing key becomes the text "null" through toString and is compared as that
                // string.
                var mapMeta = map[i.meta.toString()].toString()

                // Alignment pads or clips the map value first, so the expected value is matched
                // against the aligned text.
                if (i.alignment != null) {
                    mapMeta = templateAlignmentService.processAlignment(
                        mapMeta, i.alignment
                    )
                }

                booleans.add(
                    checkNegative(
                        i.negative, i.expected.value.toString() == mapMeta
                    )
                )
            }
        }

        val areConditionsTrue = booleans[0]

        return if (booleans.size > 0) {
            checkListConditionByType(condition.type, booleans)
        } else {
            areConditionsTrue
        }

    }

    private fun checkListConditionByType(condition: ConditionType, list: List<Boolean>): Boolean {
        return when (condition) {
            ConditionType.and -> !list.any { !it }
            ConditionType.nor -> !list.any { it }
            ConditionType.nand -> list.any { !it }
            // Xor is true for an odd count of true values: [true, true, false] counts 2, hence
            // false.
            ConditionType.xor -> {
                var trueCounter = 0
                list.forEach {
                    if (it) {
                        trueCounter++
                    }
                }

                !(trueCounter % 2 == 0)
            }

            // Xnor is the even-count complement, so the same list gives true.
            ConditionType.xnor -> {
                var trueCounter = 0
                list.forEach {
                    if (it) {
                        trueCounter++
                    }
                }

                !(trueCounter % 2 != 0)
            }

            ConditionType.or -> list.any { it }
        }
    }

    /**
     * Works as an exclusive or: a true condition inverts res, while false returns it unchanged.
     */
    private fun checkNegative(condition: Boolean, res: Boolean): Boolean {
        var mapMeta = res

        if (condition) {
            if (!mapMeta) {
                mapMeta = true
            } else {
                mapMeta = false
            }
        }
        return mapMeta
    }

}
