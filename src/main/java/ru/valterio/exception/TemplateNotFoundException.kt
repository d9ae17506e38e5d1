/*
 * A checked exception that only carries the message it is given.
 */
package ru.valterio.exception

class TemplateNotFoundException(message: String) : Exception(message)
