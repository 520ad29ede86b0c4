package unnamed;

/**
 * Class for acting on status of scalar network node.
 */
final class ScalarRadioListener
    implements ResultHandler
{


    /**
     * Owner of the object
     */
    private CircuitNode owner;

    /**
     * Constructor
     *
     * @param owner passed in <code>CircuitNode</code>
     */
    public ScalarRadioListener(CircuitNode owner)
    {
        this.owner = owner;
    }

    /**
     * Passes a successful result to the owner
     *
     * @param item created version of the requested object
     */
    public final void onResult(Object item)  {

        this.owner.applyResult(item);
    }


    /**
     * Reports a failed request to the owner
     *
     * @param type status of the failed request
     */
    public final void onStatus(ErrorStatus type) {
        // A failure is printed only for columns outside CircuitNode.supportedTypes. The owner is
        // notified in every case.
        if(!CircuitNode.supportedTypes.contains(this.owner.getSource().
            getColumn())) {
            System.out.println("ScalarRadioObjectListener::requestFailed " +
                               this.owner.getSource().getColumn() + " error = " +
                               type.getDescription());
        }
        // The failure reaches the owner as a Selection that carries the status and the single
        // failed column.
        CircuitNode.applySelection(this.owner, new Selection(type,
            new ColumnInfo[] {this.owner.getSource().getColumn()}));
    }

}
