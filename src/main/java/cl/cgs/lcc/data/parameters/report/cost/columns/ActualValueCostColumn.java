/*
 * Read-only report column that shows, for each subsystem row, its selected depreciation cost
 * together with its selected fixed-asset cost. It resolves the row's parameters through the base
 * class and builds a new LCCCostValue from both values on every getValue call. The renderer and
 * comparator inherited from LCCCostColumn then receive that combined object.
 */
package cl.cgs.lcc.data.parameters.report.cost.columns;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.config.LCCSystemParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.value.LCCCostValue;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;

import javax.swing.JTable;

public class ActualValueCostColumn extends LCCCostColumn {

    public ActualValueCostColumn(LCCParameters parameters) {
        super(parameters, false);
    }

    public String getName() {
        return Keys.get("Valor_Actual");
    }

    @Override
    public Object getValue(Subsystem row, int rowIndex, int colIndex) {
        LCCSystemParameters costData = this.getSystemParameters(row);
        return new LCCCostValue(costData.getSelectedCostDevaluation(), costData.getSelectedCostFixedAssets());
    }

    @Override
    public void setValue(RmesTableModelColumn<Subsystem> model, Subsystem row, Object value, int rowIndex, int colIndex) {

    }

    /**
     * No editor is returned, matching the column's read-only setup.
     */
    @Override
    public RmesCellEditor loadEditor(Subsystem row, JTable table, Object value, boolean isSelected, int rowIndex,
            int columnIndex) {
        return null;
    }

    /**
     * Returns false outright instead of the stored flag, which the constructor also sets to false.
     */
    @Override
    public boolean isEditable() {
        return false;
    }
}
