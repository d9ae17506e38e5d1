/*
 * Places padding around text held in a caller's StringBuilder according to horizontal position.
 */
package ru.valterio.service

import ru.valterio.util.HorizontalPositionType

class TemplateHAlignmentService {

    fun applyHAlignment(hAlignment: HorizontalPositionType, result: StringBuilder, padding: String) {
        when (hAlignment) {
            HorizontalPositionType.left -> {
                result.append(padding)
            }
            HorizontalPositionType.center -> {
                // Center puts the shorter half first: five padding characters give two before the
                // text and three after.
                result.insert(0, padding, 0, padding.length / 2)
                result.append(padding.substring(padding.length / 2, padding.length))
            }
            HorizontalPositionType.right -> {
                result.insert(0, padding)
            }
        }
    }

}
