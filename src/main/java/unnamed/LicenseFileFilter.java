/*
 * Adapts a java.io FileFilter for a Swing file chooser under the label License Files.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class LicenseFileFilter extends FileFilter {
    private final java.io.FileFilter delegate;

    @Override
    public final boolean accept(File candidate) {
        // Directories always pass so the user can browse into them; files are left to the
        // delegate.
        if ((candidate.isDirectory()) || (this.delegate.accept(candidate))) {
            return true;
        }
        return false;
    }

    @Override
    public final String getDescription() {
        return "License Files";
    }

    public LicenseFileFilter(java.io.FileFilter filter) {
        super();
        this.delegate = filter;
    }
}
