package unnamed;

/**
 * The LOGIN_SERVICE model's request: a run over the terminal session, which makes the model
 * available once the terminal answers. It reads no value (no attribute is named for it).
 */
public final class LoginRequest extends TerminalTransaction {
    public LoginRequest(String name, wmt.common.framework.AddressBearing address,
                        wmt.common.framework.Changeable location, LoginServiceComponent model) {
        super(name, address, location);
        Preconditions.checkNoNulls(model);
    }
}
