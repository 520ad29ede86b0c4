package unnamed;

/**
 * The PORT_DISCLOSER model's request: a run over the terminal session, which makes the model
 * available once the terminal answers. It reads no value (no attribute is named for it).
 */
public final class PortObjectRequest extends TerminalTransaction {
    public PortObjectRequest(String name, wmt.common.framework.AddressBearing address,
                             wmt.common.framework.Changeable location, PortObjectDiscloser model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
    }
}
