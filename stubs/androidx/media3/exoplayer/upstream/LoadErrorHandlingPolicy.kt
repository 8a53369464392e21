// Stand-in for media3's load error policies (not served here). The player asks the policy of its
// media source factory how long to wait before loading again after each failed load, and gives up
// (reporting the error) when it answers C.TIME_UNSET or the failures pass the minimum retry count.
package androidx.media3.exoplayer.upstream

import androidx.media3.common.C
import androidx.media3.common.ParserException
import java.io.FileNotFoundException
import java.io.IOException

interface LoadErrorHandlingPolicy {
    /** [errorCount] counts the failures of this load so far, this one included. */
    class LoadErrorInfo(val exception: IOException, val errorCount: Int)

    fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long
    fun getMinimumLoadableRetryCount(dataType: Int): Int
}

open class DefaultLoadErrorHandlingPolicy @JvmOverloads constructor(
    private val minimumLoadableRetryCount: Int = DEFAULT_MIN_LOADABLE_RETRY_COUNT,
) : LoadErrorHandlingPolicy {
    /** Unreadable media and missing files are not retried; anything else after 0, 1, 2 ... 5 s. */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val e = loadErrorInfo.exception
        if (e is ParserException || e is FileNotFoundException) return C.TIME_UNSET
        return minOf((loadErrorInfo.errorCount - 1) * 1000L, 5000L)
    }

    override fun getMinimumLoadableRetryCount(dataType: Int) =
        if (minimumLoadableRetryCount == DEFAULT_MIN_LOADABLE_RETRY_COUNT) 3 else minimumLoadableRetryCount

    companion object {
        const val DEFAULT_MIN_LOADABLE_RETRY_COUNT = -1
    }
}
