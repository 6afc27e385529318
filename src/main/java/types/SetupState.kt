package types

/**
 * The options a type check runs with, built by TypeCheckerOptionsProvider.createCheckerOptions
 * from its three flags.
 */
class SetupState(
    val errorTypesEqualToAnything: Boolean,
    val stubTypesEqualToAnything: Boolean,
    val allowedTypeVariable: Boolean,
) {
    /**
     * Marks the type parameter behind a type, as TypeSystemContext.getTypeParameterClass returns it.
     */
    interface TypeParameterClass
}
