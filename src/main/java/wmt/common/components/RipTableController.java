package wmt.common.components;

/**
 * The controller of the RIP tables of the selected interface (InterfaceSelectionListener).
 */
interface RipTableController {
    void fireUnresetable();

    void copyRipTables();

    void fireChanged();
}
