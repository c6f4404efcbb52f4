/*
 * Drives the measurement tasks and the binder receiver against a MeasurementServiceStandIn reached
 * through a ServiceProxy on a MeasurementHost. Each task is built from the host, or an
 * ActivityHost wrapping it, plus its arguments, and its run() makes one service call. Getters
 * answer through a BlockingBundleReceiver, which the test then waits on with a timeout. The tests
 * also cover a stopped host, a host with no service, and raw transactions that the receiver must
 * reject.
 */
package app.measurement.ipc

import android.app.Activity
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import measurement.MeasurementServiceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceTaskTest {
    private val service = MeasurementServiceStandIn()
    /**
     * The proxy wraps the same service object that the assertions read, so every call a task makes
     * shows up in that object's recorded fields.
     */
    private val host = MeasurementHost().apply { this.service = ServiceProxy(this@ServiceTaskTest.service) }
    private val activity = Activity()

    @Test
    fun tasksSendTheirCallsWithTheClockTakenAtConstruction() {
        val params = Bundle().apply { putString("item", "book") }
        val log = LogEventTask(host, "purchase", "app", params)
        // The 5 ms pause between building and running the task shows that the timestamp sent is
        // the one taken at construction, not the one at run().
        Thread.sleep(5)
        log.run()
        val event = service.events.single()
        assertEquals("app", event.getString("origin"))
        assertEquals("purchase", event.getString("name"))
        assertEquals("book", event.getBundle("params")!!.getString("item"))
        assertEquals(log.timestamp, event.getLong("timestamp"))

        val property = SetUserPropertyTask(host, "level", "app", "gold")
        property.run()
        assertEquals("gold", service.userProperties["level"])
        assertEquals(property.timestamp, service.userPropertyTimes["level"])

        val ahost = ActivityHost(host)
        val tasks = listOf(ActivityStartedTask(ahost, activity), ActivityPausedTask(ahost, activity), ActivityDestroyedTask(ahost, activity))
        tasks.forEach { it.run() }
        assertEquals(listOf("started", "paused", "destroyed"), service.activityCalls.map { it.kind })
        // Each activity task sends its own elapsedTime, in the order the tasks ran.
        assertEquals(tasks.map { it.elapsedTime }, service.activityCalls.map { it.time })
        service.activityCalls.forEach { assertSame(activity, it.activity) }
    }

    @Test
    fun currentScreenForwardsOnlyTheScreenServiceBundle() {
        val screen = Bundle().apply { putString("name", "home") }
        val extras = Bundle().apply {
            putBundle("com.google.app_measurement.screen_service", screen)
            putString("other", "dropped")
        }
        val task = SetCurrentScreenTask(ActivityHost(host), extras, activity)
        task.run()
        assertSame(activity, service.currentActivity)
        // Only the screen-service entry of the extras is forwarded; the "other" key is dropped.
        assertEquals(setOf("com.google.app_measurement.screen_service"), service.screenBundle!!.keySet())
        assertEquals("home", service.screenBundle!!.getBundle("com.google.app_measurement.screen_service")!!.getString("name"))

        // With no extras at all, the service receives a null bundle.
        SetCurrentScreenTask(ActivityHost(host), null, activity).run()
        assertNull(service.screenBundle)
    }

    @Test
    fun gettersAnswerThroughTheReceiver() {
        val idReceiver = BlockingBundleReceiver()
        host.service.getAppInstanceId(idReceiver)
        assertEquals(service.appInstanceId, idReceiver.waitForString(1000))

        val userReceiver = BlockingBundleReceiver()
        SetUserIdTask(host, "u-1", userReceiver).run()
        assertEquals("u-1", service.userId)
        assertNotNull(userReceiver.waitForBundle(1000))

        // A receiver that nobody answers gives null once its 10 ms wait runs out.
        assertNull(BlockingBundleReceiver().waitForString(10))

        val app = RuntimeEnvironment.getApplication()
        host.service.initialize(RemoteWrapper(app), InitParams(), 7L)
        assertEquals(7L, service.initTime)
        val appIdReceiver = BlockingBundleReceiver()
        host.service.getAppId(appIdReceiver)
        // getAppId answers with the package name of the application passed in through
        // RemoteWrapper at initialize.
        assertEquals(app.packageName, appIdReceiver.waitForString(1000))
    }

    @Test
    fun stoppedOrFailingHostSendsNothingAndReleasesTheWaiter() {
        host.isStopped = true
        val receiver = BlockingBundleReceiver()
        SetUserIdTask(host, "u-1", receiver).run()
        assertNull(service.userId)
        // A stopped host makes no call, yet the receiver is still marked received, so a zero wait
        // returns null at once instead of blocking.
        assertNull(receiver.waitForBundle(0))
        assertTrue(receiver.received)

        // A fresh MeasurementHost has no service set, and the task still releases its waiter.
        val broken = MeasurementHost()
        val released = BlockingBundleReceiver()
        SetUserIdTask(broken, "u-2", released).run()
        assertTrue(released.received)
        assertNull(released.waitForBundle(0))
    }

    @Test
    fun receiverRejectsWrongTokenAndUnreadData() {
        val receiver = BlockingBundleReceiver()
        // As across processes, the receiver's exception comes back in the reply.
        fun send(data: Parcel) = Parcel.obtain().let { reply -> receiver.transact(1, data, reply, 0); reply.readException() }
        val wrongToken = Parcel.obtain().apply { writeInterfaceToken("other.Interface"); writeInt(0) }
        assertThrows(SecurityException::class.java) { send(wrongToken) }

        // The right token and the int the receiver reads, followed by one extra int; those 4
        // unread bytes make it reject the parcel without marking itself received.
        val trailing = Parcel.obtain().apply {
            writeInterfaceToken("com.google.android.gms.measurement.api.internal.IBundleReceiver")
            writeInt(0)
            writeInt(7)
        }
        val error = assertThrows(BadParcelableException::class.java) { send(trailing) }
        assertEquals("Parcel data not fully consumed, unread size: 4", error.message)
        assertTrue(!receiver.received)
    }
}
