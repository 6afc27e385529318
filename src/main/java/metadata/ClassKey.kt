/*
 * Wraps a Metadata KClass so that keys compare and hash by that class and print its Java name.
 */
package metadata

import kotlin.reflect.KClass

/**
 * A metadata type key.
 */
class ClassKey(private val klass: KClass<out Metadata>) {
    override fun equals(other: Any?) = other is ClassKey && klass == other.klass
    override fun hashCode() = klass.hashCode()
    override fun toString() = klass.java.name
}
