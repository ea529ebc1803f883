package cl.cgs.engine.transportadores;

import java.io.Serializable;

/**
 * Answer of the server to a login: whether the user is authorized, the user, and a message with
 * the reason when not.
 */
public class ServerResponseObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to false, so a response where setAuthorize was never called counts as not
     * authorized.
     */
    private boolean authorize;
    private UserRmes user;
    private String message;
    private String reason;

    public boolean isAuthorize() {
        return authorize;
    }

    public void setAuthorize(boolean authorize) {
        this.authorize = authorize;
    }

    public UserRmes getUser() {
        return user;
    }

    public void setUser(UserRmes user) {
        this.user = user;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
