/*
 * Declares, with no state of its own, every query and conversion the type system runs over this
 * package's marker interfaces. All marker parameters are nullable, and results are non-null or
 * nullable as each signature states. Only the inherited equalTypes takes non-null markers.
 */
package app.typesystem

import types.SetupState

interface TypeSystemContext : TypeEqualityChecker {
    /**
     * Counts from a constructor; argumentCount counts from a type, and argumentCountOf counts from
     * a TypeArgumentListMarker.
     */
    fun typeArgumentCount(constructor: TypeConstructorMarker?): Int
    fun argumentCount(type: TypeBaseMarker?): Int
    /**
     * Takes a nullable collection of nullable types and may itself return null, so callers must
     * check the result.
     */
    fun intersectTypes(types: Collection<TypeBaseMarker?>?): TypeBaseMarker?
    fun upperBoundOfFlexible(flexible: FlexibleTypeMarker?): SimpleKotlinTypeMarker?
    fun typeConstructorOfCaptured(capturedType: SimpleTypeMarker?): ClassTypeMarker?
    fun withNullability(type: TypeBaseMarker?, makeNullable: Boolean): TypeBaseMarker?
    fun withCheckMode(type: KotlinTypeMarker?, mode: TypeCheckingMode?): KotlinTypeMarker?
    fun isFlexible(type: TypeBaseMarker?): Boolean
    fun isNothing(type: TypeBaseMarker?): Boolean
    /**
     * Returns a non-null TypeVariance for an argument; getVarianceOf gives the same kind of value
     * for a TypeArgumentsMarker.
     */
    fun getVariance(typeArgument: TypeArgumentMarker?): TypeVariance
    fun getTypeParameterClass(type: KotlinTypeMarker?): SetupState.TypeParameterClass?
    fun supertypesWithSameConstructor(
        type: KotlinTypeMarker?, constructor: TypeConstructorMarker?
    ): List<SimpleKotlinTypeMarker?>?

    fun isStubType(type: TypeBaseMarker?): Boolean
    fun isIntersection(type: TypeBaseMarker?): Boolean
    /**
     * Non-null counterpart query to withCheckMode, defined only for SimpleTypeMarker input.
     */
    fun getCheckMode(type: SimpleTypeMarker?): TypeCheckingMode
    fun getTypeArgumentList(constructor: TypeConstructorMarker?): TypeArgumentsMarker?
    fun argumentsList(constructor: TypeArgumentsMarker?): List<TypeBaseMarker?>?
    fun getArgument(type: TypeBaseMarker?): TypeArgumentMarker
    /**
     * The returned list is read with argumentCountOf and getArgumentFromList; MemberTypeList is
     * one such list.
     */
    fun getFlexibleBounds(type: KotlinTypeMarker?): TypeArgumentListMarker?
    fun lowerBound(type: TypeBaseMarker?): KotlinTypeMarker?
    fun isClassType(constructor: TypeConstructorMarker?): Boolean
    fun argumentsEqual(
        classType: TypeArgumentsMarker?, typeParameter: TypeConstructorMarker?
    ): Boolean

