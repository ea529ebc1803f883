/*
 * Serializable holder of an id and a name with plain getters and setters; Reports refers to it
 * through its reportType field.
 */
package cl.cgs.engine.jpa;

import java.io.Serializable;

/**
 * A type of report the server generates.
 */
public class ReportsType implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;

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
}
