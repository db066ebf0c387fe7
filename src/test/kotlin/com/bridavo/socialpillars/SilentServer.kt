package com.bridavo.socialpillars

import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * A loopback server that takes the app's requests and answers none, as a slow network would, until
 * [fail] drops them all: the requests then fail. Point the app at it with the server property.
 */
class SilentServer {
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val taken = CopyOnWriteArrayList<Socket>()

    init {
        thread(isDaemon = true) { while (true) taken += runCatching { socket.accept() }.getOrNull() ?: break }
    }

    val baseUrl get() = "http://127.0.0.1:${socket.localPort}"
    val pending get() = taken.size

    fun fail() {
        socket.close()
        taken.forEach { it.close() }
    }
}
