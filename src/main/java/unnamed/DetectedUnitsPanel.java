/*
 * Builds a panel of four parts inside mainPanel: a system functions table, a "Use detected for
 * all" button, a replaceable-units summary and a suggestions panel. Both table views get a
 * separate DependencyRegistry, and both registries wrap the same InputHandler. The button's
 * enablement is bound to a composite of a usable-units condition and the unit status model, both
 * built from the same scope. The static helpers order, compare and hash ConfigurableComponent
 * items by ID, type and primary location.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.PortalLookAndFeel;

public class DetectedUnitsPanel implements PanelProvider {

  /**
   * Returned by getPanel. It stays null on instances made with the no-argument constructor.
   */
  ContainerPanel mainPanel;

  private ScopeTablePanel functionsView;
  private ComponentsPanelBuilder summaryView;
  private JPanel suggestionsPanel;
  private JButton useDetectedButton;
  private JPanel systemFunctionsPanel;
  ComponentStatusModel unitsModel;

  Scope context;

  private EnablementBinder bindings;


  public DetectedUnitsPanel(Scope scope) {
    this.mainPanel = new ContainerPanel(new ColumnLayout());
    this.suggestionsPanel = new JPanel(new BorderLayout());
    this.useDetectedButton = new JButton("Use detected for all");
    this.systemFunctionsPanel = new JPanel(new ColumnLayout());
    this.bindings = new EnablementBinder();

    this.context = scope;
    this.useDetectedButton.addActionListener(new ShowDialogListener(this));

    this.systemFunctionsPanel.setBorder(sectionBorder("System Functions"));

    // This one handler is shared by the functions view and the summary view.
    InputHandler handler = new InputHandler("terminal summary view");

    this.functionsView = new ScopeTablePanel(this.context, new DependencyRegistry(handler));
    this.summaryView = new ComponentsPanelBuilder(this.context, new DependencyRegistry(handler));

    // The functions table goes in the top slot, the button below it pinned to the east, and the
    // units summary and suggestions side by side in the next slot.
    this.mainPanel.add(this.functionsView.getComponent(),
        new GridConstraints(0, 1).span(2, 1).fillHorizontal().build());

    this.mainPanel.add(this.useDetectedButton, new GridConstraints(0, 2).span(2, 1)
        .anchorEast().insets(6, 6, 6, 6).build());

    JPanel unitVitalsPanel = new JPanel(new BorderLayout());
    unitVitalsPanel.add(this.summaryView.getComponent(), BorderLayout.SOUTH);

    this.mainPanel.add(unitVitalsPanel, new GridConstraints(0, 3).fillBoth().build());
    this.suggestionsPanel.add(new ComponentPanel2(this.context).getPanel(), BorderLayout.CENTER);

    this.suggestionsPanel.setBorder(sectionBorder("Suggestions"));

    this.mainPanel.add(this.suggestionsPanel, new GridConstraints(1, 3).fillBoth().growHorizontal().build());

    new Layout();

    // unitsModel has to exist before the composite below, because the composite wraps it.
    this.unitsModel = ComponentStatusModel.create(scope);
    Evaluator useableUnitsExist = new ConditionEvaluator(this);
    Accessor overallAccessor = new CompositeValue(useableUnitsExist, this.unitsModel);

    // Ties the button's enabled state to the composite value, observed within mainPanel.
    this.bindings.bind(overallAccessor, mainPanel, this.useDetectedButton);

    this.functionsView.getComponent().setBorder(sectionBorder("System Functions"));
    unitVitalsPanel.setBorder(sectionBorder("Replaceable Units"));


  }

  private static TitledBorder sectionBorder(String title) {
    // Draws only a one-pixel top line (matte widths 1, 0, 0, 0) in the SecondaryTwo color. The
    // title uses the look-and-feel title font, in a darker shade of that color.
    return BorderFactory.createTitledBorder(
        BorderFactory.createMatteBorder(1, 0, 0, 0, PortalLookAndFeel.getColor("SecondaryTwo")), title,
        TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, PortalLookAndFeel.getTitleFont(),
        PortalLookAndFeel.getColor("SecondaryTwo").darker());
  }

  @Override
  public final JPanel getPanel() {
    return this.mainPanel;
  }

  /**
   * Leaves every field null, so getPanel returns null.
   */
  public DetectedUnitsPanel() {
  }

  // Orders physical elements by location; anything else sorts before them.
  public static int compareByLocation(Object first, Object second) {
    // Worked cases: a non-component against a component gives -1; two non-components give 0; a
    // component against a non-component gives 1.
    if (!(first instanceof ConfigurableComponent)) {
      return second instanceof ConfigurableComponent ? -1 : 0;
    }
    if (!(second instanceof ConfigurableComponent)) {
      return 1;
    }
    PhysicalLocation firstLocation = ((ConfigurableComponent) first).getPrimaryPhysicalLocation();
    PhysicalLocation secondLocation = ((ConfigurableComponent) second).getPrimaryPhysicalLocation();
    // A null location sorts before a non-null one, and two nulls compare equal.
    if (firstLocation == null || secondLocation == null) {
      return firstLocation == secondLocation ? 0 : (firstLocation == null ? -1 : 1);
    }
    return firstLocation.compareTo(secondLocation);
  }

  // Same ID, type and primary location.
  public static boolean isSameElement(Object first, Object second) {
    // Non-components are never the same element, not even as the same object.
    if (first instanceof ConfigurableComponent && second instanceof ConfigurableComponent) {
      ConfigurableComponent element = (ConfigurableComponent) first;
      ConfigurableComponent other = (ConfigurableComponent) second;
      if (!element.getID().equals(other.getID())) {
        return false;
      }
      if (!element.getType().equals(other.getType())) {
        return false;
      }
      // Both locations must pass Preconditions.equalOrNull.
      if (!Preconditions.equalOrNull(element.getPrimaryPhysicalLocation(), other.getPrimaryPhysicalLocation())) {
        return false;
      }
      return true;
    }
    return false;
  }

  public static int elementHash(ConfigurableComponent element) {
    // Mixes the same three fields that isSameElement compares, so both must change together.
    // Example: ID hash 10, type hash 2 and no location give 10 + 58 + 0 = 68.
    int hash = element.getID().hashCode() + 29 * element.getType().hashCode();
    PhysicalLocation location = element.getPrimaryPhysicalLocation();
    return hash + 47 * (location == null ? 0 : location.hashCode());
  }

  // The names the components' equals and hashCode call.
  public static boolean isSameItem(Object first, Object second) {
    return isSameElement(first, second);
  }

  public static int hashItem(ConfigurableComponent element) {
    return elementHash(element);
  }
}
