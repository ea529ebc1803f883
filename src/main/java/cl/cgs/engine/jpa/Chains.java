package cl.cgs.engine.jpa;

import java.io.Serializable;

/**
 * A chain (plant process) stored on the server, found by name or nickname.
 */
public class Chains implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is an int, so an unset id reads 0 and is never null.
     */
    private int id;
    private String name;
    /**
     * The nick is kept apart from name, and either one can be used to find the chain.
     */
    private String nick;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
