/*
 * Builds a white grid panel that shows, for each report category, three columns of series labels
 * arranged in blocks, one block per distinct section label. The constructor collects the
 * categories and blocks, then places block titles and series names, then fills each category's
 * columns. Both layout passes must count rows the same way, or values land beside the wrong names.
 * Every placed entry gets a SeriesLabels, and showReport refreshes them all for an interval before
 * normalising the Accumulators.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import wmt.common.components.LineStyle;
import wmt.common.gui.utilities.ComponentFonts;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ConfigPanel implements ReportView
{
  private static final Insets labelInsets;
  private static final Insets fieldInsets;
  private static final Insets buttonInsets;
  /**
   * Categories with at least one non-empty section, in input order; each gets three grid columns.
   */
  private final List rows;
  /**
   * One ColumnGroup per distinct section label, in order of first appearance across all
   * categories.
   */
  private final List groups;
  private final JPanel panel;
  private final List editors;
  /**
   * One Accumulator per category and group pair, kept even when it has no members.
   */
  private final List controls;
  private final ItemSource source;
  
  public ConfigPanel(final ReportModel reportModel) {
    super();
    this.rows = new ArrayList();
    this.groups = new ArrayList();
    this.panel = new JPanel(new ColumnLayout());
    this.editors = new ArrayList();
    this.controls = new ArrayList();
    this.source = reportModel.getSource();
    this.panel.setBackground(Color.WHITE);
    // buildGroups must run first: both layout passes read rows and groups, and layoutHeaders sizes
    // its spans from rows.size().
    this.buildGroups(reportModel.getRows());
    this.layoutHeaders();
    this.layoutRows();
    ComponentFonts.applyFont(this.panel, PortalLookAndFeel.getDefaultFont());
  }
  
  /**
   * Every SeriesLabels is refreshed before any Accumulator is normalised.
   */
  public final void showReport(final Interval interval) {
    for (final SeriesLabels seriesLabels : (List<SeriesLabels>) this.editors) {
      seriesLabels.updateLabels(interval);
    }
    Accumulator accumulator = null;
    final Iterator<Accumulator> iterator = (Iterator<Accumulator>)this.controls.iterator();
    while (iterator.hasNext()) {
      accumulator = iterator.next();
      accumulator.normalize();
    }
  }
  
  private void buildGroups(final List list) {
    for (final SectionGroup category : (List<SectionGroup>) list) {
      boolean hasItems = false;
      Section section = null;
      for (final Section item : (List<Section>) category.getItems()) {
        section = item;
        if (!section.getItems().isEmpty()) {
          hasItems = true;
          final ColumnGroup group = this.findOrCreateGroup(section);
          for (final ComponentGroup componentGroup : (List<ComponentGroup>) section.getItems()) {
            group.addComponent(componentGroup.getComponent());
            // Units fill slots 0 to 2, the three columns of a category; a null handler leaves its
            // slot alone, and a later component overwrites an earlier unit in the same slot.
            setGroupValue(group, 0, componentGroup.getPrimaryHandler());
            setGroupValue(group, 1, componentGroup.getSecondaryHandler());
            setGroupValue(group, 2, componentGroup.getTertiaryHandler());
          }
        }
      }
      // A category whose sections are all empty gets no columns.
      if (hasItems) {
        this.rows.add(category);
      }
    }
  }
  
  /**
   * Returns the first group whose label matches by Preconditions.equalOrNull, otherwise appends a
   * new one.
   */
  private ColumnGroup findOrCreateGroup(final Section section) {
    for (final ColumnGroup columnGroup : (List<ColumnGroup>) this.groups) {
      if (Preconditions.equalOrNull(columnGroup.getLabel(), section.getLabel())) {
        return columnGroup;
      }
    }
    final ColumnGroup group = new ColumnGroup(section.getLabel());
    this.groups.add(group);
    return group;
  }
  
  private static void setGroupValue(final ColumnGroup columnGroup, final int n, final UnitFormatter unitFormatter) {
    if (unitFormatter == null) {
      return;
    }
    columnGroup.setValue(n, unitFormatter.getUnit());
  }
  
  /**
   * Must advance n exactly as layoutRows advances row. Per group: an optional title row spanning
   * all category columns, two rows left empty in column 0 for the unit row and a spacer, then one
   * row per series name in column 0. A titled group with two series puts its title on row 1 and
   * its names on rows 4 and 5, and the next group starts at row 6.
   */
  private void layoutHeaders() {
    int n = 1;
    for (final ColumnGroup columnGroup : (List<ColumnGroup>) this.groups) {
      if (columnGroup.getLabel() != null) {
        this.panel.add(createLabel(columnGroup.getLabel(), TitleLabel.GRAY, TitleLabel.SHADOW), new GridConstraints(1, n).span(3 * this.rows.size(), 1).insets(ConfigPanel.fieldInsets).fillHorizontal().build());
        ++n;
      }
      n += 2;
      LineStyle lineStyle = null;
      final Iterator<LineStyle> iterator = (Iterator<LineStyle>)columnGroup.getComponents().iterator();
      while (iterator.hasNext()) {
        lineStyle = iterator.next();
        this.panel.add(new JLabel(lineStyle.getName()), new GridConstraints(0, n).build());
        ++n;
      }
    }
    // Filler one column past the last category column (column 7 for two categories) and one row
    // past the last series.
    this.panel.add(new EmptyPanel(), new GridConstraints(3 * this.rows.size() + 1, n).fillBoth().build());
  }
  
  /**
   * Category k, counted from 0, takes columns 3k+1 to 3k+3 with its name on row 0. Every group is
   * walked for every category, so rows line up even where a category lacks that section.
   */
  private void layoutRows() {
    int n = 1;
    for (final SectionGroup category : (List<SectionGroup>) this.rows) {
      JLabel label = createLabel(category.getName(), RotatedLabelRenderer.GRAY_COLOR, RotatedLabelRenderer.BACKGROUND_COLOR);
      this.panel.add(label, new GridConstraints(n, 0).span(3, 1).insets(ConfigPanel.labelInsets).fillHorizontal().build());
      final int column = n;
      int row = 1;
      ColumnGroup columnGroup = null;
      final Iterator<ColumnGroup> iterator = (Iterator<ColumnGroup>)this.groups.iterator();
      while (iterator.hasNext()) {
        columnGroup = iterator.next();
        Section section = null;
        Section candidate = null;
        final Iterator<Section> sections = (Iterator<Section>)category.getItems().iterator();
        while (sections.hasNext()) {
          candidate = sections.next();
          // section stays null when the category has no section with this label, which leaves the
          // block's rows blank.
          if (Preconditions.equalOrNull(columnGroup.getLabel(), candidate.getLabel())) {
            section = candidate;
            break;
          }
        }
        // Skips the title row placed by layoutHeaders.
        if (columnGroup.getLabel() != null) {
          ++row;
        }
        final List values = columnGroup.getValues();
        for (int i = 0; i < values.size(); ++i) {
          final String text = (String) values.get(i);
          if (text != null) {
            // The width is fixed at 70 pixels and the height
            // is the one the label asks for.
            final JLabel leftLabel = new JLabel(text, SwingConstants.RIGHT);
            leftLabel.setBorder(SeriesLabels.LABEL_BORDER);
            leftLabel.setPreferredSize(new Dimension(70, leftLabel.getPreferredSize().height));
            this.addComponent(column + i, row, leftLabel, true);
          }
        }
        // Unit row plus one spacer row, matching n += 2 in layoutHeaders.
        row += 2;
        final Accumulator accumulator = new Accumulator();
        this.controls.add(accumulator);
        LineStyle lineStyle = null;
        final Iterator<LineStyle> styles = (Iterator<LineStyle>)columnGroup.getComponents().iterator();
        while (styles.hasNext()) {
          lineStyle = styles.next();
          final ComponentGroup entry = findEntry(section, lineStyle);
          if (entry != null) {
            final SeriesLabels seriesLabels = new SeriesLabels(this.source, entry);
            this.editors.add(seriesLabels);
            this.addComponent(column, row, seriesLabels.getLeftComponent(), true);
            this.addComponent(column + 1, row, seriesLabels.getMiddleComponent(), false);
            this.addComponent(column + 2, row, seriesLabels.getRightComponent(), false);
            // Only entries with a tertiary handler join this block's accumulator.
            if (entry.getTertiaryHandler() != null) {
              accumulator.add(seriesLabels);
            }
          }
          // Advances even without an entry, so each series stays on the row of its name.
          ++row;
        }
      }
      n += 3;
    }
  }
  
  private static JLabel createLabel(final String text, final Color foreground, final Color background) {
    final JLabel label = new JLabel(text, SwingConstants.CENTER);
    label.setOpaque(true);
    label.setForeground(foreground);
    label.setBackground(background);
    return label;
  }
  
  /**
   * A null component is skipped and its cell stays empty.
   */
  private void addComponent(final int column, final int row, final JComponent c, final boolean leading) {
    if (c == null) {
      return;
    }
    // only the leading cell of a block keeps the left gap
    Insets insets = ConfigPanel.buttonInsets;
    if (!leading) {
      insets = new Insets(insets.top, 0, insets.bottom, insets.right);
    }
    this.panel.add(c, new GridConstraints(column, row).insets(insets).fillHorizontal().build());
  }
  
  /**
   * Returns the first ComponentGroup whose component equals the LineStyle; null for a null section
   * or no match.
   */
  private static ComponentGroup findEntry(final Section section, final LineStyle lineStyle) {
    if (section == null) {
      return null;
    }
    final Iterator<ComponentGroup> iterator = (Iterator<ComponentGroup>)section.getItems().iterator();
    while (iterator.hasNext()) {
      final ComponentGroup componentGroup = iterator.next();
      if (componentGroup.getComponent().equals(lineStyle)) {
        return componentGroup;
      }
    }
    return null;
  }
  
  @Override
  public final JComponent getComponent() {
    return this.panel;
  }
  
  static {
    labelInsets = new Insets(0, 3, 0, 0);
    fieldInsets = new Insets(3, 3, 0, 0);
    buttonInsets = new Insets(0, 3, 0, 0);
  }
}
