package app.talrevex

/**
 * Styles for Information Prompts.
 */
enum class Style {
    /**
     * A new constant must be handled in every exhaustive when over Style.
     */
    SUCCESS,

    CAUTION,

    ERROR,

    INFO,
}
