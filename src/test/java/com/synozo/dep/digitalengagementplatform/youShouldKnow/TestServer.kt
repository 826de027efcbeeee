/*
 * Helpers for running the app against a local HTTP server: TestServer on a free loopback port,
 * waitUntil pumping Robolectric's main looper, and launchedScreenText for the text the launcher
 * activity ends up showing.
 */
package com.synozo.dep.digitalengagementplatform.youShouldKnow

import android.os.Looper
import android.widget.TextView

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

import com.sun.net.httpserver.HttpServer
import com.synozo.android.providerfindertx.R
import com.synozo.dep.digitalengagementplatform.youShouldKnow.ui.YouShouldKnowActivity

import java.net.InetAddress
import java.net.InetSocketAddress

import org.robolectric.Shadows.shadowOf

/** A local backend for the tests: answers every request with [status] and [body], and keeps the queries. */
class TestServer(status: Int, body: String) : AutoCloseable {
    val queries = mutableListOf<String?>()
    /**
     * Port 0 picks a free port, which is read back for url; a backlog of 0 means the system
     * default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://127.0.0.1:${server.address.port}/you-should-know"

    init {
        // The root context matches every path; a request without a query records null.
        server.createContext("/") { exchange ->
            queries += exchange.requestURI.query
            val bytes = body.toByteArray()
            // The length is the UTF-8 byte count, so a non-ASCII body still matches its
            // Content-Length.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}

/** Runs the main looper until [done] holds; the app's network calls answer on other threads. */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Idling runs posted main-thread work such as the fragment's state collection, while the
        // sleep leaves the IO threads time.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Launches the launcher activity and returns what its screen shows once loading is over. */
fun launchedScreenText(): String {
    val loading = ApplicationProvider.getApplicationContext<android.content.Context>()
        .getString(R.string.you_should_know_loading)
    ActivityScenario.launch(YouShouldKnowActivity::class.java).use { scenario ->
        var text = ""
        waitUntil {
            scenario.onActivity { text = it.findViewById<TextView>(R.id.ysk_messages).text.toString() }
            // Empty text and the loading text both keep the loop waiting.
            text !in listOf("", loading)
        }
        return text
    }
}
