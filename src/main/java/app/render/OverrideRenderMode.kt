package app.render

/**
 * Modes for rendering the `override` modifier
 */
public enum class OverrideRenderMode {
    /**
     * Selects whether override, open, or both modifiers appear when an overriding member is
     * rendered.
     */
    RENDER_OVERRIDE, RENDER_OPEN, RENDER_OPEN_OVERRIDE
}
