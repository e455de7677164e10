/*
 * Exercises MessagingTask, which takes a target object and an integer id and, when run, performs
 * that id's action on the target. Each test builds targets, runs them through the helper below,
 * and checks the effects either in the shared log or in the targets' own fields. Order matters
 * within a test, because some steps run the same target again after another task has changed it.
 */
package messaging.job;

import static org.junit.Assert.*;

import authlistener.AuthListener;
import backoff.BackoffUpdate;
import buffers.DataBuffer;
import bytes.DataSink;
import channelref.ChannelRef;
import com.google.firebase.auth.FirebaseAuth;
import connection.*;
import dbtasks.PurgeTask;
import fragments.*;
import futures.CameraFuture;
import java.io.*;
import java.net.Socket;
import java.util.*;
import measurement.*;
import org.junit.Test;
import refs.ReferencePair;
import rpc.*;
import rpcapi.ChannelHandle;
import sync.Repository;
import transport.*;

public class MessagingTaskTest {
    /**
     * Records callback effects in call order; JUnit 4 makes a new instance for each test method,
     * so every test starts with an empty list.
     */
    List<Object> log = new ArrayList<>();

    /**
     * Calls run() directly on the test thread, so every effect has happened before the next line.
     */
    static void run(Object target, int id) { new MessagingTask(target, id).run(); }

    @Test public void callsListenersCallbacksAndClears() {
        var auth = new FirebaseAuth();
        ((List<AuthListener>) auth.authStateListeners).add(log::add);
        run(auth, 4);
        run(new CallbackTask(() -> log.add(7)), 7);
        run(new ReadyTask((StreamListener) () -> log.add(8)), 8);
        var call = new RetriableCall(() -> log.add(15));
        run(call, 15);
        run(new DeadlineTimer(call), 17);
        // Second run of the same call, after the deadline timer: the expected log holds 15 only
        // once, so this run must add nothing.
        run(call, 15);
        var work = new DeferredWork();
        work.deferred.add(() -> log.add(26));
        // Uses the constructor that takes a boolean instead of an id; the expected 26 shows it
        // still drains the deferred work.
        new MessagingTask(new DeferredCall(work), false).run();
        run(new DismissibleDialog(log::add, null), 18);
        var fragments = new FragmentController();
        fragments.pendingTransactions.add(() -> log.add(20));
        run(fragments, 20);
        run(new FragmentNode(), 19);
        // The null can only come from the dialog, and since 20 is last, the fragment node run
        // under id 19 must log nothing.
        assertEquals(Arrays.asList(auth, 7, 8, 15, 26, null, 20), log);
        var future = new CameraFuture();
        run(future, 5);
        var pair = new ReferencePair(1, 2);
        run(pair, 6);
        // Id 5 must mark the future done, and id 6 must clear both references of the pair.
        assertTrue(future.done && pair.first == null && pair.second == null);
    }

    @Test public void channelsShutDownAndReconnectAsThePolicyAllows() {
        var old = new SocketTransport(null, null);
        List<Runnable> tasks = new ArrayList<>();
        var sub = new ManagedSubchannel(tasks::add);
        sub.retiredTransport = old;
        run(new SubchannelTask(sub), 9);
        assertEquals("InternalSubchannel closed transport due to address change", old.shutdownStatus.description);
        run(new SubchannelShutdown(sub), 12);
        // Id 12 hands work to the subchannel's executor, here the tasks list, so the status is
        // checked only after the first queued task runs.
        tasks.get(0).run();
        assertSame(RpcChannel.shutdownStatus, sub.shutdownStatus);
        var ch = new RpcChannel();
        run(new ChannelRef(ch), 10);
        ch.delegate = new RpcChannel();
        // Runs when the sync queue drains; the expected false shows the queue drains before the
        // delegate is terminated.
        ch.syncContext.queue.add(() -> log.add(ch.delegate.terminated));
        ch.shutdownRequested = true;
        run(new ChannelTask(ch), 11);
        assertTrue(log.equals(List.of(false)) && ch.idle && ch.delegate.terminated);
        var handle = new ChannelHandle();
        run(new ConnectionTask(handle), 14);
        var r = new Reconnector(new RetryPolicy(1), new ChannelHandle());
        run(r, 13);
        run(r, 13);
        // After two runs the policy's attempts must still be 1, so the second run adds no attempt;
        // both channels must still have been asked to connect.
        assertTrue(r.policy.attempts == 1 && handle.connectionRequested && r.channel.connectionRequested);
        var call = new RetriableCall(null);
        call.buffer.add(1);
        var substream = new Substream();
        // Id 16 must replay the call's buffered op, 1, onto the substream.
        run(new SubstreamTask(new CallHolder(call), substream), 16);
        assertEquals(List.of(1), substream.ops);
    }

