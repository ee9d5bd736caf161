package backend;

/** Test-side handles on the backend stand-in for the account jobs: the SMS code it sent, an app variable taken away. */
public final class AccountFixture {
    private AccountFixture() {
    }

    /** The SMS code that the stand-in last sent to the phone (ten digits), as the user reads it on the phone. */
    public static String smsCode(String phone) {
        synchronized (BackendServer.store) {
            return BackendServer.store.smsCodes.get(phone);
        }
    }

    /** Takes an app variable off the backend and returns its value (BackendServer.setVariable puts it back). */
    public static String removeVariable(String key) {
        synchronized (BackendServer.store) {
            return BackendServer.store.variables.remove(key);
        }
    }
}
