/*
 * Holds the behavior-model library, a saveOnClose flag plus a list of POSLibraryItem entries, and
 * stores it through the ODB persistence contract. persist writes the flag as an attribute and the
 * items as a references group named "items". restore reads the same names back, so any renamed key
 * must be changed in both methods.
 */
package cl.cgs.pos.ide.model.library;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

public class POSLibrary implements ODBPersistent, POSLibraryInterface {

    private boolean saveOnClose = false;
    /**
     * getItems returns this live list, but restore assigns a new list instead of clearing this
     * one, so a list obtained earlier is no longer the library's after a restore.
     */
    private List<POSLibraryItem> items = new ArrayList<>();

    public List<POSLibraryItem> getItems() {
        return items;
    }

    public void setItems(List<POSLibraryItem> items) {
        this.items = items;
    }

    public boolean isSaveOnClose() {
        return saveOnClose;
    }

    public void setSaveOnClose(boolean saveOnClose) {
        this.saveOnClose = saveOnClose;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("saveOnClose", this.saveOnClose);
        e.addReferencesGroup("items", "item", this.items, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return POSLibrary.this.getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        this.saveOnClose = e.getAttributeAsBoolean("saveOnClose", false);
        this.items = new ArrayList<>();
        e.getReferencesGroup("items", this.items, ctx);
    }
}
