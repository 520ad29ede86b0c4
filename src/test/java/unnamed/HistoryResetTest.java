package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import portal.core.protocol.commander.CommanderCodec;
import wmt.common.framework.EmptyServiceDetails;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.StateMachine;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.DateAndTimeValueInterface;

/** History Reset: the reset date the terminal keeps (BYTE_ARRAY_STORE) as the HISTORY model reads and writes it. */
class HistoryResetTest {

    static final ServiceDescriptor SD = new NamedTypeBinding("test", new EmptyServiceDetails());

    @Test
    void clearStoresTheTerminalTimeAndWritesItBackRecoverEmptiesIt() {
        ZonedDate terminalTime = new ZonedDate(new Date(1_765_000_000_000L), TimeZone.getTimeZone("UTC"));
        DateAndTimeValueInterface clock = (DateAndTimeValueInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {DateAndTimeValueInterface.class}, (p, m, a) -> m.getName().equals("getTimeModel") ? terminalTime : null);
        List<Integer> runs = new ArrayList<>();
        StateMachine updater = (StateMachine) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {StateMachine.class},
            (p, m, a) -> { if (m.getName().equals("transition")) runs.add((Integer) a[0]); return m.getReturnType() == int.class ? 0 : null; });
        ByteArrayStore store = new ByteArrayStore(SD);
        store.setUpdater(updater);
        HistoryModel history = new HistoryModel(SD, store, clock);

        history.onMonitoredModelChange(null);
        assertFalse(history.isReady());
        assertEquals("History not cleared", history.formatRecordTime(true));

        history.sendRequest();
        assertArrayEquals(CommanderCodec.encode(terminalTime), store.getData(StatisticType.historyResetDate));
        assertEquals(List.of(2), runs, "the changed store is written to the terminal");
        history.onMonitoredModelChange(null);
        assertTrue(history.isReady());
        assertTrue(history.formatRecordTime(false).matches("\\d\\d-Dec-25"), history.formatRecordTime(false));

        history.clearHistory();
        history.onMonitoredModelChange(null);
        assertFalse(history.isReady());
    }
}
