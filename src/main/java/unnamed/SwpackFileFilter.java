/*
 * File chooser filter that accepts directories, so the user can browse, and files whose names end
 * in .swpack.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class SwpackFileFilter extends FileFilter {

    SwpackFileFilter() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    public final boolean accept(File f) {
        // The name is lower-cased first, so FOO.SWPACK is accepted.
        return f.getName().toLowerCase().endsWith(".swpack") || f.isDirectory();
    }

    /**
     * {@inheritDoc}
     */
    public final String getDescription() {
        return "Software Pack (*.swpack)";
    }

}
