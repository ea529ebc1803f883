/*
 * Swing table model for a four-column supplies grid (name, quantity, unit price, yearly total),
 * backed by its own list of LCCCostDetailsSupply rather than the inherited vector storage. Reads
 * and edits go straight to that list's getters and setters, and the total column stays read-only.
 * setSuppliesList loads copies of the given items, while getSupplies hands back the live list.
 * Every change fires a full data-changed event.
 */
package cl.cgs.lcc.gui.main.equipment.table.costdetails;

import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * 
 * @brief Clase de modelo de datos para los detalles de los costos
 */
public class LCCCostDetailsSuppliesTableModel extends DefaultTableModel {

    /**
     * 
     * @brief Lista de detalle de los costos
     */
    private List<LCCCostDetailsSupply> supplies = new ArrayList<>();

    public final static int NOMBRE = 0;
    public final static int CANTIDAD = 1;
    public final static int PRECIO = 2;
    public final static int TOTAL = 3;

    public final static int COUNT = 4;

    public LCCCostDetailsSuppliesTableModel() {

    }

    @Override
    public int getRowCount() {
        // The null check matters because field initializers run only after the superclass
        // constructor returns, so supplies is still null if this override is called during
        // construction.
        return supplies!=null?supplies.size():0;
    }

    @Override
    public int getColumnCount() {
        return COUNT;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case NOMBRE:
                return Keys.get("Insumo");
            case CANTIDAD:
                return Keys.get("Cantidad_[u/ano]");
            case PRECIO:
                return Keys.get("Precio_[$/u]");
            case TOTAL:
                return Keys.get("Total_[$/ano]");
        }
        return super.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {

        if (columnIndex == NOMBRE) {
            return String.class;
        }
        if (columnIndex == CANTIDAD) {
            return Integer.class;
        }
        // Every column other than name and quantity reports Double, including the read-only total.
        return Double.class;

    }

    @Override
    public Object getValueAt(int row, int column) {
        LCCCostDetailsSupply detail = supplies.get(row);
        switch (column) {
            case NOMBRE:
                return detail.getName();
            case CANTIDAD:
                return detail.getCantidad();
            case PRECIO:
                return detail.getPrecio();
            case TOTAL:
                return detail.getTotal();
        }
        // An unknown column index yields the inherited default header text instead of a cell
        // value.
        return super.getColumnName(column);
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        LCCCostDetailsSupply detail = supplies.get(row);
        switch (column) {
            case NOMBRE:
                detail.setName((String) aValue);
                break;
            case CANTIDAD:
                // The casts assume the editor returns the types declared in getColumnClass.
                detail.setCantidad((Integer) aValue);
                break;
            case PRECIO:
                detail.setPrecio((Double) aValue);
                break;
        }
        // The whole table is refreshed so the derived total cell is redrawn after a quantity or
        // price change.
        this.fireTableDataChanged();
    }

    public void addRow() {
        supplies.add(new LCCCostDetailsSupply("", 0, 0.0));
        fireTableDataChanged();
    }

    public void deleteRow(int index) {
        // Out-of-range indexes such as -1 are ignored without error.
        if (index < 0 || index >= getRowCount()) {
            return;
        }
        supplies.remove(index);
        fireTableDataChanged();
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return column != TOTAL;
    }

    public void setSuppliesList(List<LCCCostDetailsSupply> supplies) {
        // A new list of copy() results replaces the old one, so edits reach the copies. A null
        // argument throws in the loop.
        this.supplies = new ArrayList<>();
        LCCCostDetailsSupply newDetail;
        for (LCCCostDetailsSupply detail : supplies) {
            newDetail = detail.copy();
            this.supplies.add(newDetail);
        }
        fireTableDataChanged();
    }

    public List<LCCCostDetailsSupply> getSupplies() {
        // This is the live list, and changes made through it fire no table events.
        return supplies;
    }
}
