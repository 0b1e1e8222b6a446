/*
 * Checks smaller pieces under Robolectric: a billing manager built with plain executors, two
 * random sources and their range checks, and the Volley helpers for 304 answers and stream
 * reading. It also covers the main-thread coroutine context and a ref-counted task loop. Each test
 * stands alone. Executors are lambdas, so handed-over work either runs at once or is collected for
 * the test to run by hand. Posted main-thread work waits until the test idles the main looper.
 */
package app

import android.os.Looper
import android.util.Log
import app.base.MainHandlers
import app.billing.BillingManager
import app.eventloop.Task
import app.eventloop.TaskLoop
import app.volley.HttpResponseUtils
import app.volley.JsonArrayRequest
import com.android.volley.Cache
import com.android.volley.Header
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.ByteArrayPool
import com.yandex.metrica.impl.ob.k_2
import com.yandex.metrica.impl.ob.q_2
import com.yandex.metrica.impl.ob.t_2
import com.yandex.metrica.impl.ob.v_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pe.zalvotro.gister.presentation.fragment.SplashFragment
import random.RandomBase
import random.ThreadLocalRandomSource
import java.io.ByteArrayInputStream
import java.time.Duration
import java.util.concurrent.Executor

/** The billing monitor and the library parts. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    @Test
    fun billingClientIsBuiltAndConnectedOnlyWithAConfig() {
        // gmsTasks collects what the second executor is given instead of running it, so the test
        // can count those tasks and run them itself; the first executor runs work at once.
        val gmsTasks = mutableListOf<Runnable>()
        val manager = BillingManager(RuntimeEnvironment.getApplication(), Executor { it.run() },
            Executor { gmsTasks.add(it) }, object : q_2 {}, object : v_2 {}, object : t_2 {})
        // Before and after a(false, …), the second executor must receive nothing.
        manager.a()
        manager.a(false, k_2())
        manager.a()
        assertTrue(gmsTasks.isEmpty())

        // Enables verbose logging for the BillingClient tag, so ShadowLog records the library
        // messages checked below.
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE)
        manager.a(true, k_2())
        manager.a()
        // Only after a(true, …) does a() hand over exactly one task.
        assertEquals(1, gmsTasks.size)
        gmsTasks[0].run()
        // no store on the device: the connection is started and reports billing as unavailable
        assertEquals(listOf("Starting in-app billing setup.", "Billing service unavailable on device."),
            ShadowLog.getLogsForTag("BillingClient").map { it.msg })
    }

    @Test
    fun randomRangesKeepTheirBoundsAndRefuseAnEmptyRange() {
        // Both sources get the same checks; the ranges are half-open, so the upper bound must
        // never come back.
        for (source in listOf(RandomBase.Default, ThreadLocalRandomSource())) {
            repeat(500) {
                assertTrue(source.nextIntRange(0, 8) in 0 until 8)
                assertTrue(source.nextIntRange(5, 15) in 5 until 15)
                // An upper bound past Int.MAX_VALUE covers ranges an Int could not hold.
                assertTrue(source.nextLongRange(0, 1L shl 40) in 0 until (1L shl 40))
                assertTrue(source.nextLongRange(-5, 10) in -5 until 10)
                // This range spans 2^64 − 1 values, a length that overflows a Long, yet the result
                // must still stay below Long.MAX_VALUE.
                assertTrue(source.nextLongRange(Long.MIN_VALUE, Long.MAX_VALUE) < Long.MAX_VALUE)
            }
            // An empty range (5, 5) and a reversed range (9, 3) must both throw
            // IllegalArgumentException.
            assertThrows(IllegalArgumentException::class.java) { source.nextIntRange(5, 5) }
            assertThrows(IllegalArgumentException::class.java) { source.nextLongRange(9, 3) }
        }
        val empty = assertThrows(IllegalArgumentException::class.java) { ThreadLocalRandomSource().nextIntRange(5, 5) }
        // The message states the range in half-open notation.
        assertEquals("Random range is empty: [5, 5).", empty.message)
        assertTrue(SplashFragment.SPLASH_DELAY_MS in 5000..5500)
        assertTrue(SplashFragment.SPLASH_JITTER in 50..55)
    }

    @Test
    fun volleyHelpersAnswer304FromTheCacheEntryAndReadStreams() {
        // With no cache entry yet, the 304 answer has null data and only the network headers.
        val request = JsonArrayRequest(0, "https://t.example/posts", null, null, null)
        val network = listOf(Header("etag", "new"))
        val bare = HttpResponseUtils.parseCacheHeaders(request, 5, network)
        assertEquals(304, bare.statusCode)
        assertNull(bare.data)
        assertEquals(network, bare.allHeaders)

        // With a cache entry, the 304 takes the cached body and merges headers: the network etag
        // replaces the cached ETag despite the case difference, and X-Cached is kept.
        request.cacheEntry = Cache.Entry().apply {
            data = byteArrayOf(1, 2, 3)
            allResponseHeaders = listOf(Header("ETag", "old"), Header("X-Cached", "1"))
        }
        val cached = HttpResponseUtils.parseCacheHeaders(request, 5, network)
        assertEquals(304, cached.statusCode)
        assertTrue(cached.notModified)
        assertArrayEquals(byteArrayOf(1, 2, 3), cached.data)
        assertEquals(listOf(Header("etag", "new"), Header("X-Cached", "1")), cached.allHeaders)

        // When allResponseHeaders is null, the responseHeaders map is merged in the same way
        // instead.
        request.cacheEntry!!.allResponseHeaders = null
        request.cacheEntry!!.responseHeaders = mapOf("ETag" to "old", "X-Old" to "2")
        assertEquals(listOf(Header("etag", "new"), Header("X-Old", "2")),
            HttpResponseUtils.parseCacheHeaders(request, 5, network).allHeaders)

        val bytes = ByteArray(3000) { it.toByte() }
        // The middle argument, 10, is far below the 3000 bytes, yet the result must hold them all,
        // read through a 4096-byte pool.
        assertArrayEquals(bytes, HttpResponseUtils.readStreamToBytes(ByteArrayInputStream(bytes), 10, ByteArrayPool(4096)))
        // A body that is not JSON must give a failed response rather than throw.
        assertFalse(request.parseNetworkResponse(NetworkResponse("not json".toByteArray())).isSuccess)
    }

    @Test
    fun mainContextRunsOnTheMainLooperInPlaceWhenImmediateAndAfterADelay() {
        // !! makes the test fail at once if mainContext is null.
        val main = MainHandlers.mainContext!!
        val looper = shadowOf(Looper.getMainLooper())
        val ran = mutableListOf<String>()
        // The plain context posts to the main looper, so its block waits; the immediate one runs
        // in place because the test is already on the main thread. So only "in place" is recorded
        // before idle.
        CoroutineScope(main).launch { ran += "posted" }
        CoroutineScope(main.immediate).launch { ran += "in place" }
        assertEquals(listOf("in place"), ran)
        looper.idle()
        assertEquals(listOf("in place", "posted"), ran)

        // Two blocks each delay 1000 ms. At 500 ms neither has run and one is then cancelled;
        // after 600 ms more (1100 in all), only the other has added its entry.
        CoroutineScope(main).launch { delay(1000); ran += "delayed" }
        val cancelled = CoroutineScope(main).launch { delay(1000); ran += "cancelled" }
        looper.idleFor(Duration.ofMillis(500))
        cancelled.cancel()
        // Still 2 entries, because 500 ms is short of either delay.
        assertEquals(2, ran.size)
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(listOf("in place", "posted", "delayed"), ran)
    }

    @Test
    fun taskLoopRunsItsQueueInOrderAndShutsDownWhenTheLastRefGoes() {
        var shutDown = false
        // onShutdown is overridden only to record that it ran.
        val loop = object : TaskLoop() {
            override fun onShutdown() {
                shutDown = true
            }
        }
        // An empty queue gives false at once.
        assertFalse(loop.processNextTask())
        val ran = mutableListOf<Int>()
        for (i in 1..3) loop.enqueue(object : Task<Unit>() { override fun run() { ran += i } })
        // Calling processNextTask until it gives false runs the three tasks in the order they were
        // enqueued.
        while (loop.processNextTask()) Unit
        assertEquals(listOf(1, 2, 3), ran)

        // A true increment and decrement leave the loop running. With false, the first of two
        // decrements leaves it running and the second brings onShutdown.
        loop.incrementRefCount(true)
        assertTrue(loop.isActive)
        loop.decrementRefCount(true)
        assertFalse(shutDown)
        loop.incrementRefCount(false)
        loop.incrementRefCount(false)
        loop.decrementRefCount(false)
        assertFalse(shutDown)
        loop.decrementRefCount(false)
        assertTrue(shutDown)
    }
}
