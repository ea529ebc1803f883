package cl.cgs.engine.jpa;

import java.io.Serializable;

/**
 * A subsystem of a chain stored on the server, found by id or by nickname within its chain.
 */
public class Subsystems implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String nick;
    private String name;
    /**
     * This is null until set. A nickname lookup is made within this chain, so both the chain and
     * the nick must be set for it.
     */
    private Chains chain;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Chains getChain() {
        return chain;
    }

    public void setChain(Chains chain) {
        this.chain = chain;
    }
}
