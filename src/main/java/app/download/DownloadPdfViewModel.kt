/*
 * Holds the state for a screen that fetches a PDF from a URL into a cache directory, exposing
 * Loading, Loaded (with the file) or Error states and accepting Retry events. The view state is
 * built in composition by passing the event flow and every constructor value to createViewState.
 */
package app.download

import androidx.compose.runtime.Composable
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import java.io.File
import kotlinx.coroutines.flow.Flow

internal class DownloadPdfViewModel(
  private val downloadRemoteFile: DownloadRemoteFile,
  private val logger: AppLogger,
  private val url: String,
  private val cacheDir: File,
) : ComposeViewModel<DownloadPdfViewModel.Event, DownloadPdfViewModel.ViewState>() {

  sealed class Event {
    /**
     * Retry is the only event the screen can send.
     */
    data object Retry : Event()
  }

  sealed class ViewState {
    data class Loaded(val pdfFile: File) : ViewState()
    data object Error : ViewState()
    data object Loading : ViewState()
  }

  interface ViewModelFactory : ComposeViewModelFactory<Event, ViewState> {
    fun create(
      url: String,
      cacheDir: File,
    ): ComposeViewModel<Event, ViewState>
  }

  /**
   * Keeps the downloader and logger so callers supply only the URL and cache directory, and
   * returns a new view model on each create call.
   */
  class DefaultViewModelFactory(
    private val downloadRemoteFile: DownloadRemoteFile,
    private val logger: AppLogger
  ) : ViewModelFactory {
    override fun create(
      url: String,
      cacheDir: File
    ): ComposeViewModel<Event, ViewState> = DownloadPdfViewModel(downloadRemoteFile, logger, url, cacheDir)
  }

  @Composable
  override fun viewState(events: Flow<Event>) = createViewState(
    events = events,
    downloadRemoteFile = downloadRemoteFile,
    logger = logger,
    url = url,
    cacheDir = cacheDir
  )
}
