/*
 * Holds an optional section type with its documents and compares by value: two sections are equal
 * when their types, null included, and document lists are equal.
 */
package gallenex

import app.document.Document

class DocumentSection(val type: SectionType?, val docs: List<Document>) {

    enum class SectionType {
        ELECTRICITY,
        GAS
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DocumentSection) return false

        if (type != other.type) return false
        if (docs != other.docs) return false

        return true
    }

    override fun hashCode(): Int {
        // A null type hashes as 0, matching equals, which treats two null types as equal.
        var result = type?.hashCode() ?: 0
        result = 31 * result + docs.hashCode()
        return result
    }

    override fun toString(): String = "DocumentSection(type=$type, docs=$docs)"
}
