/*
 * Swing table bound to one APOSTableModel. It installs the per-cell delegating renderer and the
 * default editor for every column type, allows cell, row and column selection, and adds the shared
 * default table actions. It also lets callers change the editor's click count and stop editing.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.rmes.utilities.table.TableUtilities;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;

public class POSTable extends JTable {

    private APOSTableModel model;
    private POSDefaultTableCellRenderer renderer;
    private POSDefaultTableCellEditor editor;

    public POSTable(APOSTableModel model) {
        this.model = model;
        initComponents();
    }

    private void initComponents() {
        // The model is set before the renderer is installed, because the renderer reads cell
        // managers from the model.
        setModel(model);
        renderer = new POSDefaultTableCellRenderer();
        editor = new POSDefaultTableCellEditor();
        setDefaultRenderer(Object.class, renderer);
        setDefaultEditor(Object.class, editor);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        TableUtilities.setDefaultActions(this);
    }

    public APOSTableModel getPOSTableModel() {
        return model;
    }

    /**
     * This changes the editor made in initComponents, even if the default editor was replaced
     * later.
     */
    public void setEditorClickCount(int editorClickCount) {
        editor.setClickCount(editorClickCount);
    }

    public void stopCellEditing() {
        TableCellEditor defaultEditor = getDefaultEditor(Object.class);
        // This cast works only while the Object default editor is still a
        // POSDefaultTableCellEditor; installing another default editor makes it throw.
        POSDefaultTableCellEditor defEditor = (POSDefaultTableCellEditor) defaultEditor;
        defEditor.stopCellEditing();
    }
}
