/*
 * Shows a PDF download screen that a view model drives through three states: a loading spinner, an
 * error card whose button sends a retry event, and a loaded file. Once the file is loaded, it
 * hands the file to an external PDF viewer with a view intent and then calls the dismiss callback.
 * The public entry point passes the navigator's back action as that dismiss callback.
 */
package dortatra

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import files.FileType
import files.toUri
import mvi.viewModel
import app.navigation13.AccountNavigator
import resources.R
import app.ui.actionrow.CoralButton
import app.property2.GenericErrorCard
import app.ui.actionrow.LoadingIndicator
import app.download.DownloadPdfViewModel
import app.download.DownloadPdfViewModel.Event
import app.download.DownloadPdfViewModel.ViewState
import java.io.File

@Composable
fun DownloadPdf(url: String, cacheDir: File, navigator: AccountNavigator) {
    DownloadPdfScreenContent(url, cacheDir) { navigator.goBack() }
}

@Composable
internal fun DownloadPdfScreenContent(url: String, cacheDir: File, dismissDownloadScreen: () -> Unit) {
  // Looks up the factory in the composition's factory store and exposes the collected state and the action handler
  val (viewState, onAction) = viewModel { factory: DownloadPdfViewModel.ViewModelFactory ->
    factory.create(url, cacheDir)
  }

  when (viewState) {
    // Show error screen when there is an error
    ViewState.Error -> {
      Box(contentAlignment = Alignment.Center) {
        GenericErrorCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            title = stringResource(R.string.error_title),
            subtitle = stringResource(R.string.error_subtitle),
            primaryAction = CoralButton(text = stringResource(R.string.error_button_text), onClick = { onAction(Event.Retry) }),
            image = R.drawable.oops_on_account_details,
        )
      }
    }
    // Show PDF viewer when PDF is downloaded
    is ViewState.Loaded -> {
      val context = LocalContext.current
      // Keyed on the file, so recompositions with the same file do not reopen the viewer; a
      // different file starts the effect again.
      LaunchedEffect(viewState.pdfFile) {
        openPdf(context, viewState.pdfFile)
        // Runs after the launch attempt returns, including when the toast is shown instead, so the
        // screen is left in both cases.
        dismissDownloadScreen()
      }
    }
    // Show loading screen while PDF is downloading
    ViewState.Loading -> {
      Box(contentAlignment = Alignment.Center) { LoadingIndicator() }
    }
  }
}

private fun openPdf(context: Context, file: File) {
  Intent()
      .setAction(Intent.ACTION_VIEW)
      .setDataAndType(
          toUri(context, file),
          FileType.PDF.mimeType
      )
      .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      .also { intent ->
        try {
          context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
          // Thrown when no installed app handles the PDF MIME type; the toast reuses the error
          // subtitle text, and nothing is retried.
          Toast.makeText(context, R.string.error_subtitle, Toast.LENGTH_SHORT).show()
        }
      }
}
