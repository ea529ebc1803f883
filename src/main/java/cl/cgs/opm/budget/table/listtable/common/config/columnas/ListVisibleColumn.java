/*
 * Holds one table column's key, its fixed index and a visibility flag that starts as true.
 * ListVisibleColumnConfig stores these objects keyed by index and changes their flag.
 */
package cl.cgs.opm.budget.table.listtable.common.config.columnas;

public class ListVisibleColumn {

    private final String key;
    private boolean visible = true;
    private final int index;

    public ListVisibleColumn(String key, int index) {
        this.key = key;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
