/*
 * Drives POSLibraryAsignDialog by filling its table with the names of the library items. When the
 * user confirms a row, each listed equipment is given a duplicate of that item's simulation model.
 * The calls must run in this order: constructor, setUi, init, then showing the dialog; afterwards
 * isOk tells whether a model was assigned. Row indexes double as indexes into the items list, so
 * table rows must stay in item order.
 */
package cl.cgs.pos.ide.model.library;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.utilities.POSKey;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.table.AbstractTableModel;

public class POSLibraryAsignDialogModel {

    private POSLibraryAsignDialog ui;
    private List<POSEquipment> eqList;
    private List<POSLibraryItem> items;
    private boolean ok = false;

    public POSLibraryAsignDialogModel(List<POSEquipment> eqList, List<POSLibraryItem> items) {
        this.eqList = eqList;
        this.items = items;
    }

    public void setUi(POSLibraryAsignDialog ui) {
        this.ui = ui;
    }

    /**
     * Requires setUi first, since every step here dereferences ui.
     */
    public void init() {
        List<String> rows = new ArrayList<>();
        for (POSLibraryItem item : items) {
            rows.add(item.getNombre());
        }
        // Names are added in list order, so table row i shows items.get(i), and OkAction relies on
        // that match.
        this.ui.getTable().setModel(new TableModel(rows));
        this.ui.getTable().addMouseListener(new TableMouseAdapter());

        this.ui.getButtonOk().setAction(new OkAction());
    }

    public boolean isOk() {
        return ok;
    }

    private class TableModel extends AbstractTableModel {

        private List<String> rows = new ArrayList<>();

        public TableModel() {
        }

        public TableModel(List<String> rows) {
            this.rows = rows;
        }

        public List<String> getRows() {
            return rows;
        }

        public void setRows(List<String> rows) {
            this.rows = rows;
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            return String.class;
        }

        @Override
        public String getColumnName(int column) {
            return POSKey.get("Modelo_de_Comportamiento");
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            return rows.get(rowIndex);
        }
    }

    private class TableMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            // A double click confirms the row it selected by reusing the OK button's logic. The
            // null event is safe here because OkAction never reads it.
            if (e.getClickCount() == 2)
                new OkAction().actionPerformed(null);
        }
    }

    private class OkAction extends AbstractAction {

        public OkAction() {
            this.putValue(AbstractAction.NAME, POSKey.Aceptar);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            int vrow = ui.getTable().getSelectedRow();
            // With nothing selected the action returns early and the dialog stays open.
            if (vrow == -1) return;
            POSLibraryItem item = items.get(vrow);
            for (POSEquipment eq : eqList) {
                // duplicate is called once per equipment, so each equipment gets the result of a
                // separate call. An empty equipment list still sets ok to true.
                eq.setSimulationModel(item.getModel().duplicate());
            }
            ok = true;
            ui.dispose();
        }
    }
}
