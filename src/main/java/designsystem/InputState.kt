package designsystem

/**
 * Whether a text input is shown as normal or as holding an error.
 */
enum class InputState {
    Default,
    Error,
}
