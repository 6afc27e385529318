package app.googlepay

import java.util.concurrent.Executor

// Runs each task directly on the calling thread.
internal object DirectExecutor : Executor {
    /**
     * Callbacks run on whichever thread calls execute, with no queuing.
     */
    override fun execute(r: Runnable) = r.run()
}
