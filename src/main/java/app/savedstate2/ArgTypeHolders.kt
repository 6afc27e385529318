package app.savedstate2

/**
 * The Account argument type, as destinations name it.
 */
object SerializerTypes {
    val instance: BundleSerializerType
        get() = accountArgType
}

/**
 * The SetupMode argument type, as destinations name it.
 */
object SerializedTypeHolder {
    val instance: SerializedStateType
        get() = setupModeArgType
}

/**
 * The argument type of UtilityResource lists, as destinations name it.
 */
object NavTypeHolder {
    val instance
        get() = utilityResourceListArgType
}
