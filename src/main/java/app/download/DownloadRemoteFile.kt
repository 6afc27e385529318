/*
 * Downloads a URL with OkHttp into a named file under a cache directory, running the blocking work
 * on the given context, which defaults to IO. download creates the directory and file, saveBody
 * streams the response body into the file, and the file is then returned.
 */
package app.download

import com.eygraber.uri.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext

/**
 * A way for downloading remote files
 */
internal class DownloadRemoteFile(
    private val okHttpClient: OkHttpClient,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) {

    suspend fun download(url: Uri, cacheDir: File, filename: String): File {
        val localFile = File(cacheDir, filename)

        withContext(coroutineContext) {
            cacheDir.mkdirs()
            // If the file already exists, the sink opened in saveBody writes over it from the
            // start.
            localFile.createNewFile()
            saveBody(localFile, url)
        }

        return localFile
    }

    private fun saveBody(localFile: File, url: Uri) {
        // The file is opened before the request, so a failed request leaves it on disk, emptied.
        localFile.sink().buffer().use { sink ->
            val request = Request.Builder().url(url.toString()).build()
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // A null body writes nothing and leaves the file empty.
                response.body?.source()?.let { sink.writeAll(it) }
            }
        }
    }
}
