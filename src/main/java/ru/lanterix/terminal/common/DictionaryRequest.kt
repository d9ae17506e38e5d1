/*
 * Declares an empty abstract base type for dictionary requests to extend.
 */
package ru.lanterix.terminal.common

abstract class DictionaryRequest
