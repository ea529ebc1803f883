/*
 * Empty read-only Swing table model with four titled columns (equipment, stop description,
 * frequency, duration); every cell edit is refused.
 */
package cl.cgs.opm.ide.tables.model;

import javax.swing.table.DefaultTableModel;

public class EquiposPrincipalesTableModel extends DefaultTableModel{

    public EquiposPrincipalesTableModel(){
        super(0,4);
        setColumnIdentifiers(new Object[]{"Equipo", "Descripción de Parada", "Frecuencia", "Duración"});
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
