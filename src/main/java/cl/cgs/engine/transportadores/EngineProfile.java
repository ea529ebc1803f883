package cl.cgs.engine.transportadores;

import java.io.Serializable;

/**
 * A user profile (role) defined on the server, which decides what a user of a node may see and
 * do.
 */
public class EngineProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it stays null until setIdProfile is called, unlike the int ids of the user
     * classes.
     */
    private Integer idProfile;
    private String name;

    public Integer getIdProfile() {
        return idProfile;
    }

    public void setIdProfile(Integer idProfile) {
        this.idProfile = idProfile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
