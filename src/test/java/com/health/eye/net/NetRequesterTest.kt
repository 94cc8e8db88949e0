/*
 * Runs the shared NetRequester against two servers and checks it returns a typed success or the
 * matching NetException subtype. The local backend answers the real routes. A loopback HttpServer
 * serves a truncated JSON body, an empty body and a binary file. A closed port supplies a
 * connection failure, and the file also checks download progress reporting. Both servers stop in
 * `finally`.
 */
package com.health.eye.net

import com.health.eye.base.BaseBean
import com.health.eye.constant.Constants
import com.health.eye.startBackend
import com.health.eye.ui.main.bean.CheckInBean
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class NetRequesterTest {

    @Test
    fun typedAnswersAndEachFailureAsItsNetException() = runBlocking {
        val requester = NetClient.getRequester()
        val backend = startBackend()
        // Seeded, so the 40,000 bytes are the same on every run.
        val file = Random(7).nextBytes(40_000)
        val errors = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // Length 0 means a chunked body; here it holds cut-off JSON, which must end as
            // ParseError.
            createContext("/bad") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("{\"code\":".toByteArray()) } }
            // Length −1 means no body at all, which ends as UnknownError.
            createContext("/empty") { it.sendResponseHeaders(200, -1); it.close() }
            // A declared length lets the download report its progress.
            createContext("/file") { it.sendResponseHeaders(200, file.size.toLong()); it.responseBody.use { out -> out.write(file) } }
            start()
        }
        val other = "http://127.0.0.1:${errors.address.port}"
        try {
            val posted = requester.postJson<BaseBean<CheckInBean>>(Constants.URL.POST_CHECK_IN, emptyMap<String, Any>())
            // The first check-in returns a count of 1, and the stats read back right after agree.
            assertEquals(1, posted.getOrThrow().data!!.checkInCount)
            val stats = requester.get<BaseBean<CheckInBean>>(Constants.URL.GET_TOTAL_DATA).getOrThrow()
            assertTrue(stats.isSuccess())
            assertEquals(1, stats.data!!.checkInCount)

            val missing = requester.get<BaseBean<CheckInBean>>("/no/such/route").exceptionOrNull()
            assertEquals(404, (missing as NetException.HttpError).code)
            assertTrue(requester.get<BaseBean<CheckInBean>>("$other/bad").exceptionOrNull() is NetException.ParseError)
            assertTrue(requester.get<BaseBean<CheckInBean>>("$other/empty").exceptionOrNull() is NetException.UnknownError)
            // The port is bound and released at once, so nothing is listening on it and the
            // request fails as NetworkError.
            val closedPort = ServerSocket(0).use { it.localPort }
            assertTrue(requester.get<BaseBean<CheckInBean>>("http://127.0.0.1:$closedPort/x").exceptionOrNull() is NetException.NetworkError)

            val progress = mutableListOf<Int>()
            // The temp file is deleted so the download creates the target path itself.
            val target = File.createTempFile("download", ".bin").apply { delete() }
            val saved = requester.downloadFile("$other/file", target.path, { progress.add(it) }).getOrThrow()
            assertArrayEquals(file, saved.readBytes())
            // Progress must arrive more than once, never go down and end at 100.
            assertTrue(progress.size > 1 && progress.zipWithNext().all { (a, b) -> a <= b } && progress.last() == 100)
        } finally {
            errors.stop(0)
            backend.stop()
        }
    }
}
