package files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * A content:// URI through which another app may read [file], served by the app's FileProvider
 * (authority "<package name>.fileprovider"; the manifest declares it with the folders it may share).
 */
fun toUri(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
