// Stand-in for the MindFusion scheduling library (not served by any registry): a person or resource that
// items are assigned to.
package com.mindfusion.scheduling.model;

public class Contact {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return name;
    }
}
