package ru.lanterix.terminal.common

/**
 * Справочник меню. Это список меню, которые содержат актуальные блюда всего ресторана или
 * конкретной точки продаж.
 */
data class MenuResponse(
    val id: Int, //ID элемента
    val name: String, //Имя меню
    val refId:String,
    val dishIdList: List<Int>?, //Список ID блюд, которые входят в это меню
    val salePlaceIdList: List<Int>?, //ID точек продаж, к которым привязано это меню
)
