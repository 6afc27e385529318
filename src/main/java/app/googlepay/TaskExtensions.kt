package app.googlepay

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the task has completed and returns it; cancelling the coroutine cancels the token source.
suspend fun <T> Task<T>.awaitTask(cancellationTokenSource: CancellationTokenSource? = null): Task<T> =
    if (isComplete) {
        this
    } else {
        // Resumes with the task itself, not its result, so callers check success themselves.
        suspendCancellableCoroutine { cont ->
            addOnCompleteListener(DirectExecutor, OnCompleteListener {
                cont.resume(it)
            })
            if (cancellationTokenSource != null) {
                // Without a token source, cancelling just stops waiting and leaves the task
                // running.
                cont.invokeOnCancellation { cancellationTokenSource.cancel() }
            }
        }
    }
