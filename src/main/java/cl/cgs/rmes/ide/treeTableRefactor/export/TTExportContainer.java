package cl.cgs.rmes.ide.treeTableRefactor.export;

import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

/**
 * One tree table offered for export: its name (table and sheet title) and its model.
 */
public class TTExportContainer {

    /**
     * There is no equals or hashCode of its own, so the export dialog's maps find a container only
     * by the same instance.
     */
    private String name;
    private TTSsModel model;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TTSsModel getModel() {
        return model;
    }

    public void setModel(TTSsModel model) {
        this.model = model;
    }
}
