/*
 * Reads a value by key from the app resource bundle, turning any lookup failure, including a
 * missing key, into one generic Exception.
 */
package ru.valterio.util

import java.util.Properties
import java.util.ResourceBundle

class PropertyUtils {

    private val PROPERTY = Properties()

    @Throws(Exception::class)
    fun getProperty(keyProperty: String): String {

        return try {
            ResourceBundle.getBundle("app").getString(keyProperty)
        } catch (e: Exception) {
            throw java.lang.Exception("Property file doesn't exist or resource not found: app!")
        }
    }
}
