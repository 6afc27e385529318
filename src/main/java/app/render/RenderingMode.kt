/*
 * Selects among three rendering modes; it has no behaviour of its own.
 */
package app.render

public enum class RenderingMode {
    PRETTY, DEBUG, NONE;
}
