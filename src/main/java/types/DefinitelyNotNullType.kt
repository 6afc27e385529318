/*
 * Models a type shown as the delegate followed by "& Any": a wrapper around a not-null SimpleType
 * that stays wrapped when attributes or the delegate are replaced. Outside this class, instances
 * come only from makeDefinitelyNotNull, since the constructor is private. makeDefinitelyNotNull
 * screens a type with canBeDefinitelyNotNull and shouldMakeDefinitelyNotNull and returns null when
 * no wrapper is needed. It stores useSpecializedForNullable as the nullable field, which
 * replaceWith passes on when rewrapping a replacement.
 */
package types

import app.typesystem.FlexibleTypeMarker
import checker.IntersectionTypeConstructor
import checker.NullabilityChecker
import checker.RawType
import descriptorimpl.NotNullTypeParameter
import descriptors.TypeParameterDescriptor

class DefinitelyNotNullType private constructor(
    val delegate: SimpleType,
    private val nullable: Boolean,
) : DelegatingSimpleType(), DefinitelyNotNullMarker, FlexibleTypeMarker {
    override val inlineDelegate: SimpleType
        get() = delegate

    override fun hasTypeParameterOrError(): Boolean =
        delegate.constructor is IntersectionTypeConstructor ||
            delegate.constructor.declarationDescriptor is TypeParameterDescriptor

    override val isNullabilityFlexible: Boolean
        get() = false

    override fun replaceWith(replacement: KotlinType): KotlinType {
        return replacement.unwrap().makeDefinitelyNotNullOrNotNull(nullable)
    }

    /**
     * Requesting nullability returns the delegate made nullable and drops the wrapper; requesting
     * not-null returns this unchanged.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType {
        return if (newNullability) {
            delegate.makeNullableAsSpecified(true)
        } else {
            this
        }
    }

    override fun withAttributes(newAttributes: TypeAttributes): SimpleType {
        return DefinitelyNotNullType(
            delegate.withAttributes(newAttributes),
            nullable,
        )
    }

    override fun replaceDelegate(delegate: SimpleType): DefinitelyNotNullType =
        DefinitelyNotNullType(delegate, nullable)

    override fun toString(): String = "$delegate & Any"

    companion object {
        private fun canBeDefinitelyNotNull(type: UnwrappedType): Boolean =
            type.constructor is IntersectionTypeConstructor ||
                type.constructor.declarationDescriptor is TypeParameterDescriptor ||
                (type is RawType) ||
                (type is StubType)

        private fun shouldMakeDefinitelyNotNull(
            type: UnwrappedType,
            canHaveDefinitelyNotNull: Boolean,
        ): Boolean =
            when {
                !canBeDefinitelyNotNull(type) -> false
                // Stub types qualify only when they are currently nullable.
                type is StubType -> TypeNullability.isNullable(type)
                else -> {
                    val typeParameterDescriptor = type.constructor.declarationDescriptor as? NotNullTypeParameter
                    when {
                        // A NotNullTypeParameter without a nullable bound always qualifies.
                        // Otherwise, with the specialized flag, a type parameter qualifies only
                        // when nullable. Every remaining case qualifies when the type is not a
                        // subtype of Any.
                        typeParameterDescriptor != null && !typeParameterDescriptor.hasNullableBound -> true
                        canHaveDefinitelyNotNull &&
                            type.constructor.declarationDescriptor is TypeParameterDescriptor ->
                            TypeNullability.isNullable(type)
                        else -> !NullabilityChecker.isSubtypeOfAny(type)
                    }
                }
            }

        fun makeDefinitelyNotNull(
            type: UnwrappedType,
            useSpecializedForNullable: Boolean = false,
            forceDefinitelyNotNull: Boolean = false,
        ): DefinitelyNotNullType? {
            // A type that is already wrapped is returned as is, so wrappers never nest.
            if (type is DefinitelyNotNullType) return type
            // forceDefinitelyNotNull bypasses the checks, so a type that fails them is still
            // wrapped.
            if (!forceDefinitelyNotNull && !shouldMakeDefinitelyNotNull(type, useSpecializedForNullable)) return null

            if (type is FlexibleType) {
                // Both bounds of a flexible type are expected to share one constructor.
                assert(type.lowerBound.constructor == type.upperBound.constructor)
            }

            // For a flexible type only the lower bound is kept, and the delegate is made not-null
            // before wrapping.
            return DefinitelyNotNullType(
                (if (type is FlexibleType) type.lowerBound else type as SimpleType).makeNullableAsSpecified(false),
                useSpecializedForNullable,
            )
        }
    }
}
