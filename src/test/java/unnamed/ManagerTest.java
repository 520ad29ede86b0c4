package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ManagerTest {

    @Test
    void changesWithinAnUpdateRecomputeACompositeOnceAtItsEnd() {
        ValueHolder4 a = new ValueHolder4(new DecimalValue(1));
        ValueHolder4 b = new ValueHolder4(new DecimalValue(2));
        CompositeValue sum = new CompositeValue(a, b, new SumFunction2());
        int[] runs = {0};
        sum.addListener(() -> runs[0]++);
        assertEquals(3, ((DecimalValue) sum.getValue()).intValue());
        runs[0] = 0;

        Manager.begin();
        a.setValue(new DecimalValue(10));
        b.setValue(new DecimalValue(20));
        assertEquals(0, runs[0]);
        Manager.end();

        assertEquals(30, ((DecimalValue) sum.getValue()).intValue());
        assertEquals(1, runs[0]);
    }
}
