/*
 * Turns drags, releases and key presses over a scope table panel into feedback held in a DragState
 * and, on release, into a RangeTrimmer bound to the panel. While dragging, the press point and the
 * pointer are converted into the JPanel's coordinates and stored. The drag becomes active only
 * when CircuitConfigPanel.isSameSelection accepts the pressed tag and the tag under the pointer,
 * and then its end snaps to that tag's point. On release the points are cleared, and if the tags
 * match and a Scope exists, a RangeTrimmer receives the count typed with the keys.
 */
package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class MouseDragHandler
    implements DragListener
{
  private final DragState source;
  
  private final ScopeTablePanel converter;
  
  private final JPanel panel;
  
  private final Scope listener;
  
  private final RowDispatcher target;

  public MouseDragHandler(DragState dragstate, ScopeTablePanel scopetablepanel, RowDispatcher forwarder,
      JPanel jpanel, Scope scope)
  {
	  source = dragstate;
	  converter = scopetablepanel;
	  target = forwarder;
	  panel = jpanel;
	  listener = scope;
 
  }

  public final void onDrag(MouseEvent pressEvent, MouseEvent dragEvent)
  {
    // The coordinate conversions below cast the event source to Component, so events from other
    // sources are ignored.
    boolean noSource = !(dragEvent.getSource() instanceof Component);
    
    if (noSource)
    {
      return;
    }
    else
    {
      Point point = converter.toPanelPoint(pressEvent);
      CircuitConnectable pressTag = converter.getTagAt(pressEvent);
      // A null press point ends handling before any DragState change.
      boolean noPoint = point == null;
      
      if (noPoint)
      {
        return;
      } else
      {
        Point pressPoint = SwingUtilities.convertPoint(converter
            .getComponent(), point, panel);
        source.updatePoint(pressPoint);
        Point dragPoint = SwingUtilities
            .convertPoint((Component) dragEvent
                .getSource(),
                dragEvent.getPoint(), panel);
        // The start point first follows the raw pointer, and the active flag is reset on every
        // drag event so that an earlier match does not stay active.
        source.setStartPoint(dragPoint);
        Pair pair = toDropPoint(dragEvent);
        source.setActive(false);
         // pair._x is null when no component lies under the pointer, which skips the tag
         // comparison.
         boolean sameTag = pair._x != null && CircuitConfigPanel.isSameSelection(pressTag, (CircuitConnectable) pair._y);
       
        if (sameTag)
        {
          Point tagPoint = SwingUtilities.convertPoint(converter
              .getComponent(), (Point) pair._x, panel);
          source.setStartPoint(tagPoint);
          source.setActive(true);
        }
        panel.repaint();
      }
    }
  }

  /**
   * Finds the panel child under the event, retargets the event to that child and asks the
   * converter for its point and tag; with no child, both parts of the pair are null.
   */
  private Pair toDropPoint(MouseEvent mouseevent)
  {
    Point panelPoint = SwingUtilities
        .convertPoint((Component) mouseevent
            .getSource(), mouseevent.getPoint(), panel);
    Component c = panel.getComponentAt(panelPoint);
    
    boolean found = c != null;
    
    if (found)
    {
      MouseEvent convertedEvent = SwingUtilities.convertMouseEvent(
          mouseevent.getComponent(), mouseevent, c);
      Point point = converter.toPanelPoint(convertedEvent);
      return Pair.create(point, converter.getTagAt(convertedEvent));
    } else
    {
      return Pair.create(null, null);
    }
  }

  public final void onRelease(MouseEvent pressEvent,
      MouseEvent releaseEvent)
  {
    // The count is read first so that it can be handed to the RangeTrimmer.
    int i = source.getCount();
    source.updatePoint(null);
    source.setStartPoint(null);
    panel.repaint();
    Pair pressPair = toDropPoint(pressEvent);
    Pair releasePair = toDropPoint(releaseEvent);
    
    // Both tags are recomputed from the two events rather than taken from the drag state.
    if (CircuitConfigPanel.isSameSelection((CircuitConnectable) pressPair._y, 
        (CircuitConnectable) releasePair._y) && listener != null)
    {
     
    	ByteListDecoder.bind(panel, new RangeTrimmer(listener,
          (CircuitConnectable) pressPair._y, (CircuitConnectable) releasePair._y, i, target), false);
    }
  }

  public final void onKeyPress(KeyEvent keyevent)
  {
    boolean notPressed = keyevent.getID() != KeyEvent.KEY_PRESSED;
    
    if (notPressed)
    {

      return;
    } else
    {
      boolean consumed = keyevent.isConsumed();
      
      if (consumed)
      {
        return;
      }
      else
      {
      int i = keyevent.getKeyCode();
      // The key codes for = and +, or a typed '+' character, all increment; the same pattern with
      // underscore and minus decrements below.
      boolean plus = i == KeyEvent.VK_EQUALS || i == KeyEvent.VK_PLUS || keyevent.getKeyChar() == '+';
      
      if (plus)
      {
        source.increment();
        keyevent.consume();
        panel.repaint();
        return;
      }
      int j = keyevent.getKeyCode();
      boolean minus = j == KeyEvent.VK_UNDERSCORE || j == KeyEvent.VK_MINUS || keyevent.getKeyChar() == '-';
      
      if (minus)
      {
        source.decrement();
        keyevent.consume();
        panel.repaint();
        return;
      }
      boolean digit = Character.isDigit(keyevent.getKeyChar());
      
      if (digit)
      {
        int k = source.getCount();
        
        // A digit is appended only while the count is below 100: 12 followed by 7 gives 10*12+7 =
        // 127, and at 127 further digits have no effect.
        if (k < 100)
        {
          k = 10 * k + (keyevent.getKeyChar() - 48);
          source.setCount(k);
          panel.repaint();
        }
        // The key is consumed even when the digit is ignored.
        keyevent.consume();
        return;
      }
      if (keyevent.getKeyCode() == KeyEvent.VK_BACK_SPACE)
      {
        int l = source.getCount();
        // Backspace drops the last digit, so 127 becomes 12 and 5 becomes 0.
        source.setCount(l / 10);
        keyevent.consume();
        panel.repaint();
        return;
      } else
      {
        
        return;
      }
    }
    }
    
  }

}
