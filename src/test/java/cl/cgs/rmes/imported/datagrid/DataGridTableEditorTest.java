/*
 * Builds a one-equipment plant with two tuples, an MCM stop that stops the system and an MP stop
 * that does not, and shows them in a JTable whose Tuple cells are edited by DataGridTableEditor.
 * It then opens the type and detention editors on the MP row and checks that each combo starts on
 * that row's own value. Configuration.setInstance runs before anything else is built.
 */
package cl.cgs.rmes.imported.datagrid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.LinearMachine;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.properties.Configuration;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/** The equipment data grid of the imported data dialog: an MCM stop that stops the system, then an MP that does not. */
class DataGridTableEditorTest {

    @Test
    void comboShowsTheEditedRowsTypeAndDetention() {
        Configuration.setInstance(new Configuration());
        LinearMachine plant = new LinearMachine("Planta", "P", true);
        Equipment e1 = new Equipment("E1", "E1");
        plant.addSubsystem(e1);
        Tuple mcm = new Tuple(0, 3600), mp = new Tuple(7200, 3600);
        mcm.setTupleType(TupleType.MCM);
        mcm.setSystemDetention(true);
        mp.setTupleType(TupleType.MP);
        mp.setSystemDetention(false);
        List<TupleField> fields = DataGridFieldsFactory.getDefault();
        JTable table = new JTable(new DataGridTableModel(Arrays.asList(mcm, mp), fields, true));
        table.setDefaultEditor(Tuple.class, new DataGridTableEditor(fields, null, new Chain(plant), e1));

        // Row 1 is the MP tuple. The column comes from indexOf on the same field list the model
        // was given, so it does not depend on the order getDefault uses.
        table.editCellAt(1, fields.indexOf(TupleField.TYPE));
        assertEquals(TupleType.MP, ((JComboBox<?>) table.getEditorComponent()).getSelectedItem());
        // Cancelled rather than stopped, so nothing from the type combo is written back before the
        // detention cell is edited.
        table.getCellEditor().cancelCellEditing();
        table.editCellAt(1, fields.indexOf(TupleField.DETENTION));
        // The MP tuple's detention false shows as YesNoOption.NO.
        assertEquals(YesNoOption.NO, ((JComboBox<?>) table.getEditorComponent()).getSelectedItem());
    }
}
