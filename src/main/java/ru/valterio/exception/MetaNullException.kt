package ru.valterio.exception

/**
 * Thrown when every meta value a column or row refers to is missing, so the row is left out.
 */
class MetaNullException(message: String) : Exception(message)
