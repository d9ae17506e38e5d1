/*
 * Builds a tree of text areas through a receiver-lambda DSL and renders it as printer markup. A
 * childless root emits WIDTH, an optional FONT and one TEXT or CTEXT line per entry. A childless
 * nested area yields only its concatenated text. A parent renders its first child, or its first
 * two children as one row with the second right-aligned through RTEXT and an optional TAB.
 */
package ru.lanterix.terminal.ticket

internal class Area: Props("area") {
    var width=0
    var fontType: Font? = null
    var center = false
    var tab: Int = 0

    private var parent: Area? = null
    private val areas = mutableListOf<Area>()
    private var text = mutableListOf<String>()

    /**
     * The parent link is set only after init runs, so inside init the child still renders as a
     * root.
     */
    fun area(init: Area.()->Unit): Area {
        return Area().apply(init).apply {
            parent = this@Area
            this@Area.areas.add(this)
        }
    }

    fun line() {
        // Uses the width at call time; with width 0 it adds an empty string.
        text.add("-".repeat(width))
    }

    operator fun String.unaryPlus() {
        text.add(this)
    }

    override fun toString(): String = StringBuilder().run {
        if (areas.size==0) {
            if (parent==null) {
                append("WIDTH $width END\n")
                fontType?.run {
                    append(toString())
                }
                append(text.map{"${if (center) "CTEXT" else "TEXT"} $it END"}.joinToString("\n"))
            } else {
                append(text.joinToString(""))
            }
        }
        else if (areas.size==1) {
            areas.first().run {
                append("WIDTH $width END\n")
                fontType?.run {
                    append(toString())
                }
                append("TEXT ${this} END\n")
            }
        } else {
            // Children after the second are ignored. Font and tab come only from the first child.
            append("WIDTH ${areas[0].width} ${areas[1].width} END\n")
            areas[0].fontType?.run {
                append(toString())
            }
            if (areas[0].tab>0) {
                append("TAB ${areas[0].tab} ")
            }
            append("TEXT ${areas[0]}")
                .append(" RTEXT ${areas[1]} END\n")
        }
        toString()
    }
}
