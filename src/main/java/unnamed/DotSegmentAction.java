/*
 * Moves the selection between the dot-separated segments of a text field, forward without Shift
 * and backward with Shift. Forward moves act only once the text holds at least three dots, as
 * counted by IpAddressField, while backward moves always act. The action selects the whole next or
 * previous segment. It gives the look and feel's error feedback when no such segment exists or the
 * field is not editable.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

final class DotSegmentAction extends TextAction {
   public DotSegmentAction(final IpAddressField addressField,
                           final String actionName) {
      super(actionName);
   }

   public final void actionPerformed(final ActionEvent e) {
      final int modifiers=e.getModifiers();
      // Shift alone decides the direction; any other modifiers are ignored.
      final boolean forward=((modifiers & ActionEvent.SHIFT_MASK) == 0);
      final JTextComponent target;
      target=getTextComponent(e);
      final int segments;
      segments=IpAddressField.countDots(target.getText());
      // A forward move with fewer than three dots does nothing, not even error feedback.
      if (segments >= 3 || ! forward) {
         boolean failed=true;
         if (target != null && target.isEditable()) {
            try {
               final Document doc=target.getDocument();
               final Caret caret;
               caret=target.getCaret();
               int dot=caret.getDot();
               final String text=doc.getText(0, doc.getLength());
               int segStart=-1, segEnd=-1;
               if (forward) {
                  int nextDot=text.indexOf('.', dot);
                  if (nextDot != -1) {
                     segStart=nextDot+1;
                     nextDot=text.indexOf('.', segStart);
                     if (nextDot == -1)
                        nextDot=text.length();
                     segEnd=nextDot;
                  }
               } else {
                  int prevDot=text.lastIndexOf('.', dot-1);
                  if (prevDot != -1) {
                     segEnd=prevDot;
                     prevDot=text.lastIndexOf('.', segEnd-1);
                     if (prevDot != -1)
                        segStart=prevDot+1;
                     else
                        segStart=0;
                  }
               }
               if (segStart != -1) {
                  if (segEnd != -1) {
                     // Setting the dot at the end and then moving it to the start leaves the
                     // segment selected with the caret at its left edge.
                     caret.setDot(segEnd);
                     caret.moveDot(segStart);
                  } else {
                     caret.setDot(segStart);
                  }
                  failed=false;
               }
            } catch (final BadLocationException e1) {
               // Reading from 0 to the document's length stays in bounds, so this path is treated
               // as unreachable.
               assert false;
            }
         }
         if (failed) {
            final LookAndFeel laf
               =UIManager.getLookAndFeel();
            laf.provideErrorFeedback(target);
         }
      }
   }
}
