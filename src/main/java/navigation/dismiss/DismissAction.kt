package navigation.dismiss

/**
 * Which navigation button a screen's toolbar shows to leave it: back, close, or none at all.
 */
enum class DismissAction {
    BACK,
    CLOSE,
    NONE,
}
