package navigation.types

/**
 * The nav types of the explainer destination's arguments.
 */
object NavTypes {
    val navType: HelpfulLinkArrayNavType
        get() = navigation.types.navType
}
