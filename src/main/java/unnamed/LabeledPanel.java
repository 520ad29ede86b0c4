package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.gui.utilities.ComponentUtil;
import wmt.common.gui.utilities.GridConstraints;

// convenience for labeled panel part of split pane presentation
public final class LabeledPanel {

    // outer-most container of control area
    private final ContainerPanel wrapper = new ContainerPanel();
    
    // label
    private final MnemonicLabel label = new MnemonicLabel();

    // primary component
    private Component primaryComponent;

    // alternate content
    private JComponent alternateComponent;
    
    // if true, shows the primary component, otherwise the alternate
    private boolean usePrimary = true;
    
    // configure panel
    public LabeledPanel(String title) {
        this(title, new JPanel());
    }

    // configure panel
    public LabeledPanel(String title, JComponent content) {
        label.setText(title);
        wrapper.setLayout(new ColumnLayout());

        // start with an empty primary component
        setPrimaryComponent(new JPanel());
        // usePrimary starts true, so the setPrimaryComponent call above has already built the
        // wrapper. The alternate content is only stored until setUsePrimary(false).
        this.alternateComponent = content;
        
        if(!usePrimary) {
            refresh();
        }
    }
    
    // set a component to use as primary, may be null
    public final void setPrimaryComponent(Component c) {
        // While the alternate is showing, the new primary is only stored and appears on the next
        // switch back.
        this.primaryComponent = c;
        if(usePrimary) {
            refresh();
        }
    }

    // get panel to be placed on another panel
    public final Component getContentPanel() {
        return wrapper;
    }
    
    // configure as supported
    public final void setMnemonic(char mnemonic) {
        label.setDisplayedMnemonic(mnemonic);
    }
    
    // get the label
    public final Component getLabel() {
        return label;
    }
    
    // choose between the primary and the alternate content
    public final void setUsePrimary(boolean primary) {
        // Returning early avoids rebuilding the wrapper when the choice is unchanged.
        if(primary == usePrimary) {
            return;
        }
        usePrimary = primary;
        refresh();
    }
    
    // refresh the content panel
    private void refresh() {
        // The wrapper holds at most one child; a null choice leaves it empty and the label tied to
        // no component.
        wrapper.removeAll();
        
        Component c = (usePrimary ? primaryComponent : alternateComponent);
        if(c != null) {
            wrapper.add(c, new GridConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                0, new Insets(0, 0, 0, 0), 0, 0));
        }

        label.setLabelFor(c);

        ComponentUtil.revalidate(wrapper);
    }
}
