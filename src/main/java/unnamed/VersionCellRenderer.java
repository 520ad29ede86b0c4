package unnamed;

/** The software version column: the version's text on the shaded row background. */
final class VersionCellRenderer extends TableCellRendererBase {
}
