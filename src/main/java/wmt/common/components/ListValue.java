package wmt.common.components;

import java.util.List;

/**
 * A list held as one value of a period (its events), replaced when the events are filtered again.
 */
public final class ListValue implements PropertyHolder {
    private List list;

    public ListValue(List list) {
        this.list = list;
    }

    public synchronized List getList() {
        return list;
    }

    public List getEntries() {
        return getList();
    }

    public synchronized void setList(List list) {
        this.list = list;
    }
}
