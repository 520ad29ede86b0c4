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
  
  private final EventForwarder4 target;

  public MouseDragHandler(DragState dragstate, ScopeTablePanel scopetablepanel, EventForwarder4 forwarder,
      JPanel jpanel, Scope scope)
  {
	  source = dragstate;
	  converter = scopetablepanel;
	  target = forwarder;
	  panel = jpanel;
	  listener = scope;
 
  }

  /**
   * Ignored when the current event's source is not a Component, which convertPoint needs, or when
   * the first event maps to no panel point. All points are converted to panel coordinates.
   */
  public final void onDrag(MouseEvent mouseevent, MouseEvent mouseevent1)
  {
    boolean flag = !(mouseevent1.getSource() instanceof Component);
    
    if (flag)
    {
      return;
    }
    else
    {
      Point point = converter.toPanelPoint(mouseevent);
      CircuitConnectable linkendpointmodel = converter.getTagAt(mouseevent);
      boolean flag1 = point == null;
      
      if (flag1)
      {
        return;
      } else
      {
        Point ret1 = SwingUtilities.convertPoint(converter
            .getComponent(), point, panel);
        // updatePoint gets the first event's position and setStartPoint the current pointer. The
        // start point is replaced by the hovered tag's point only when that tag matches the first
        // event's tag.
        source.updatePoint(ret1);
        Point point1 = SwingUtilities
            .convertPoint((Component) mouseevent1
                .getSource(),
                mouseevent1.getPoint(), panel);
        source.setStartPoint(point1);
        Pair pair = toDropPoint(mouseevent1);
        // Reset on every drag, so the state stays active only while the pointer is over a matching
        // tag.
        source.setActive(false);
         boolean flag2 = pair._x != null && CircuitConfigPanel.isSameSelection(linkendpointmodel, (CircuitConnectable) pair._y);
       
        if (flag2)
        {
          Point point2 = SwingUtilities.convertPoint(converter
              .getComponent(), (Point) pair._x, panel);
          source.setStartPoint(point2);
          source.setActive(true);
        }
        panel.repaint();
      }
    }
  }

  /**
   * Retargets the event to the child under the pointer so the converter can resolve its tag.
   * getComponentAt returns null only outside the panel, which gives a (null, null) pair.
   */
  private Pair toDropPoint(MouseEvent mouseevent)
  {
    Point point1 = SwingUtilities
        .convertPoint((Component) mouseevent
            .getSource(), mouseevent.getPoint(), panel);
    Component c = panel.getComponentAt(point1);
    
    boolean flag1 = c != null;
    
    if (flag1)
    {
      MouseEvent convertedEvent2 = SwingUtilities.convertMouseEvent(
          mouseevent.getComponent(), mouseevent, c);
      Point point2 = converter.toPanelPoint(convertedEvent2);
      return Pair.create(point2, converter.getTagAt(convertedEvent2));
    } else
    {
      return Pair.create(null, null);
    }
  }

  public final void onRelease(MouseEvent mouseevent,
      MouseEvent mouseevent1)
  {
    // The count is read before the overlay is cleared. The overlay is cleared and repainted
    // whatever the drop target.
    int i = source.getCount();
    source.updatePoint(null);
    source.setStartPoint(null);
    panel.repaint();
    Pair pair = toDropPoint(mouseevent);
    Pair pairC = toDropPoint(mouseevent1);
    
    // Binds only when both ends resolve to matching tags and a scope is present.
    if (CircuitConfigPanel.isSameSelection((CircuitConnectable) pair._y, 
        (CircuitConnectable) pairC._y) && listener != null)
    {
     
    	ByteListDecoder.bind(panel, new RangeTrimmer(listener,
          (CircuitConnectable) pair._y, (CircuitConnectable) pairC._y, i, target), false);
    }
  }

  public final void onKeyPress(KeyEvent keyevent)
  {
    // 401 is KeyEvent.KEY_PRESSED, and events that are already consumed are skipped.
    boolean flag = keyevent.getID() != 401;
    
    if (flag)
    {

      return;
    } else
    {
      boolean flag1 = keyevent.isConsumed();
      
      if (flag1)
      {
        return;
      }
      else
      {
      int i = keyevent.getKeyCode();
      // 61 is VK_EQUALS and 521 VK_PLUS. Below, 523 is VK_UNDERSCORE and 45 VK_MINUS. The typed
      // characters '+' and '-' also count.
      boolean flag2 = i == 61 || i == 521 || keyevent.getKeyChar() == '+';
      
      if (flag2)
      {
        source.increment();
        keyevent.consume();
        panel.repaint();
        return;
      }
      int j = keyevent.getKeyCode();
      boolean flag3 = j == 523 || j == 45 || keyevent.getKeyChar() == '-';
      
      if (flag3)
      {
        source.decrement();
        keyevent.consume();
        panel.repaint();
        return;
      }
      boolean flag4 = Character.isDigit(keyevent.getKeyChar());
      
      if (flag4)
      {
        // Digits are appended while the count is below 100, so the count tops out at three digits,
        // e.g. 99 then 7 gives 997. Extra digits are consumed but ignored. 48 is '0'.
        int k = source.getCount();
        
        if (k < 100)
        {
          k = 10 * k + (keyevent.getKeyChar() - 48);
          source.setCount(k);
          panel.repaint();
        }
        keyevent.consume();
        return;
      }
      // 8 is VK_BACK_SPACE. It drops the last digit, e.g. 123 becomes 12.
      if (keyevent.getKeyCode() == 8)
      {
        int l = source.getCount();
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
