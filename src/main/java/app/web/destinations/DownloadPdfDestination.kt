/*
 * Defines the navigation destination that opens DownloadPdf with a web address and a cache
 * directory. buildRoute and invoke put the url and the File into a two-segment route, and the
 * argsFrom overloads read them back from a Bundle or SavedStateHandle, throwing when either is
 * absent. The url goes through DestinationsStringNavType while cacheDir uses fileNavType, so the
 * same nav type must be used when writing the route, declaring the argument and reading it back.
 * Content passes both values and the AccountNavigator dependency to DownloadPdf.
 */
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
import dortatra.DownloadPdf
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object DownloadPdfDestination : BaseRoute(),
  TypedDestinationSpec<DownloadPdfDestinationNavArgs> {

  /**
   * @param url file web address
   * @param cacheDir cache directory in the file system
   */
  fun buildRoute(url: String, cacheDir: File): Direction {
    // cacheDir is written through fileNavType, not through DestinationsStringNavType as url is, and segment order
    // must match route.
    return Direction(
      "$baseRoute/${DestinationsStringNavType.serializeValue("url", url)}/${
        fileNavType.serializeValue(cacheDir)
      }"
    )
  }

  /**
   * This prefix is shared by route and by every Direction built in buildRoute.
   */
  override val baseRoute: String = "web/download_pdf"

  /**
   * Both arguments are path segments and neither is nullable, so a Direction must carry both.
   */
  override val route: String = "$baseRoute/{url}/{cacheDir}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("url") { urlArgument(this) },
      navArgument("cacheDir") { cacheDirArgument(this) }
    )

  private fun urlArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  private fun cacheDirArgument(navArgument: NavArgumentBuilder) {
    // This ties cacheDir to fileNavType; serializeValue in buildRoute and safeGet or get in
    // argsFrom use this same type so the File can be read back.
    navArgument.type = fileNavType
  }

  @Composable
  override fun DestinationScope<DownloadPdfDestinationNavArgs>.Content() {
    // dependencies and nav args of this destination; the navigator is looked up among the dependencies
    val host: DestinationDependenciesContainer = buildDependencies()
    val navArgs: DownloadPdfDestinationNavArgs = this.navArgs
    // The host cast throws ClassCastException if the dependencies are not a DestinationDependenciesContainerImpl.
    DownloadPdf(
      url = navArgs.url,
      cacheDir = navArgs.cacheDir,
      navigator = host.require<AccountNavigator>(false)
    )
  }

  /**
   * Either key missing throws RuntimeException naming it. Unlike the other destinations in this
   * package, cacheDir is read as a File rather than a String.
   */
  override fun argsFrom(bundle: Bundle?): DownloadPdfDestinationNavArgs {
    return DownloadPdfDestinationNavArgs(
      url = DestinationsStringNavType.safeGet(bundle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      ),
      cacheDir = fileNavType.safeGet(bundle, "cacheDir") ?: throw RuntimeException(
        "'cacheDir' argument is mandatory, but was not present!"
      )
    )
  }

  /**
   * The same required-argument rules apply here, reading through the SavedStateHandle with get.
   */
  override fun argsFrom(
    savedStateHandle: SavedStateHandle
  ): DownloadPdfDestinationNavArgs {
    return DownloadPdfDestinationNavArgs(
      url = DestinationsStringNavType.get(savedStateHandle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      ),
      cacheDir = fileNavType.get(savedStateHandle, "cacheDir") ?: throw RuntimeException(
        "'cacheDir' argument is mandatory, but was not present!"
      )
    )
  }

  /**
   * Rebuilds the Direction from a NavArgs instance through buildRoute, keeping the same segment
   * order.
   */
  override operator fun invoke(navArgs: DownloadPdfDestinationNavArgs): Direction {
    return buildRoute(
      url=navArgs.url,
      cacheDir=navArgs.cacheDir
    )
  }

  override fun toString(): String = "DownloadPdfDestination"
}
