/*
 * Background WorkManager job that sets the shared timeout flag to true, so the next timeout-gated
 * prompt request in BiometricsViewModel can move to PROMPT.
 */
package mobile.kraken.android.security.biometrics

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import timeout.TimeoutEntryPoint

class BiometricsWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        EntryPointAccessors.fromApplication(context, TimeoutEntryPoint::class.java)
            .timeoutProvider().timedOut().value = true
        return Result.success()
    }
}
