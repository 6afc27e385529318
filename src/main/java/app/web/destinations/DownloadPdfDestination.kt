package app.web.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import java.io.File
import navtype.fileNavType
import dortatra.downloadPdfScreen

/**
 * Destination taking a url and a cache directory, both as required path arguments.
 */
object DownloadPdfDestination : rc.a_2(),
  rc.n_2<DownloadPdfDestinationNavArgs> {

  /**
   * @param url file web address
   * @param cacheDir cache directory in the file system
   */
  fun buildRoute(url: String, cacheDir: File): rc.e_2 {
    // cacheDir is written through fileNavType, not through lc.h_2.a() as url is, and segment order
    // must match route.
    return rc.h_2.a(
      "$baseRoute/${lc.h_2.a().s("url", url)}/${
        fileNavType.m(cacheDir)
      }"
    )
  }

  override val baseRoute: String = "web/download_pdf"

  override val route: String = "$baseRoute/{url}/{cacheDir}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("url") { urlArgument(this) },
      navArgument("cacheDir") { cacheDirArgument(this) }
    )

  private fun urlArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = lc.h_2.a()
  }

  private fun cacheDirArgument(navArgument: NavArgumentBuilder) {
    // fileNavType also reads cacheDir back in both argsFrom overloads, so these three uses must
    // change together.
    navArgument.type = fileNavType
  }

  @Composable
  override fun qc.b_2<DownloadPdfDestinationNavArgs>.c() {
    // dependencies and nav args of this destination; the navigator is looked up among the dependencies
    val host: pc.b_2 = c()
    val navArgs: DownloadPdfDestinationNavArgs = d()
    // The host cast throws ClassCastException if the dependencies are not a pc.c_2.
    downloadPdfScreen(
      url = navArgs.url,
      cacheDir = navArgs.cacheDir,
      navigator = (host as pc.c_2<*>).f(AccountNavigator::class, false)
    )
  }

  /**
   * If either argument is missing, this throws RuntimeException naming it, since neither argument
   * is optional.
   */
  override fun argsFrom(bundle: Bundle?): DownloadPdfDestinationNavArgs {
    return DownloadPdfDestinationNavArgs(
      url = lc.h_2.a().l(bundle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      ),
      cacheDir = fileNavType.l(bundle, "cacheDir") ?: throw RuntimeException(
        "'cacheDir' argument is mandatory, but was not present!"
      )
    )
  }

  override fun argsFrom(
    savedStateHandle: SavedStateHandle
  ): DownloadPdfDestinationNavArgs {
    return DownloadPdfDestinationNavArgs(
      url = lc.h_2.a().k(savedStateHandle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      ),
      cacheDir = fileNavType.k(savedStateHandle, "cacheDir") ?: throw RuntimeException(
        "'cacheDir' argument is mandatory, but was not present!"
      )
    )
  }

  override operator fun invoke(navArgs: DownloadPdfDestinationNavArgs): rc.e_2 {
    return buildRoute(
      url=navArgs.url,
      cacheDir=navArgs.cacheDir
    )
  }

  override fun toString(): String = "DownloadPdfDestination"
}
