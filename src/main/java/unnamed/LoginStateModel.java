/*
 * Tracks a login as a small state machine with listeners. Setting a user name or a password for a
 * role moves the model to waiting and asks the registry for an update. writeTo then adds a LOGIN
 * packet to the transaction, commit moves from waiting to logged in, and readFrom moves from
 * waiting to a wrong-password or other-error state. Each transition is guarded by the waiting
 * state, so whichever of commit and readFrom runs first decides the outcome. State reads and
 * writes go through the object's monitor.
 */
package unnamed;

import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

public final class LoginStateModel extends ServiceComponentBase implements CommandSink,
        wmt.radiodist.sensormodels.SensorModel {
    /**
     * size() exposes these codes directly, from 0 for IDLE to 4 for OTHER_ERROR.
     */
    private static final int IDLE = 0;

    private static final int WAITING_RESPONSE = 1;

    private static final int LOGGED_IN = 2;

    private static final int WRONG_PASSWORD = 3;

    private static final int OTHER_ERROR = 4;

    private String userName;

    private byte[] password = null;

    private int state = 0;

    private UserRole authType;

    private final SensorListener loginRegistry;

    public LoginStateModel(SensorListener registry, ServiceDescriptor descriptor) {
        super(descriptor);
        loginRegistry = registry;
        loginRegistry.onSensorChanged(this);
    }

    /**
     * Clears any earlier password, so writeTo will build the data from the user name.
     */
    public final void setStringValue(UserRole role, String userName) {
        beginLogin();
        this.authType = role;
        this.userName = userName;
        this.password = null;
        loginRegistry.onUpdate();
    }

    /**
     * Leaves userName unchanged. A password that is set always takes priority in writeTo.
     */
    public final void setBytesValue(UserRole role, byte[] password) {
        beginLogin();
        this.authType = role;
        this.password = password;
        loginRegistry.onUpdate();
    }

    /**
     * Only one login can be pending. A second call while waiting throws, but only after the
     * listeners have been notified.
     */
    private void beginLogin() {
        boolean valid = false;

        synchronized (this) {
            if (state != WAITING_RESPONSE) {
                state = WAITING_RESPONSE;
                valid = true;
            }
        }
        notifyModelChangeListeners();
        if (valid == false)
            throw new IllegalStateException("State is currently logged in");
    }

    private void resetLogin() {
        authType = null;
        userName = null;
        password = null;
        synchronized (this) {
            state = IDLE; // current transition allows returning to idle state from
                            // ANY other state
        }
        notifyModelChangeListeners();
    }

    /**
     * Returns the raw state code (0–4), not a count.
     */
    public final int size() {
        return readState();
    }

    public final UserRole getTarget() {
        synchronized (this) {
            if (state == LOGGED_IN)
                return authType;
            else
                return null;
        }
    }

    /**
     * Logs out only from LOGGED_IN. Unlike the other transitions, it does not notify listeners.
     */
    public final void flush() {
        synchronized (this) {
            if (state != LOGGED_IN)
                return;
            authType = null;
            userName = null;
            password = null;
            state = IDLE;
        }
    }

    private int readState() {
        synchronized (this) {
            return state;
        }
    }

    /**
     * Writes nothing unless a login is pending, so it has no effect after a commit, after
     * readFrom, or before any set call.
     */
    public final void writeTo(Transaction transaction) {
        synchronized (this) {
            if (state != WAITING_RESPONSE)
                return;

            // Add a LOGIN command to the transaction
            byte[] data;
            Packet command = new Packet(DatabaseContext.create("terminal", true), Attributes2.LOGIN,
                    authType.getLevel());

            // Data is chosen in this order: the explicit password, then loadBytes of the user name
            // for any role except VENDOR, then for VENDOR the encoded upper-case user name, with
            // empty bytes used when encoding gives null.
            if (password != null)
                data = password;
            else {
                if (authType != UserRole.VENDOR)
                    data = BaseModelProvider.loadBytes(userName);
                else {
                    data = PasswordEncoder.encode(userName
                            .toString().toUpperCase());
                    if (data == null)
                        data = "".getBytes();
                }
            }

            command.setBytesValue(data);
            transaction.addEntry(command);
        }
    }

    /**
     * Completes a pending login. In any other state it only notifies the listeners.
     */
    public final void commit() {
        synchronized (this) {
            if (state == WAITING_RESPONSE)
                state = LOGGED_IN;
        }
        notifyModelChangeListeners();
    }

    /**
     * Reads only the first transaction entry. Error code 16 maps to WRONG_PASSWORD and any other
     * code to OTHER_ERROR. resetLogin sets IDLE first, and the error state is then written over
     * it.
     */
    public final void readFrom(Transaction transaction) {
        synchronized (this) {
            if (state == WAITING_RESPONSE) {// The first entry is taken as the LOGIN command
                ProtocolObject command = (ProtocolObject) transaction.getEntries()[0];
                short error = command.getState();
                System.out.println("Error received while processing login request: " + error);

                if (error == 16)
                {
                    resetLogin();
                    state = WRONG_PASSWORD;
                } else {
                    resetLogin();
                    state = OTHER_ERROR;
                }
            }
        }
        notifyModelChangeListeners();
    }
}
