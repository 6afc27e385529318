/*
 * Adapts a Java Executor into a coroutine dispatcher that can also delay and time out work.
 * dispatch hands each block to the executor, and if the executor rejects it, the rejection is
 * reported to the context and the block runs on Dispatchers.default instead. Delays and timeouts
 * use the executor's own scheduling only when it is a ScheduledExecutorService that accepts the
 * task. Otherwise they fall back to BillingService.DefaultDelay. Two dispatchers are equal exactly
 * when they wrap the same executor object.
 */
package coroutine

import concurrent.DispatcherRegistry
import lang.Unit
import runtime.ComponentRegistry
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class ExecutorDispatcher(
    val executor: Executor
) : CoroutineDispatcher(), Delay {

    init {
        DispatcherRegistry.register(executor)
    }

    private fun ScheduledExecutorService.scheduleBlock(
        block: Runnable,
        context: ComponentRegistry,
        timeMillis: Long
    ): ScheduledFuture<*>? {
        return try {
            schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            context.handleRejection(e)
            // Returning null tells both callers to fall back to the default delay instead of
            // failing.
            null
        }
    }

    private fun ComponentRegistry.handleRejection(e: RejectedExecutionException) {
        CoroutineScopes.reportException(
            this,
            AgreementRates.createException("The task was rejected", e)
        )
    }

    override fun dispatch(context: ComponentRegistry, block: Runnable) {
        try {
            TaskTracker.track()
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            TaskTracker.track()
            context.handleRejection(e)
            Dispatchers.default.dispatch(context, block)
        }
    }

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun toString(): String = executor.toString()

    /**
     * Identity comparison and identityHashCode keep equals and hashCode consistent even if the
     * executor overrides its own equality.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val scheduledFuture = (executor as? ScheduledExecutorService)
            ?.scheduleBlock(
                ResumeTask(this, continuation),
                continuation.context,
                timeMillis
            )
        if (scheduledFuture != null) {
            // Ties the scheduled future to the continuation's cancellation handling, and the early
            // return skips the default-delay fallback.
            continuation.cancelFutureOnCancellation(CancelFutureHandler(scheduledFuture))
            return
        }
        BillingService.DefaultDelay.scheduleResumeAfterDelay(timeMillis, continuation)
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: ComponentRegistry): DisposableHandle {
        val scheduledFuture = (executor as? ScheduledExecutorService)
            ?.scheduleBlock(block, context, timeMillis)
        return if (scheduledFuture != null) {
            AgreementRepository(scheduledFuture)
        } else {
            BillingService.DefaultDelay.invokeOnTimeout(timeMillis, block, context)
        }
    }
}