    /**
     * Gives supertypes from a constructor; getIntersectedSupertypes gives a collection from a type
     * instead.
     */
    fun getSupertypeList(constructor: TypeConstructorMarker?): Collection<TypeBaseMarker?>?
    fun isNullableType(type: TypeBaseMarker?): Boolean
    fun getArgumentAt(type: TypeBaseMarker?, index: Int): TypeArgumentMarker?
    fun isCapturedType(type: SimpleTypeMarker?): Boolean
    fun captureFromArguments(type: SimpleTypeMarker?): TypeBaseMarker?
    fun argumentAt(type: KotlinTypeMarker?, index: Int): TypeArgumentMarker
    /**
     * Nullability changes exist at two levels: makeNullable and withNullability work on
     * TypeBaseMarker, and withNullabilityFlag works on KotlinTypeMarker.
     */
    fun makeNullable(type: TypeBaseMarker?, condition: Boolean): TypeBaseMarker?
    fun makeDefinitelyNotNull(type: TypeBaseMarker?): TypeBaseMarker
    fun getIntersectedSupertypes(type: KotlinTypeMarker?): Collection<TypeBaseMarker?>?
    fun isStarProjection(typeArgument: TypeArgumentMarker?): Boolean
    fun lowerBoundIfFlexible(type: RigidTypeMarker?): KotlinTypeMarker?
    fun isUnitType(type: TypeBaseMarker?): Boolean
    fun upperBoundIfFlexible(type: TypeBaseMarker?): KotlinTypeMarker?
    fun lowerTypeBound(type: TypeBaseMarker?): KotlinTypeMarker
    fun isMarkedNullable(type: KotlinTypeMarker?): Boolean
    fun getParameters(constructor: TypeConstructorMarker?): List<TypeArgumentsMarker?>?
    fun typeConstructor(type: KotlinTypeMarker?): TypeConstructorMarker
    fun getArgumentOf(constructor: ClassTypeMarker?): TypeArgumentMarker
    /**
     * Non-null conversion, unlike asCapturedType, whose nullable result must be checked.
     */
    fun toCapturedType(type: SimpleKotlinTypeMarker?): SimpleTypeMarker
    fun getVarianceOf(constructor: TypeArgumentsMarker?): TypeVariance
    fun upperBoundOfRigid(type: RigidTypeMarker?): KotlinTypeMarker?
    fun isInlineClass(type: KotlinTypeMarker?): Boolean
    fun withNullabilityFlag(type: KotlinTypeMarker?, nullable: Boolean): KotlinTypeMarker?
    fun toSimpleType(type: KotlinTypeMarker?): SimpleKotlinTypeMarker?
    fun getArgumentFromList(list: TypeArgumentListMarker?, index: Int): TypeArgumentMarker
    /**
     * Returns DefinitelyNotNullMarker, itself a RigidTypeMarker, so the result can go straight
     * back into rigid-type methods such as upperBoundOfRigid.
     */
    fun toDefinitelyNotNull(type: RigidTypeMarker?): DefinitelyNotNullMarker
    fun isNullableSimpleType(type: SimpleKotlinTypeMarker?): Boolean
    fun isDynamic(type: TypeBaseMarker?): Boolean
    fun isNothingConstructor(constructor: TypeBaseMarker?): Boolean
    fun argumentAtIndex(type: TypeConstructorMarker?, index: Int): TypeArgumentsMarker
    fun isCapturedStarProjection(type: SimpleTypeMarker?): Boolean
    /**
     * The only method here that takes a CapturedTypeConstructorMarker.
     */
    fun getCapturedArgument(constructor: CapturedTypeConstructorMarker?): TypeArgumentsMarker
    fun isAnyType(type: TypeBaseMarker?): Boolean
    fun isTypeVariable(type: TypeConstructorMarker?): Boolean
    fun asCapturedType(type: KotlinTypeMarker?): SimpleTypeMarker?
    fun getTypeOfArgument(argument: TypeArgumentMarker?): TypeBaseMarker?
    fun getArgumentsOf(type: TypeBaseMarker?): List<TypeArgumentMarker?>?
    fun isOpenClass(type: TypeConstructorMarker?): Boolean
    fun isFinalClass(type: TypeConstructorMarker?): Boolean
    fun isInterfaceClass(constructor: TypeConstructorMarker?): Boolean
    fun isErrorType(type: TypeBaseMarker?): Boolean
    fun isRawType(typeBase: TypeBaseMarker?): Boolean
    fun typeConstructorOfType(type: TypeBaseMarker?): TypeConstructorMarker
    fun isEnumClass(constructor: TypeConstructorMarker?): Boolean
    fun isIntegerLiteral(type: TypeBaseMarker?): Boolean
    fun areEqualConstructors(a: TypeConstructorMarker?, b: TypeConstructorMarker?): Boolean
    fun isPrimitiveArray(type: KotlinTypeMarker?): Boolean
    /**
     * asRigidType and asFlexibleType both return nullable markers, so each needs a null check.
     */
    fun asRigidType(type: TypeBaseMarker?): RigidTypeMarker?
    fun isNullableFlexible(type: KotlinTypeMarker?): Boolean
    fun argumentCountOf(list: TypeArgumentListMarker?): Int
    fun isSingleClassifier(type: TypeBaseMarker?): Boolean
    fun isAnnotationClass(declaration: TypeConstructorMarker?): Boolean
    fun asFlexibleType(type: KotlinTypeMarker?): FlexibleTypeMarker?
    fun hasAnnotations(type: KotlinTypeMarker?): Boolean
    fun isStubTypeForBuilderInference(type: KotlinTypeMarker?): Boolean
}
