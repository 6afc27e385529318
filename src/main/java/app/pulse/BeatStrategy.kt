package app.pulse

/**
 * How [Pulse.beat] runs its consumer when beats arrive while an earlier one is still being
 * consumed.
 */
enum class BeatStrategy {
    /** A newer beat cancels the consumer still running for the previous one. */
    CancelPrevious,

    /** Each beat gets its own consumer coroutine, so consumers may overlap. */
    Parallel,

    /**
     * The pulse is collected concurrently with one consumer that takes the beats in order, one at a
     * time; no beat is dropped or cancelled.
     */
    Concurrent,
}
