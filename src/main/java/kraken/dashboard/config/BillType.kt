package kraken.dashboard.config

/**
 * Describes how, where, and what a bill looks like
 */
public enum class BillType {
    /**
     * Three constants; an exhaustive when over BillType must cover each one.
     */
    Invoice,
    Statement,
    Bill,
}
