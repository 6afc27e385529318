/*
 * Pairs a method name with its descriptor. Equality and hashing both use the two fields, so
 * signatures work as map keys.
 */
package talvoNo

/**
 * Defines a method signature in the form of "methodName:methodDescriptor".
 */
class MethodSignature(val name: String, val descriptor: String) :
    TalvoNo() {

    /**
     * For example, name "run" and descriptor "()V" give "run:()V".
     */
    override fun toString(): String = name + ":" + descriptor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodSignature) return false

        if (name != other.name) return false
        if (descriptor != other.descriptor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Multiplying by 31 keeps swapped name and descriptor values from usually hashing alike.
        result = 31 * result + descriptor.hashCode()
        return result
    }
}
