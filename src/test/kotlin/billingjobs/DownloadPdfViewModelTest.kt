package billingjobs

import app.download.DownloadPdfViewModel
import app.download.DownloadRemoteFile
import java.nio.file.Files
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.FailOnErrorLogger
import stubs.graphql.FileHost
import testsupport.ScreenViewModelRunner

/** J38: opening a bill downloads its PDF from the file host into the app's cache and shows that file. */
@RunWith(RobolectricTestRunner::class)
class DownloadPdfViewModelTest {
    private val pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n".encodeToByteArray()
    private val host = FileHost().apply { files["/bills/B-2026-03.pdf"] = pdf }
    private val cacheDir = Files.createTempDirectory("pdf-cache").toFile()

    @After
    fun stop() {
        host.close()
        cacheDir.deleteRecursively()
    }

    @Test
    fun showsTheDownloadedBill() {
        val url = host.url("/bills/B-2026-03.pdf")
        // The app's HTTP client for the download (its module is out of the build): a plain OkHttp client.
        val runner = ScreenViewModelRunner(
            DownloadPdfViewModel.DefaultViewModelFactory(DownloadRemoteFile(OkHttpClient()), FailOnErrorLogger).create(url, cacheDir),
        )

        val shown = runner.awaitState { it !is DownloadPdfViewModel.ViewState.Loading } as DownloadPdfViewModel.ViewState.Loaded
        assertEquals(cacheDir, shown.pdfFile.parentFile)
        assertArrayEquals(pdf, shown.pdfFile.readBytes())
        runner.close()
    }
}
