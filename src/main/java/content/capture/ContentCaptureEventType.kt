package content.capture

/**
 * Type of the captured content event.
 */
internal enum class ContentCaptureEventType {
    /**
     * View appeared.
     */
    VIEW_APPEAR,

    /**
     * View disappeared.
     */
    VIEW_DISAPPEAR
}
