/*
 * A panel of two radio buttons that start disabled, each with its own action listener. configure
 * resolves three localized label accessors and binds them, together with the two model accessors,
 * to the panel so that ToggleRowUpdater refreshes the buttons on any change. It then attaches the
 * panel to the first model.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public final class RadioSelectionPanel implements ComponentSource2 {
  private JPanel buttonPanel=LayoutHelper.createGridPanel(1,2);
  JRadioButton firstRadio=new JRadioButton();
  JRadioButton secondRadio=new JRadioButton();
  Accessor secondNode;
  Accessor firstNode;
  Accessor labelOne;
  Accessor labelTwo;
  Accessor labelThree;
  /**
   * Binds the five change notifiers to the panel. configure must run before any of the accessor
   * fields are non-null.
   */
  final Binder2 grouping = new Binder2();

 public RadioSelectionPanel(){
 firstRadio.setEnabled(false);
 secondRadio.setEnabled(false);
 firstRadio.addActionListener(new ApplyCheckListener(this));
 secondRadio.addActionListener(new SelectionListener3(this));
 buttonPanel.add(firstRadio);
 buttonPanel.add(secondRadio);
 }

 public final void configure(final Accessor firstModel,
                             final Accessor secondModel,
                             final String s1, final String s2,
                             final String s3) {
   // Each string is resolved as a localization key with no arguments, and the resulting accessors
   // are the ones later bound as change sources.
   final Accessor labelThreeModel = Localizer.getAccessor(s3,new Accessor[0]);
   final Accessor labelOneModel= Localizer.getAccessor(s1,new Accessor[0]);
   final Accessor labelTwoModel = Localizer.getAccessor(s2,new Accessor[0]);

 this.firstNode=firstModel;
 this.secondNode=secondModel;
 this.labelOne=labelOneModel;
 this.labelTwo=labelTwoModel;
 this.labelThree=labelThreeModel;

 grouping.bind(new ChangeNotifier[] {
             this.firstNode,
             this.labelOne,
             this.labelTwo,
             this.labelThree,
             this.secondNode
           }, this.buttonPanel,new ToggleRowUpdater(this));

 // Only the first model is attached to the panel, although both models are bound above.
 Binder.attach(getComponent(),firstNode);
}
  public final JComponent getComponent() {
    return buttonPanel;
  }
}
