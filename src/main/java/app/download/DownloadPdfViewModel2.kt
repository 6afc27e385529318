/*
 * Produces the state for a PDF download screen by holding a remembered MutableState that starts at
 * Loading. A load runs whenever url changes and again on each Retry event collected from events.
 * Each load shows Loading, waits a second, then downloads through DownloadRemoteFile into
 * cacheDir. It then publishes Loaded with the file, or logs the error and publishes Error.
 */
package app.download

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.logging.AppLogger
import app.logging.reportError
import com.eygraber.uri.Uri
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

private suspend fun load(
    logger: AppLogger,
    viewState: MutableState<DownloadPdfViewModel.ViewState>,
    downloadRemoteFile: DownloadRemoteFile,
    url: String,
    cacheDir: File,
) {
    viewState.value = DownloadPdfViewModel.ViewState.Loading

    // Keep the loading state for a second before downloading
    delay(1.seconds)

    try {
        // The cache name comes from the URL's hash code, so the same URL always maps to the same
        // file; a hash of 12345 gives "12345.pdf".
        val file = downloadRemoteFile.download(Uri.parse(url), cacheDir, "${url.hashCode()}.pdf")
        viewState.value = DownloadPdfViewModel.ViewState.Loaded(file)
    } catch (error: Throwable) {
        // Cancellation is rethrown so that a url change or leaving composition stops the load
        // instead of showing Error.
        if (error is CancellationException) throw error
        logger.reportError(error)
        viewState.value = DownloadPdfViewModel.ViewState.Error
    }
}

@Composable
internal fun createViewState(
    events: Flow<DownloadPdfViewModel.Event>,
    downloadRemoteFile: DownloadRemoteFile,
    logger: AppLogger,
    url: String,
    cacheDir: File,
): DownloadPdfViewModel.ViewState {
    val viewState = remember {
        mutableStateOf<DownloadPdfViewModel.ViewState>(DownloadPdfViewModel.ViewState.Loading)
    }

    // Keyed on url, so a new url cancels the running load and starts a fresh one.
    LaunchedEffect(url) {
        load(logger, viewState, downloadRemoteFile, url, cacheDir)
    }

    LaunchedEffect(events) {
        // collect runs the Retry load inside the collector, so later events wait until that load
        // finishes.
        events.collect {
            when (it) {
                DownloadPdfViewModel.Event.Retry ->
                    load(logger, viewState, downloadRemoteFile, url, cacheDir)
            }
        }
    }

    return viewState.value
}
