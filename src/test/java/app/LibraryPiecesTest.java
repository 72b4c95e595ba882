/*
 * Robolectric tests for helper classes: the exception-copy caches, the thread factory, the
 * signalling runnable, the pending typeface callbacks, the shape outline provider and the bidi
 * heuristics. Each test builds its objects directly and checks results it can see. Some tests
 * touch static state (the caches, PENDING_REPLIES, the default locale); the locale test puts its
 * change back.
 */
package app;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Process;

import androidx.core.provider.PendingReplies;
import androidx.core.provider.TypefaceResult;
import androidx.core.util.Consumer;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.concurrent.ClassValueCache;
import app.concurrent.LockedCtorCache;
import app.shape.ShapeOutlineProvider;
import app.thread.PendingCallbackDispatcher;
import app.thread.PriorityThreadFactory;
import app.thread.SignalingRunnable;
import kotlin.jvm.functions.Function1;
import text.bidi.FirstStrongAlgorithm;
import text.bidi.FixedDirectionHeuristic;
import text.bidi.LocaleDirectionHeuristic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Has only a String constructor, which LockedCtorCache uses to copy the exception with its
     * message.
     */
    public static class MessageOnly extends RuntimeException {
        public MessageOnly(String message) {
            super(message);
        }
    }

    /**
     * Has only an int constructor, so the cache finds no way to copy it and returns null.
     */
    public static class CountOnly extends RuntimeException {
        public CountOnly(int count) {
            super("count " + count);
        }
    }

    @Test
    public void constructorCachesCopyAnExceptionThroughItsBestConstructor() {
        Throwable cause = new Error("cause");
        // The function returned for a class takes an instance and returns a copy; here the message
        // and the cause object both carry over.
        Throwable copy = (Throwable) ClassValueCache.INSTANCE.get(IllegalStateException.class).invoke(new IllegalStateException("boom", cause));
        assertEquals(IllegalStateException.class, copy.getClass());
        assertEquals("boom", copy.getMessage());
        assertSame(cause, copy.getCause());
        Throwable messageOnly = (Throwable) LockedCtorCache.INSTANCE.get(MessageOnly.class).invoke(new MessageOnly("only"));
        assertEquals("only", messageOnly.getMessage());
        assertNull(LockedCtorCache.INSTANCE.get(CountOnly.class).invoke(new CountOnly(3)));
    }

    @Test
    public void lockedCacheKeepsOneFunctionAndTheCallersReadHolds() {
        // Holding a read lock around get checks that the lookup neither blocks nor leaves extra
        // holds: the count is still exactly 1.
        LockedCtorCache.lock.readLock().lock();
        Function1 first = LockedCtorCache.INSTANCE.get(UnsupportedOperationException.class);
        assertEquals(1, LockedCtorCache.lock.getReadHoldCount());
        LockedCtorCache.lock.readLock().unlock();
        // A second lookup returns the same function object, so each class's function is built
        // once.
        assertSame(first, LockedCtorCache.INSTANCE.get(UnsupportedOperationException.class));
        assertSame(ClassValueCache.INSTANCE.get(Error.class), ClassValueCache.INSTANCE.get(Error.class));
    }

    @Test
    public void threadFactoryRunsItsThreadsNamedAndAtItsPriority() throws Exception {
        PriorityThreadFactory factory = new PriorityThreadFactory();
        factory.name = "loader";
        factory.priority = Process.THREAD_PRIORITY_BACKGROUND;
        AtomicInteger seen = new AtomicInteger();
        // The priority is read from inside the new thread, so it shows what actually applied while
        // the thread ran.
        Thread thread = factory.newThread(() -> seen.set(Process.getThreadPriority(Process.myTid())));
        thread.start();
        thread.join();
        assertEquals("loader", thread.getName());
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen.get());
    }

    @Test
    public void signalingRunnableWakesTheWaiterWithTheResultOrWithoutIt() throws Exception {
        for (boolean fails : new boolean[]{false, true}) {
            AtomicReference<Object> result = new AtomicReference<>("before");
            ReentrantLock lock = new ReentrantLock();
            Condition condition = lock.newCondition();
            AtomicBoolean running = new AtomicBoolean(true);
            // The lock is taken before the worker starts, so its signal cannot come before await;
            // the while loop also absorbs spurious wakeups.
            lock.lock();
            try {
                new Thread(new SignalingRunnable(result, () -> {
                    if (fails) {
                        throw new IllegalStateException();
                    }
                    return "done";
                }, lock, running, condition)).start();
                // The loop ends in both cases, so running is cleared and the waiter is signalled
                // even when the supplier throws, which leaves the result at "before".
                while (running.get()) {
                    condition.await();
                }
            } finally {
                lock.unlock();
            }
            assertEquals(fails ? "before" : "done", result.get());
        }
    }

    @Test
    public void pendingCallbacksGetTheResultOnceAndTheKeyIsDropped() {
        List<Object> received = new ArrayList<>();
        ArrayList<Consumer<TypefaceResult>> waiting = new ArrayList<>();
        waiting.add(received::add);
        waiting.add(received::add);
        PendingReplies.PENDING_REPLIES.put("font", waiting);
        TypefaceResult result = new TypefaceResult("typeface");
        PendingCallbackDispatcher dispatcher = new PendingCallbackDispatcher("font");
        dispatcher.accept(result);
        // The second accept finds the key gone, so received stays at 2 rather than 4.
        dispatcher.accept(result);
        assertEquals(2, received.size());
        assertSame(result, received.get(0));
        assertFalse(PendingReplies.PENDING_REPLIES.containsKey("font"));
    }

    @Test
    public void shapeOutlineFollowsTheModelAndTheViewBounds() {
        ShapeableImageView view = new ShapeableImageView(RuntimeEnvironment.getApplication());
        ShapeOutlineProvider provider = new ShapeOutlineProvider(view);
        Outline outline = new Outline();
        provider.getOutline(view, outline);
        // Before a model is set and before layout, the provider leaves the outline empty.
        assertTrue(outline.isEmpty());
        view.shapeAppearanceModel = new ShapeAppearanceModel(8f);
        view.layout(0, 0, 100, 50);
        provider.getOutline(view, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 50), rect);
        // The outline is a rounded rectangle over the laid-out bounds, 100 by 50, with the model's
        // radius of 8.
        assertEquals(8f, outline.getRadius(), 0.01);
        Object drawable = view.shadowDrawable;
        provider.getOutline(view, outline);
        // A second call keeps the same shadow drawable instead of building a new one.
        assertSame(drawable, view.shadowDrawable);
    }

    @Test
    public void directionHeuristicsAskTheAlgorithmThenFallBack() {
        FixedDirectionHeuristic ltrDefault = new FixedDirectionHeuristic(FirstStrongAlgorithm.FIRST_STRONG_LTR_DETECTION, false);
        assertFalse(ltrDefault.isRtl("abc", 0, 3));
        assertTrue(ltrDefault.isRtl("a\u05d0", 0, 2));
        // Digits have no strong direction, so the heuristic's own default decides: false here, and
        // true for the heuristic built with true.
        assertFalse(ltrDefault.isRtl("123", 0, 3));
        assertTrue(new FixedDirectionHeuristic(FirstStrongAlgorithm.FIRST_STRONG_LTR_DETECTION, true).isRtl("123", 0, 3));
        FixedDirectionHeuristic rtlDetection = new FixedDirectionHeuristic(FirstStrongAlgorithm.FIRST_STRONG_RTL_DETECTION, true);
        assertFalse(rtlDetection.isRtl("1a\u05d0".toCharArray(), 0, 3));
        // With RTL-first detection the first strong letter decides: "a" before the right-to-left
        // letter gives false, the reverse order gives true.
        assertTrue(rtlDetection.isRtl("1\u05d0a".toCharArray(), 0, 3));
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("ar"));
            // With an Arabic default locale even Latin text counts as right-to-left, and with
            // English a right-to-left letter does not, so the locale alone decides.
            assertTrue(LocaleDirectionHeuristic.INSTANCE.isRtl("abc", 0, 3));
            Locale.setDefault(Locale.ENGLISH);
            assertFalse(LocaleDirectionHeuristic.INSTANCE.isRtl("\u05d0", 0, 1));
        } finally {
            // Restoring the default keeps the locale change from reaching later tests in the same
            // process.
            Locale.setDefault(locale);
        }
    }
}
