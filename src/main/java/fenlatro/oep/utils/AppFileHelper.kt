/*
 * Returns the chat/recorder/ folder path under the directory FileUtils.getExternalFileDirPath
 * resolves.
 */
package fenlatro.oep.utils

import android.content.Context

import java.io.File

object AppFileHelper {
    fun getChatRecorderFileDir(context: Context?):String {
        return FileUtils.getExternalFileDirPath(context,"chat${File.separator}recorder${File.separator}")
    }
}
