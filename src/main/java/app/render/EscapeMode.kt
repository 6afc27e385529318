package app.render

/**
 * Defines how a rendered string is escaped.
 *
 * Usage:
 *  - HTML: replaces `<` and `>` with their HTML entities.
 *  - PLAIN: does nothing.
 */
public enum class EscapeMode {

    PLAIN {
        override fun escape(string: String): String {
            return string
        }
    },
    HTML {
        override fun escape(string: String): String {
            // Only angle brackets change, e.g. "a<b>" becomes "a&lt;b&gt;"; ampersands are left as
            // they are.
            return string.replace("<", "&lt;").replace(">", "&gt;")
        }
    };

    abstract fun escape(string: String): String
}
