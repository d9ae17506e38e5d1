package com.galritec.nulltermstream.android.utils

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.cast
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.superclasses
import kotlin.reflect.jvm.isAccessible

// Reads the target's field by name and casts it to T
inline fun <reified T : Any> getCastFieldValue(fieldName: String, target: Any): T =
    T::class.cast(getFieldValue(fieldName, target))

// Find and get value with any type depends on the target's fieldName
fun getFieldValue(fieldName: String, target: Any): Any? {
    // Needed to read private fields.
    return findField(fieldName, target::class)
        ?.apply { isAccessible = true }
        ?.get(target)
}

@Suppress("UNCHECKED_CAST")
fun findField(name: String, clazz: KClass<*>): KProperty1<Any, Any?>? {
    var current = clazz
    // Walks up through the first superclass of each class, stopping at Any; returns null if none
    // declares the name.
    while (current != Any::class) {
        for (prop in current.declaredMemberProperties) {
            if (name == prop.name) return prop as KProperty1<Any, Any?>
        }
        current = current.superclasses.first()
    }

    return null
}
