/*
 * Three kitchen device kinds, with ordinals following declaration order: IOS_APP, PRINTER, ATOL.
 */
package ru.lanterix.terminal.common

enum class KitchenDeviceType {

    IOS_APP,

    PRINTER,
    ATOL
}
