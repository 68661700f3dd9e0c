package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

interface FrameListener {

    /**
     * Handles [length] bytes of data for the stream read from [source].
     */
    fun data(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    fun requestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    fun responseHeaders(
        streamId: Int,
        responseHeaders: List<Header>,
        inFinished: Boolean
    ): Boolean

    /**
     * The peer is resetting the stream with the specified [errorCode].
     */
    fun rstStream(
        streamId: Int,
        errorCode: ErrorCode
    )

    /**
     * The no-op listener returns true from every Boolean callback.
     */
    companion object {

        /** A no-op listener that skips incoming data and accepts all headers. */
        @JvmField
        val NONE: FrameListener = NoOpFrameListener()

        private class NoOpFrameListener : FrameListener {
            override fun data(
                streamId: Int,
                source: BufferedSource,
                length: Int,
                inFinished: Boolean
            ): Boolean {
                // Consume exactly length bytes so the source is left at the start of the next
                // frame even though the data is discarded.
                source.skip(length.toLong())
                return true
            }

            override fun requestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun responseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                inFinished: Boolean
            ): Boolean {
                return true
            }

            override fun rstStream(
                streamId: Int,
                errorCode: ErrorCode
            ) = Unit
        }
    }
}
