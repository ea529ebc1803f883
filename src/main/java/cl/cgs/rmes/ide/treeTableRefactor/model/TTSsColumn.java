package cl.cgs.rmes.ide.treeTableRefactor.model;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One column of a subsystem tree table: its name, width, the cell manager that shows its cells
 * and one value per subsystem (null where none was set).
 */
public class TTSsColumn {

    private String name;
    private int width;
    private ICellManager defaultManager;
    private TTSsModel model;
    private final Map<Subsystem, Object> values = new HashMap<Subsystem, Object>();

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

    public ICellManager getDefaultManager() {
        return defaultManager;
    }

    public void setDefaultManager(ICellManager defaultManager) {
        this.defaultManager = defaultManager;
    }

    public TTSsModel getModel() {
        return model;
    }

    public void setModel(TTSsModel model) {
        this.model = model;
    }

    public Object getValueAt(Subsystem ss) {
        return values.get(ss);
    }

    public void setValueAt(Subsystem ss, Object value) {
        values.put(ss, value);
    }
}
