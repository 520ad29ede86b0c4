/*
 * Service contract for a file-backed document. It offers two selectable tables with their
 * selection models, and dirty, read-only, loaded, valid and busy flags. It can load from a file,
 * which may throw IOException, and it can save.
 */
package wmt.common.components;

import java.io.File;
import java.io.IOException;

import javax.swing.ListSelectionModel;

import unnamed.SelectableTableModel2;

import wmt.common.framework.ServiceInterface;

public interface FileDocument extends ServiceInterface
{
    boolean isSaved();

    void setDirty(boolean flag);

    String getFileName();

    void setReadOnly(boolean flag);

    boolean isReadOnly();

    SelectableTableModel2 getPrimaryTable();

    SelectableTableModel2 getSecondaryTable();

    ListSelectionModel getPrimarySelection();

    ListSelectionModel getSecondarySelection();

    String getPath();

    void loadFile(File file)
        throws IOException;

    void save();

    boolean isLoaded();

    boolean isValid();

    boolean isBusy();

    String getTitle();
}
