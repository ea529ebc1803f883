/*
 * Tree table model for any IMesNode type that adds nothing beside the tree column. It has zero
 * data columns, and its value, name and width hooks return null, an empty name and 0 for any
 * index.
 */
package cl.cgs.rmes.ide.treeTableRefactor.model;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.utilities.Keys;

/**
 * Tree table model that shows only the tree of nodes, with no data columns.
 */
public class TTDefaultModel<T extends IMesNode> extends ATTModel<T> {

    private static final long serialVersionUID = 1L;

    public TTDefaultModel(T root) {
        // The tree column takes the "Subsistema" key as title at width 350, the same as both
        // Simple models.
        super(root, Keys.get("Subsistema"), 350);
    }

    @Override
    public Object getModelValueAt(T node, int shiftedColumn) {
        return null;
    }

    @Override
    public String getModelColumnName(int shiftedColumn) {
        return "";
    }

    @Override
    public int getModelColumnWidth(int shiftedColumn) {
        return 0;
    }

    @Override
    public int getModelColumnCount() {
        return 0;
    }
}
