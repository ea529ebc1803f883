/*
 * Report column for a subsystem's accumulated depreciation cost: it shows the selected
 * depreciation value and lets the user choose a depreciation type through a dedicated editor. One
 * editor instance is created per column and reused for every row, so loadEditor must point it at
 * the current row before handing it out. setValue then stores the chosen type on that row's system
 * parameters.
 */
package cl.cgs.lcc.data.parameters.report.cost.columns;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.config.LCCSystemParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.editor.LCCDevaluationCostEditor;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.selection.LCCCostDevaluationType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;

import javax.swing.JTable;

public class DevaluationCostColumn extends LCCCostColumn {

    private final LCCDevaluationCostEditor editor;

    public DevaluationCostColumn(LCCParameters parameters, boolean editable) {
        super(parameters, editable);
        this.editor = new LCCDevaluationCostEditor(parameters);
    }

    public String getName() {
        return Keys.get("Depreciacion_Acumulada");
    }

    @Override
    public Object getValue(Subsystem row, int rowIndex, int colIndex) {
        return this.getSystemParameters(row).getSelectedCostDevaluation();
    }

    @Override
    public RmesCellEditor loadEditor(Subsystem row, JTable table, Object value, boolean isSelected, int rowIndex, int columnIndex) {
        // Rebinds the shared editor to this row; without this the editor would still act on the
        // subsystem edited before.
        this.editor.setSs(row);
        return this.editor;
    }

    @Override
    public void setValue(RmesTableModelColumn<Subsystem> model, Subsystem row, Object value, int rowIndex, int colIndex) {
        LCCSystemParameters costData = this.getSystemParameters(row);
        // The value must be an LCCCostDevaluationType; any other type throws ClassCastException
        // before anything is stored.
        costData.setDevaluationType((LCCCostDevaluationType)value);
    }
}
