package ru.lanterix.terminal.client.dxbx

import io.ktor.server.routing.Routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.webSocket
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import io.ktor.websocket.Frame
import kotlinx.serialization.encodeToString

internal class TasksRouting(
    private val service: DxBxTaskManagerService
) : (Routing) -> Unit {

    override fun invoke(routing: Routing): Unit = with(routing) {
        webSocket("/tasks") {
            // Runs concurrently because the handler must keep reading frames to notice the close.
            val job = launch {
                taskJob(service, this@webSocket)
            }
            try {
                // Incoming frames are drained and ignored until the connection closes
                incoming.consumeEach { }
            } catch (e: Throwable) {
                println("WebSocket exception: ${e.localizedMessage}")
            }
            // Stops taskJob once the connection closes or reading fails, so it doesn't keep
            // running for a closed session.
            job.cancel()
        }
    }
}

// Sends each state of the task list to the client as JSON, until the session's job is cancelled.
private suspend fun taskJob(service: DxBxTaskManagerService, session: DefaultWebSocketServerSession) {
    service.eventsFlow.collect { session.send(Frame.Text(service.json.encodeToString(it))) }
}
