/*
 * Report column for a subsystem's fixed production cost, edited as plain text. The text editor
 * uses an LCCCostConverter to turn typed input into the cell value, and setValue writes that value
 * to the row's system parameters as the fixed production cost. getValue reads back the selected
 * production cost for display.
 */
package cl.cgs.lcc.data.parameters.report.cost.columns;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.config.LCCSystemParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.production.LCCCostConverter;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditorText;

import javax.swing.JTable;

public class FixedProductionCostColumn extends LCCCostColumn {

    private final RmesCellEditorText editor;

    public FixedProductionCostColumn(LCCParameters parameters, boolean editable) {
        super(parameters, editable);
        this.editor = new RmesCellEditorText(new LCCCostConverter());
    }

    public String getName() {
        return Keys.get("Costo_Produccion_Fijo");
    }

    @Override
    public Object getValue(Subsystem row, int rowIndex, int colIndex) {
        return this.getSystemParameters(row).getSelectedCostProduction();
    }

    @Override
    public RmesCellEditor loadEditor(Subsystem row, JTable table, Object value, boolean isSelected, int rowIndex, int columnIndex) {
        // Unlike the other cost columns, no row is set on this editor; the same text editor
        // instance serves every row.
        return this.editor;
    }

    @Override
    public void setValue(RmesTableModelColumn<Subsystem> model, Subsystem row, Object value, int rowIndex, int colIndex) {
        LCCSystemParameters costData = this.getSystemParameters(row);
        // The edited value must be a Double; any other type throws ClassCastException here.
        costData.setCostoProduccionFijo((Double)value);
    }

}
