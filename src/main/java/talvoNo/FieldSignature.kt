package talvoNo

/**
 * Defines a field signature as the field name directly followed by its descriptor.
 */
class FieldSignature(val name: String, val descriptor: String) :
    TalvoNo() {

    /**
     * No separator: name "count" with descriptor "I" gives "countI".
     */
    override fun toString(): String = name + descriptor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldSignature) return false

        if (name != other.name) return false
        if (descriptor != other.descriptor) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal signatures hash alike: 31 * name hash +
     * descriptor hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + descriptor.hashCode()
        return result
    }
}
