/*
 * Button that can pulse a translucent colored overlay over its normal painting. setThrobbing
 * starts or stops a 50 ms Swing timer built with a ThrobTimerListener. advanceThrob ramps alpha
 * between 0 and 0.5, counts each completed pulse, and stops throbbing once a positive cycleLimit
 * is reached. configurePropertiesFromAction reads the action's "Throbbing" value to switch the
 * pulse on or off.
 */
package unnamed;

import javax.swing.JButton;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;

public final class ThrobberButton extends JButton {
    private boolean throbbing = false;

    private final javax.swing.Timer throbTimer;

    float alpha = 0.0F;
    float alphaStep = 0.125F;

    // Colors for the throbber
    public static final Color ACTIVE_COLOR = Color.yellow;
    public static final Color WARNING_COLOR = Color.red;

    private Color currentColor = ACTIVE_COLOR;

    // -1 for no limit otherwise will throb
    // that number of times
    int cycleLimit = -1;
    int cycleCount = 0;

    public ThrobberButton() {
        super();
        throbTimer = new javax.swing.Timer(50, new ThrobTimerListener(this));
    }

    public ThrobberButton(Action a) {
        this();
        if (a == null) {
            throw new NullPointerException();
        }

        this.setAction(a);
        a.addPropertyChangeListener(new ThrobListener(this));
    }

    public void paintComponent(Graphics g) {
        final Graphics2D g2 = (Graphics2D) g;
        super.paintComponent(g);
        if (this.throbbing) {
            final Composite originalComposite = g2.getComposite();
            // SRC_OVER at the current alpha blends the color over the painted button. Restoring
            // the original composite afterwards keeps later painting untinted.
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.alpha));
            g2.setColor(this.currentColor);

            Dimension d = getSize();
            int w = (int) d.getWidth();
            int h = (int) d.getHeight();
            g2.fillRect(0,0, w, h);
            g2.setComposite(originalComposite);
        }
    }

    public void setThrobbing(final boolean throbbing) {
        if(throbbing) {
            throbTimer.start();
        } else {
            throbTimer.stop();
        }

        // Every call, whether starting or stopping, resets opacity, direction and pulse count, so
        // a restart always begins from a transparent overlay.
        this.alpha = 0.0f;
        this.cycleCount = 0;
        this.alphaStep = 0.125f;
        this.throbbing = throbbing;

        this.repaint();
    }

    public void setCycleLimit(int theLimit) {
        this.cycleLimit = theLimit;
    }

    public void setCurrentColor(final Color color) {
        currentColor = color;
    }

    protected void configurePropertiesFromAction(final Action a) {
        super.configurePropertiesFromAction(a);
        // A null action turns throbbing off; an action without a "Throbbing" value leaves the
        // current state unchanged.
        if(a != null) {
            Boolean throb;
            if((throb = (Boolean) a.getValue("Throbbing")) != null) {
                this.setThrobbing(throb.booleanValue());
            }
        } else {
            this.setThrobbing(false);
        }
    }

    // advances the throb animation by one timer tick
    static void advanceThrob(ThrobberButton button) {
        // Starting from 0, calls raise alpha to 0.125, 0.25, 0.375 and 0.5. The fifth call
        // overshoots to 0.625, clamps to 0.5 and reverses. Four calls then take it down to 0, and
        // the tenth call clamps -0.125 to 0 and completes one pulse.
        button.alpha += button.alphaStep;
        if (button.alphaStep > 0.0F) {
            if (button.alpha > 0.5F) {
                button.alpha = 0.5F;
                button.alphaStep = -button.alphaStep;
            }
        } else if (button.alphaStep < 0.0F && button.alpha < 0.0F) {
            button.alpha = 0.0F;
            button.alphaStep = -button.alphaStep;
            button.cycleCount++;
            // A limit of 0 or less, including the default -1, never stops the pulse.
            if (button.cycleLimit > 0 && button.cycleCount >= button.cycleLimit) {
                button.setThrobbing(false);
            }
        }
        button.repaint();
    }
}
