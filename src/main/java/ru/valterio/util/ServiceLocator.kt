/*
 * A process-wide registry holding one implementation per Class key, reached through the
 * companion's single instance.
 */
package ru.valterio.util

class ServiceLocator private constructor() {
    private val services = mutableMapOf<Class<*>, Any>()

    fun <T : Any> registerService(serviceClass: Class<T>, serviceImpl: T) {
        // Registering the same class again replaces the earlier implementation.
        services[serviceClass] = serviceImpl
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolve(serviceClass: Class<T>): T? {
        // Returns null for any class never registered.
        return services[serviceClass] as T?
    }

    companion object {
        val instance = ServiceLocator()
    }
}
