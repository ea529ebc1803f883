package cl.cgs.criticalanalysis.ide.model.costos;

/**
 * A named row of a table tree; the name is what the tree column shows.
 */
public abstract class ATableTreeRow {

    /**
     * This is null until setName is called. No default name is set.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
