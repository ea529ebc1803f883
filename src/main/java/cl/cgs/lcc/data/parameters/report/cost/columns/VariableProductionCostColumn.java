/*
 * Report column showing a subsystem's selected variable production cost, edited through a
 * dedicated variable-cost editor built from the shared parameters. The editor is a single instance
 * reused for all rows and rebound to the current row in loadEditor. Whether the column is editable
 * follows the flag passed to the constructor.
 */
package cl.cgs.lcc.data.parameters.report.cost.columns;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.variable.editor.LCCCostVariableEditor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;

import javax.swing.JTable;

public class VariableProductionCostColumn extends LCCCostColumn {

    private final LCCCostVariableEditor editor;

    public VariableProductionCostColumn(LCCParameters parameters, boolean editable) {
        super(parameters, editable);
        this.editor = new LCCCostVariableEditor(parameters);
    }

    public String getName() {
        return Keys.get("Costo_Produccion_Variable");
    }

    @Override
    public Object getValue(Subsystem row, int rowIndex, int colIndex) {
        return this.getSystemParameters(row).getSelectedCostVariable();
    }

    @Override
    public RmesCellEditor loadEditor(Subsystem row, JTable table, Object value, boolean isSelected, int rowIndex, int columnIndex) {
        // Points the reused editor at this row so it works on the row being edited and not the
        // previous one.
        this.editor.setSs(row);
        return this.editor;
    }

    @Override
    public void setValue(RmesTableModelColumn<Subsystem> model, Subsystem row, Object value, int rowIndex, int colIndex) {
    }
}
