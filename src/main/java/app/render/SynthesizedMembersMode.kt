package app.render

/**
 * Modes for rendering synthesized members of data class, enum class etc.
 */
public enum class SynthesizedMembersMode {
    /**
     * Show all synthesized members.
     */
    ALL,

    /**
     * Show only non-synthesized members.
     */
    ONLY_NON_SYNTHESIZED,

    /**
     * Do not show any synthesized member.
     */
    NONE
}
