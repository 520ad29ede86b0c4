/*
 * Groups the terminal's component status entries by the path of each entry's context, so that one
 * evaluation yields a map from path to the list of entries found there. Evaluate reads only the
 * status model and ignores its arguments and the rules and session.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Accessor;
import unnamed.ComponentDetectionInfo;
import unnamed.ComponentStatusModel;
import unnamed.Evaluator;
import unnamed.Scope;

/**
 * The components the terminal reports, by location: each location key (a context path) maps to
 * the list of the status entries found there.
 */
final class ComponentProvider implements Evaluator {

    private final ProtectionRules rules;
    private final Scope session;
    private final ComponentStatusModel statusModel;

    ComponentProvider(ProtectionRules rules, Scope session, ComponentStatusModel statusModel) {
        this.rules = rules;
        this.session = session;
        this.statusModel = statusModel;
    }

    public Object evaluate(Accessor[] args) {
        Map entries = new HashMap();
        // A new map is built on every call, so the result reflects the status model at that
        // moment.
        for (Iterator it = statusModel.getStatusEntries().iterator(); it.hasNext();) {
            ComponentDetectionInfo entry = (ComponentDetectionInfo) it.next();
            String key = entry.getContextId().getPath();
            List list = (List) entries.get(key);
            // The first entry at a path creates its list, and later ones are appended in iteration
            // order: two entries sharing a path give one list of two.
            if (list == null) {
                entries.put(key, list = new ArrayList());
            }
            list.add(entry);
        }
        return entries;
    }
}
