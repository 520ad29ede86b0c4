/*
 * Key listener that counts a key combination as complete only when both the left and right Shift
 * have been pressed since the last key release and D is then pressed with Shift held. On success
 * it asks the owner to reveal, adds the owner's last menu to the bar, and removes itself from the
 * frame, so the combination works once per listener.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Monitors for the existence of a three key combination then reveals a menu on the associated
 * frame.
 * 
 */
final class HiddenMenuListener extends KeyAdapter
{
	private boolean rightShiftDown = false;
	private boolean leftShiftDown = false;
	private final JFrame frame;
	private final JMenuBar menuBar;
	private ConfigurationSink owner;

	public HiddenMenuListener(ConfigurationSink owner, JFrame frame, JMenuBar menuBar)
	{
		this.owner = owner;
		this.frame = frame;
		this.menuBar = menuBar;
	}
	public final void keyPressed(KeyEvent keyEvent)
	{
		if(keyEvent.getKeyCode() == java.awt.event.KeyEvent.VK_SHIFT)
		{
			if(keyEvent.getKeyLocation() == java.awt.event.KeyEvent.KEY_LOCATION_LEFT)
			{
				this.leftShiftDown = true;
			}
			if(keyEvent.getKeyLocation() == java.awt.event.KeyEvent.KEY_LOCATION_RIGHT)
			{
				this.rightShiftDown = true;
			}
		}
		// Any key other than D, or D without Shift, stops here after the Shift flags are updated.
		if(!keyEvent.isShiftDown() || keyEvent.getKeyCode() != java.awt.event.KeyEvent.VK_D)
		{
			return;
		}
		if(this.leftShiftDown && this.rightShiftDown)
		{
			this.owner.reveal();
			// Takes the last entry of owner.menus after reveal has run, so that list must not be
			// empty here.
			this.menuBar.add((JMenu)this.owner.menus.get(this.owner.menus.size() - 1));
			this.frame.removeKeyListener(this);
		}
	}
	public final void keyReleased(KeyEvent keyEvent)
	{
		// Any key release clears both flags, so the three keys must be held together without
		// releasing any in between.
		this.leftShiftDown = false;
		this.rightShiftDown = false;
	}

}
