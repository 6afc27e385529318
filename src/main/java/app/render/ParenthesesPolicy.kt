package app.render

/**
 * Defines parentheses policy for rendering
 *
 * @property parenthesizeIfNotEmpty Defines whether functions with at least one argument have brackets in rendered output.
 * @property parenthesizeAlways Defines whether functions without arguments have brackets in rendered output.
 */
enum class ParenthesesPolicy(
    val parenthesizeIfNotEmpty: Boolean = false,
    val parenthesizeAlways: Boolean = false
) {
    /**
     * NO_ARGUMENTS never adds brackets; UNLESS_EMPTY adds them only with arguments;
     * ALWAYS_PARENTHESIZED always adds them.
     */
    NO_ARGUMENTS, UNLESS_EMPTY(true), ALWAYS_PARENTHESIZED(true, true)
}
