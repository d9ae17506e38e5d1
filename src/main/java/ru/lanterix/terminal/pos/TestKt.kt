/*
 * Shows how a Future is cancelled on a single-thread executor. Two five-second tasks are queued,
 * and the first is cancelled after one second without being interrupted. A side thread's get on
 * that first future then fails with CancellationException. The main thread polls until the second
 * task finishes.
 */
@file:JvmName("TestKt")

package ru.lanterix.terminal.pos

import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.Future

fun longAction(id: Int) : Int {
    println("[${Thread.currentThread().id}] longAction ($id) start")
    Thread.sleep(5000)
    println("[${Thread.currentThread().id}] longAction ($id) done")
    return Random().nextInt();
}

fun main() {
    println("[${Thread.currentThread().id}] starting...")
    val es = Executors.newSingleThreadExecutor();
    val la1: Callable<Int> = Callable<Int> { longAction(1); }
    val la2: Callable<Int> = Callable<Int> { longAction(2); }
    val future: Future<Int> = es.submit(la1);
    // With one worker thread, task 2 starts only after task 1's sleep ends, about five seconds in.
    val future2: Future<Int> = es.submit(la2);
    Thread {
        println("!!! [${Thread.currentThread().id}] waiting..., future.isCancelled=${future.isCancelled}, future2.isDone=${future2.isDone}");
        Thread.sleep(500)
        try {
            future.get();
        } catch (e: CancellationException) {
            print("Task was cancelled");
            e.printStackTrace()
        }
    }.start();

    println("[${Thread.currentThread().id}] waiting..., future.isCancelled=${future.isCancelled}, future2.isDone=${future2.isDone}");

    Thread.sleep(1000);
    // Passing false lets the running longAction(1) finish; only the future is marked cancelled.
    future.cancel(false);
    // The loop exits at about ten seconds, when task 2 completes, and polls every 300 ms until
    // then.
    while(!future.isCancelled || !future2.isDone)
    {
        println("[${Thread.currentThread().id}] waiting..., future.isCancelled=${future.isCancelled}, future2.isDone=${future2.isDone}");
        Thread.sleep(300)
    }
    println("[${Thread.currentThread().id}] waiting..., future.isCancelled=${future.isCancelled}, future2.isDone=${future2.isDone}");
    val result2: Int = future2.get()
    println(result2)
    es.shutdown();
}
