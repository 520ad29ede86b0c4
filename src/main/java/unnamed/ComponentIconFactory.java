/*
 * Renders and caches icons for sets of physical locations, so equal sets share one icon instance.
 * createIcon drops nulls and duplicates into a set, looks the set up in a static map, and on a
 * miss paints a LinkStatusIcon into an image, wraps it with the icon's label and stores it under
 * that set.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

import wmt.common.framework.PhysicalLocation;

/**
 * Factory class for creating icons.
 */
public final class ComponentIconFactory {
	private static Map iconCache = new HashMap();

	/**
	 * Get an icon for a component with the given physical locations.
	 */
	public static Icon createIcon(PhysicalLocation[] locations) {
		// A HashSet makes the cache key ignore order and repeats, so [A, null, A] and [A] map to
		// the same cached icon.
		Set locationsSet = new HashSet();

		if (locations != null) {
			for (int i=0; i<locations.length; i++) {
				if (locations[i] != null) {
					locationsSet.add(locations[i]);
				}
			}
		}

		// A null array, an empty one, or one holding only nulls yields no icon.
		if (locationsSet.size() == 0) {
			// No icon necessary
			return null;
		} else {
			Icon icon = (Icon)iconCache.get(locationsSet);
			if (icon == null) {
				LinkStatusIcon lsIcon = new LinkStatusIcon(locationsSet);
				// Painting once into an ARGB image lets later lookups reuse the pixels instead of
				// repainting the LinkStatusIcon.
				BufferedImage image = new BufferedImage(
						lsIcon.getIconWidth(), lsIcon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
				Graphics imageGraphics = image.getGraphics();
				lsIcon.paintIcon(null, imageGraphics, 0, 0);
				imageGraphics.dispose();
				icon = new ComparableIcon(image, lsIcon.label);
				iconCache.put(locationsSet, icon);
				return icon;
			} else {
				return icon;
			}
		}
	}
}
