/*
 * Serializable bean that pairs a user's id, name and e-mail with an EngineProfile object. Its
 * setters store values as given, without checks.
 */
package cl.cgs.engine.transportadores;

import java.io.Serializable;

/**
 * A user registered on the server portal, with its profile.
 */
public class EngineUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private int idUser;
    private String userName;
    private String email;
    /**
     * Holds the profile reference passed to the setter, so later changes to that EngineProfile
     * object show through this user.
     */
    private EngineProfile profile;

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public EngineProfile getProfile() {
        return profile;
    }

    public void setProfile(EngineProfile profile) {
        this.profile = profile;
    }
}
