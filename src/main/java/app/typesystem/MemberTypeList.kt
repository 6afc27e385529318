/*
 * An ArrayList of TypeArgumentMarker that also serves as a TypeArgumentListMarker. Its extra
 * methods only forward to ArrayList, so removeMember drops just the first equal element, and the
 * index methods return -1 when the member is absent.
 */
package app.typesystem

import java.util.ArrayList

class MemberTypeList(initialCapacity: Int) : ArrayList<TypeArgumentMarker>(initialCapacity), TypeArgumentListMarker {
    fun containsMember(member: TypeArgumentMarker): Boolean {
        return super.contains(member)
    }

    fun elementCount(): Int {
        return super.size
    }

    fun indexOfMember(member: TypeArgumentMarker): Int {
        return super.indexOf(member)
    }

    fun lastIndexOfMember(member: TypeArgumentMarker): Int {
        return super.lastIndexOf(member)
    }

    fun removeMember(member: TypeArgumentMarker): Boolean {
        return super.remove(member)
    }
}
