/*
 * Saves a window's screen index and bounds as one preference string of the form
 * s<index>,x<x>,y<y>,w<width>,h<height> and reads it back. getValue parses the string and adds the
 * constructor's offset to the x and y it reads. When the string is missing or malformed, it falls
 * back to an 880 by 660 rectangle centred on the screen. setValue writes the bounds as given,
 * without taking the offset off.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.StringTokenizer;

public final class WindowBoundsStore implements BoundsHolder
{
    private final wmt.common.app.PreferenceKey settingKey;
    /**
     * Added to both x and y on every read; for example, a stored x100 with offset 20 gives x =
     * 120.
     */
    private int offset;

    public WindowBoundsStore(wmt.common.app.PreferenceKey settingKey, int offset)
    {
        this.offset = offset;

        assert settingKey != null;
        this.settingKey = settingKey;
    }

    public final RectangleKey getValue()
    {
        // An empty stored value produces no tokens and so gets the default bounds below.
        String savedBounds = wmt.common.app.ResourceType.get(settingKey, "");
        StringTokenizer tk = new StringTokenizer(savedBounds, ",");

        // s<index>,x<xLocation>,y<yLocation>,w<width>,h<height>
        if ((tk.countTokens() < 4) || (tk.countTokens() > 5))
        {
            // Only four tokens (no screen index, so it stays 0) or five are accepted; any other
            // count gets the default bounds.
            return defaultBounds();
        }

        int which = 0;
        int l = 0;
        int t = 0;
        int w = 0;
        int h = 0;

        try
        {
            // countTokens counts the tokens not yet read, so this check has to come before the
            // first nextToken call.
            if (tk.countTokens() == 5)
            {
                String indexToken = tk.nextToken();
                which = parseCoordinate(indexToken);
            }

            String x = tk.nextToken();
            l = parseCoordinate(x);
            l += offset;

            String y = tk.nextToken();
            t = parseCoordinate(y);
            t += offset;

            String width = tk.nextToken();
            w = parseCoordinate(width);

            String height = tk.nextToken();
            h = parseCoordinate(height);
        }
        catch (Exception ex)
        {
            // A token with a non-numeric body, such as "xabc", makes parseInt throw, and the
            // default bounds are returned.
            return defaultBounds();
        }

        return new RectangleKey(which, new Rectangle(l, t, w, h));
    }

    private static RectangleKey defaultBounds()
    {
        Toolkit toolKit = Toolkit.getDefaultToolkit();
        int screenW = toolKit.getScreenSize().width;
        int screenH = toolKit.getScreenSize().height;

        // For example, a 1920x1080 screen gives w = 880, h = 660, l = 520 and t = 210, while an
        // 800x600 screen gives the whole screen at 0, 0.
        int w = Math.min(screenW, 880);
        int h = Math.min(screenH, 660);
        int l = screenW / 2 - w / 2;
        int t = screenH / 2 - h / 2;
        return new RectangleKey(0, new Rectangle(l, t, w, h));
    }

    private static int parseCoordinate(String s)
    {
        // The first character is dropped whatever it is, so "x12" and "q12" both give 12; a token
        // of just "x" leaves an empty string and parseInt throws.
        s = s.substring(1);
        return Integer.parseInt(s);
    }

    public final void setValue(RectangleKey boundsKey)
    {
        if (boundsKey == null)
        {
            // With assertions enabled a null argument fails here; otherwise it is ignored and
            // nothing is stored.
            assert false;
            return;
        }

        /*
        * s<index>,x<xLocation>,y<yLocation>,w<width>,h<height>
        * the x,y,w, and h are the numerical location and size of the window
        */
        StringBuffer buf = new StringBuffer();
        // setValue always writes all five tokens, so a later getValue reads the index back.
        buf.append("s");
        buf.append(boundsKey.index);
        buf.append(",");

        buf.append("x");
        buf.append(boundsKey.bounds.x);
        buf.append(",");

        buf.append("y");
        buf.append(boundsKey.bounds.y);
        buf.append(",");

        buf.append("w");
        buf.append(boundsKey.bounds.width);
        buf.append(",");

        buf.append("h");
        buf.append(boundsKey.bounds.height);

        wmt.common.app.ResourceType.put(settingKey, buf.toString());
    }
}
