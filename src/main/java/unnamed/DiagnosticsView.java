/*
 * Contract for a diagnostics view that reports readiness and an index range, takes data updates,
 * and can be activated or reset.
 */
package unnamed;

import portal.diagnostics.ethernet.DiagnosticData;

public interface DiagnosticsView {
    boolean isReady();

    void update(DiagnosticData data, Object[] result, boolean enabled);

    int getMinIndex();

    int getMaxIndex();

    void setActive(boolean visible);

    void reset();
}
