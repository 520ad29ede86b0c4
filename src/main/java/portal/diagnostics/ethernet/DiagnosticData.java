package portal.diagnostics.ethernet;

/** Data a DiagnosticsView is updated with (DiagnosticsView.update); nothing is read through it. */
public interface DiagnosticData {
}
