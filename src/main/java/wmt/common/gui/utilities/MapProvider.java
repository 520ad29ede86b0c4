package wmt.common.gui.utilities;

import java.util.Map;

/** Supplies a map of named values, built afresh on each call. */
public interface MapProvider {
    Map getMap();
}
