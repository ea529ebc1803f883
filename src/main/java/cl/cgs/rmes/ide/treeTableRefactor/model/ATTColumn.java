package cl.cgs.rmes.ide.treeTableRefactor.model;

import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One column of a node tree table: its name, width, the model it belongs to, the cell manager of
 * its cells (one per node where set, else the default) and, in subclasses, one value per node.
 */
public abstract class ATTColumn<T extends IMesNode> {

    protected String name;
    protected int width;
    protected ICellManager defaultManager;
    protected ATTModel<T> model;
    protected Map<T, ICellManager> nodeToManager = new HashMap<T, ICellManager>();

    public abstract Object getValueAt(T node);

    public abstract void setCellManagerAt(T node, ICellManager manager);

    public ICellManager getCellManagerAt(T node) {
        ICellManager manager = nodeToManager.get(node);
        return manager != null ? manager : defaultManager;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDefaultManager(ICellManager defaultManager) {
        this.defaultManager = defaultManager;
    }

    public void setModel(ATTModel<T> model) {
        this.model = model;
    }
}
