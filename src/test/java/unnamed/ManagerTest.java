/*
 * Checks Manager's update batching and building values on several threads at once. A
 * CompositeValue summing two ValueHolder4s must recompute and notify its listener just once, when
 * Manager.end closes an update. Four threads building 50,000 CompositeValues each must all finish
 * within 20 seconds.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import org.junit.jupiter.api.Test;

class ManagerTest {

    @Test
    void changesWithinAnUpdateRecomputeACompositeOnceAtItsEnd() {
        ValueHolder4 a = new ValueHolder4(new DecimalValue(1));
        ValueHolder4 b = new ValueHolder4(new DecimalValue(2));
        CompositeValue sum = new CompositeValue(a, b, new SumFunction2());
        // A one-element array lets the listener lambda count runs, since captured locals must be
        // effectively final.
        int[] runs = {0};
        sum.addListener(() -> runs[0]++);
        assertEquals(3, ((DecimalValue) sum.getValue()).intValue());
        // Reset so that only notifications caused by the update below are counted.
        runs[0] = 0;

        Manager.begin();
        a.setValue(new DecimalValue(10));
        b.setValue(new DecimalValue(20));
        assertEquals(0, runs[0]);
        Manager.end();

        assertEquals(30, ((DecimalValue) sum.getValue()).intValue());
        // Two changes give one run: 10 + 20 = 30 is computed at end.
        assertEquals(1, runs[0]);
    }

    @Test
    void compositeValuesMadeOnSeveralThreadsAtOnceAllRegister() {
        // The reader thread builds models while the event thread binds screens (the main window hung in a loop here).
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(20), () -> {
            Thread[] threads = new Thread[4];
            int[] made = new int[threads.length];
            for (int t = 0; t < threads.length; t++) {
                // Copies the loop index so that each thread's lambda captures its own fixed slot
                // of made.
                int n = t;
                threads[t] = new Thread(() -> {
                    for (int i = 0; i < 50000; i++, made[n]++)
                        new CompositeValue(new ValueHolder4(new DecimalValue(i)), new SumFunction2());
                });
                threads[t].start();
            }
            for (Thread thread : threads)
                thread.join();
            assertEquals(4 * 50000, made[0] + made[1] + made[2] + made[3]);
        });
    }
}
