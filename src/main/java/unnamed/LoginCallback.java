package unnamed;

/** Hears how the login ended. */
public interface LoginCallback
{
    void onLogin(UserRole role);

    void onCancel();

    void onReconnect();
}
