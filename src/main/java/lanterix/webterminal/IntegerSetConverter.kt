/*
 * Fixes JsonSetConverter to Int, converting integer sets to and from JSON arrays.
 */
package lanterix.webterminal

class IntegerSetConverter: JsonSetConverter<Int>()
