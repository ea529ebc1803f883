/*
 * Supplies the single read-only label column shown beside the maintenance table. It has one row
 * per indicator, and its row indices come from MantencionTableModel constants, so each label lines
 * up with the value row of that model. Labels are looked up through Keys.get on every call.
 */
package cl.cgs.opm.budget.table.mantencion;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.table.DefaultTableModel;

public class MantencionHeaderModel extends DefaultTableModel{

    /**
     * Adds the one header column. Row data comes from getValueAt, not from stored rows.
     */
    public MantencionHeaderModel() {
        super.addColumn(Keys.Indicador);
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Rows are matched by MantencionTableModel's constants, so the order of these cases does
        // not affect the row order.
        switch(row){
            case MantencionTableModel.CANTIDAD_MANTENCIONES_PLANIFICADAS:
                return Keys.get("Cantidad_Mantenciones_Planificadas");
            case MantencionTableModel.CANTIDAD_MANTENCIONES_REALIZADAS:
                return Keys.get("Cantidad_Mantenciones_Realizadas");
            case MantencionTableModel.DESVIACION:
                return Keys.get("Desviacion_(Hrs)");
            case MantencionTableModel.HORAS_MANTENCIONES_PLANIFICADAS:
                return Keys.get("Duracion_Mantenciones_Planificadas");
            case MantencionTableModel.HORAS_MANTENCIONES_REALIZADAS:
                return Keys.get("Duracion_Mantenciones_Realizadas");
            case MantencionTableModel.PORCENTAJE_CUMPLIDO_CANTIDAD:
                return Keys.get(Keys.get("Ratio_de_mantenciones_realizadas_cantidad"));
            case MantencionTableModel.PORCENTAJE_CUMPLIDO_HORAS:
                return Keys.get(Keys.get("Ratio_de_mantenciones_realizadas_horas"));
        }
        // Any row outside the seven indicators falls back to DefaultTableModel's own data.
        return super.getValueAt(row, column);
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public int getRowCount() {
        // COUNT is 7, the same row count the value model reports.
        return MantencionTableModel.COUNT;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
    
}
