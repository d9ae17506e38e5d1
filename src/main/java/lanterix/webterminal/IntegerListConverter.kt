/*
 * Fixes JsonListConverter to Int, converting integer lists to and from JSON arrays.
 */
package lanterix.webterminal

class IntegerListConverter: JsonListConverter<Int>()
