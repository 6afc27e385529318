/*
 * Builds a type substitutor that replaces each declared type parameter of one class with the
 * default type of the matching parameter in another class.
 */
package generics

import descriptors.ClassDescriptor
import types.TypeSubstitutor
import typeutils.toTypeProjection

object TypeSubstitutions {
    /**
     * Parameters pair by position; zip drops any extras when the two counts differ.
     */
    fun substitutionBetween(from: ClassDescriptor, to: ClassDescriptor): TypeSubstitutor {
        return TypeSubstitutor.create(
            from.declaredTypeParameters
                .map { it.typeConstructor }
                .zip(
                    to.declaredTypeParameters.map { it.defaultType.toTypeProjection() },
                ).toMap(),
        )
    }
}
