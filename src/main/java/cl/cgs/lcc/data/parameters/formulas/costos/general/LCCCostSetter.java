/*
 * Contract for a cost-editing dialog: bind it to a subsystem and a table editor, show it, then
 * read back its value.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.general;

import cl.cgs.rmes.common.Subsystem;

import javax.swing.table.TableCellEditor;

public interface LCCCostSetter {
    public void showMe();

    public void setSubsystem(Subsystem ss);

    public Object getSetterValue();

    void setEditor(TableCellEditor editor);
}
