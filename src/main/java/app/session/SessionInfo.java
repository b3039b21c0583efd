/*
 * Holds process-wide session state behind a lazily created singleton; the nested holder class
 * builds the instance on the first getInstance call, relying on class initialisation for thread
 * safety.
 */
package app.session;

public class SessionInfo {
    private boolean loggedIn = false;

    private String token;

    private String userId;

    private SessionInfo() {}

    public static SessionInfo getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static class InstanceHolder {
        public static SessionInfo INSTANCE = new SessionInfo();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
