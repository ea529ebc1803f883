/*
 * Report column for a subsystem's supply costs: it shows the selected supply cost and lets the
 * user choose a supply cost type through its own editor. The single editor is created from the
 * shared parameters and reused, so loadEditor rebinds it to the current row each time. setValue
 * casts the edited value to LCCCostosInsumosType and stores it on that row's system parameters.
 */
package cl.cgs.lcc.data.parameters.report.cost.columns;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.config.LCCSystemParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.editor.LCCCOSTSuppliesEditor;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.selection.LCCCostosInsumosType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;

import javax.swing.JTable;

public class SupplyCostColumn extends LCCCostColumn {

    private final LCCCOSTSuppliesEditor editor;

    public SupplyCostColumn(LCCParameters parameters, boolean editable) {
        super(parameters, editable);
        this.editor = new LCCCOSTSuppliesEditor(parameters);
    }

    public String getName() {
        return Keys.get("Costo_Insumos");
    }

    @Override
    public Object getValue(Subsystem row, int rowIndex, int colIndex) {
        return this.getSystemParameters(row).getSelectedCostSupplies();
    }

    @Override
    public RmesCellEditor loadEditor(Subsystem row, JTable table, Object value, boolean isSelected, int rowIndex, int columnIndex) {
        // Must happen before the editor is returned, or it would still refer to the subsystem
        // edited last.
        this.editor.setSs(row);
        return this.editor;
    }

    @Override
    public void setValue(RmesTableModelColumn<Subsystem> model, Subsystem row, Object value, int rowIndex, int colIndex) {
        LCCSystemParameters costData = this.getSystemParameters(row);
        // A value of any other type throws ClassCastException here, before anything is stored.
        LCCCostosInsumosType avalue = (LCCCostosInsumosType)value;
        costData.setCostosType(avalue);
    }
}
