/*
 * Ties the generic JsonConverter to DishesFilters for JSON round trips.
 */
package lanterix.webterminal

import ru.lanterix.terminal.common.DishesFilters

class DishesFiltersConverter: JsonConverter<DishesFilters>(DishesFilters::class.java)
