/*
 * Loads a JSON resource as UTF-8 text by rewriting the "/local/" segment of the path into each
 * candidate folder in turn. It returns the first one found and throws TemplateNotFoundException
 * when none exists.
 */
package ru.valterio.util

import java.io.InputStreamReader

import ru.valterio.exception.TemplateNotFoundException

class TemplateProvider {

    // Looks for the resource in the locale folder, then in "Base", then without a locale folder
    fun getJsonFromResources(
        path: String,
        local: String,
    ): String {
        // For example, "t/local/a.json" with local "ru" becomes "t/ru/a.json", then
        // "t/Base/a.json", then "t/a.json". A path without "/local/" gives the same name at all
        // three steps.
        val jsonPath = getLocal(path, "$local/")
        // Class.getResourceAsStream resolves a name without a leading slash against the package of
        // this anonymous class. use closes the reader and its stream.
        object {}.javaClass.getResourceAsStream(jsonPath)?.let { inputStream ->
            return InputStreamReader(inputStream, Charsets.UTF_8).use { it.readText() }
        }

        val jsonBase = getLocal(path, "Base/")
        object {}.javaClass.getResourceAsStream(jsonBase)?.let { inputStream ->
            return InputStreamReader(inputStream, Charsets.UTF_8).use { it.readText() }
        }

        val jsonDefault = getLocal(path, "")

        object {}.javaClass.getResourceAsStream(jsonDefault)?.let { inputStream ->
            return InputStreamReader(inputStream, Charsets.UTF_8).use { it.readText() }
        } ?: run {
            // Only the last candidate path is reported.
            logger.warn("\"Resource not found: $jsonDefault")
            throw TemplateNotFoundException("Resource not found: $jsonDefault")
        }
    }

    private fun getLocal(path: String, local: String): String {
        // Replaces every "/local/" occurrence, not just the first.
        return path.replace("/local/", "/$local")
    }
}
