package app.googlepay

import D6.b_2
import D6.f_2
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the task has completed and returns it; cancelling the coroutine cancels the token source.
suspend fun <T> Task<T>.awaitTask(cancellationTokenSource: b_2? = null): Task<T> =
    if (o()) {
        this
    } else {
        // Resumes with the task itself, not its result, so callers check success themselves.
        suspendCancellableCoroutine { cont ->
            d(DirectExecutor, f_2 {
                cont.resume(it)
            })
            if (cancellationTokenSource != null) {
                // Without a token source, cancelling just stops waiting and leaves the task
                // running.
                cont.invokeOnCancellation { cancellationTokenSource.a() }
            }
        }
    }
