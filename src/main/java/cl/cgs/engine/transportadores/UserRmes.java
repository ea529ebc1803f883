package cl.cgs.engine.transportadores;

import java.io.Serializable;

/**
 * A user the server authenticated: id, user name, e-mail, profile and plant graph.
 */
public class UserRmes implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The int ids default to 0 until set, so 0 cannot be told apart from a missing value.
     */
    private int idUser;
    private String userName;
    private String email;
    /**
     * The profile comes as its id and description, not as an EngineProfile, so no profile object
     * is linked here.
     */
    private int idPerfil;
    private String perfilDesc;
    /** Id of the plant graph the user works on, as the server sends it. */
    private int idGrafo;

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

    public int getIdPerfil() {
        return idPerfil;
    }

    public void setIdPerfil(int idPerfil) {
        this.idPerfil = idPerfil;
    }

    public String getPerfilDesc() {
        return perfilDesc;
    }

    public void setPerfilDesc(String perfilDesc) {
        this.perfilDesc = perfilDesc;
    }

    public int getIdGrafo() {
        return idGrafo;
    }

    public void setIdGrafo(int idGrafo) {
        this.idGrafo = idGrafo;
    }
}