    @Test public void purgeCancelsEveryWrite() {
        var repo = new Repository();
        var c = repo.connection;
        RequestCallback callback = (status, message) -> log.add(status);
        repo.syncState.pendingWrites.add(1);
        repo.transactions.put("/", 0);
        c.outstandingPuts.put(1L, new OutstandingPut(callback));
        c.outstandingPuts.put(2L, new OutstandingPut(null));
        c.queuedOperations.add(new QueuedOperation(callback));
        c.connectionRequested = true;
        c.interrupt("x");
        run(new PurgeTask(repo), 21);
        // Expects event 1 for the pending write and -25 stored under "/"; the first two log
        // entries must be write_canceled, matching the two non-null callbacks.
        assertEquals(List.of(1, -25, "write_canceled", "write_canceled"), List.of(repo.events.get(0), repo.transactions.get("/"), log.get(0), log.get(1)));
        assertTrue(c.outstandingPuts.isEmpty() && c.queuedOperations.isEmpty() && !c.connectionRequested);
    }

    @Test public void transportWritesStartsAndBacksOff() {
        List<Runnable> tasks = new ArrayList<>();
        var transport = new SocketTransport(tasks::add, () -> { });
        var out = new ByteArrayOutputStream();
        var socket = new Socket();
        run(new SocketSink(new DataSink(out), new DataBuffer().write(new byte[2]), transport, null), 22);
        // An unconnected PipedOutputStream throws IOException on write, so this run must record
        // one transport failure and close the given socket.
        run(new SocketSink(new DataSink(new PipedOutputStream()), new DataBuffer().write(new byte[1]), transport, socket), 22);
        assertTrue(out.size() == 2 && transport.failures.size() == 1 && socket.isClosed());
        transport.pendingStreams = 3;
        run(transport, 24);
        // Id 24 must move the 3 pending streams to active and submit only the reader task.
        assertTrue(tasks.equals(List.of(transport.readerTask)) && transport.activeStreams == 3);
        var counter = new BackoffCounter("delay", 5);
        run(new BackoffUpdate(5, counter), 23);
        // Adding 5 to the counter's starting 5 gives 10.
        assertEquals(10, counter.value.get());
        counter.value.set(Long.MAX_VALUE);
        // MAX_VALUE plus MAX_VALUE would wrap to -2 in long arithmetic, so the unchanged MAX_VALUE
        // expected below shows the update saturates.
        run(new BackoffUpdate(Long.MAX_VALUE, counter), 23);
        assertEquals(Long.MAX_VALUE, counter.value.get());
    }

    @Test public void idleConnectionClosesElseConnects() {
        var idle = new RealtimeConnection();
        // Given no connection request and no activity time, id 25 must interrupt the connection as
        // idle.
        run(idle, 25);
        assertEquals("connection_idle", idle.interruptReason);
        var recent = new RealtimeConnection();
        recent.connectionRequested = true;
        recent.lastActivityMillis = System.currentTimeMillis();
        // With a request and activity stamped now, the same id must connect instead.
        run(recent, 25);
        assertTrue(recent.connected);
    }
}
