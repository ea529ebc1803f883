/*
 * Read-only tree-table model that shows one row per subsystem and a column per detail figure. The
 * constructor builds the string columns. update() walks the tree in pre-order with
 * OPMDetailsUpdateVisitor to fill them from an indicator.
 */
package cl.cgs.opm.ide.tables.indicators.detalle;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

public class OPMTreeDetailsTableModel extends TTSsModel {

    /**
     * Column indices into the columns built in the constructor, which the visitor also uses. COUNT
     * is the number of detail columns, and each index must stay below it.
     */
    public static final int DISPONIBILIDAD = 0;
    public static final int UTILIZACION = 1;
    public static final int UTILIZACION_EFECTIVA = 2;
    public static final int FRECUENCIA = 3;
    public static final int DURACION = 4;
    public static final int DESFASE = 5;
    public static final int RECURSOS = 6;
    public static final int CRITERIO_MP = 7;
    public static final int FUENTE_MP = 8;
    public static final int CRITERIO_DO = 9;
    public static final int FUENTE_DO = 10;
    public static final int COUNT = 11;

    private OPMIndicator indicator;

    /**
     * Adds COUNT string columns in index order, so column i carries the name getName(i).
     */
    public OPMTreeDetailsTableModel(Subsystem ssRoot) {
        super(ssRoot);
        for (int i = 0; i < COUNT; i++) {
            TTSsColumn column = new TTSsColumn();
            // Names are read at construction, so the unit suffix on the frequency, duration and
            // slip titles is the one configured at that moment.
            column.setName(getName(i));
            column.setDefaultManager(new StringCellManager());
            column.setModel(this);
            addColumn(column);
        }
    }

    /**
     * Stores the indicator and rewrites every node that has details. Passing null leaves all cells
     * as they were.
     */
    public void update(OPMIndicator indicator) {
        this.indicator = indicator;
        getRoot().preOrden(new OPMDetailsUpdateVisitor(this, indicator));
    }

    @Override
    public int getColumnCount() {
        // Reports one more column than the COUNT detail columns added in the constructor.
        return COUNT + 1;
    }

    public final String getName(int column) {
        // The unit string is appended only to the frequency, duration and slip titles. Indices
        // outside the constants fall back to the superclass column name.
        String unit = OpmDataController.getConfiguration().getUnidadString();
        switch (column) {
            case DISPONIBILIDAD:
                return OPMKeys.Disponibilidad_p;
            case UTILIZACION:
                return OPMKeys.Utilizacion;
            case UTILIZACION_EFECTIVA:
                return OPMKeys.Utilizacion_efectiva;
            case FRECUENCIA:
                return OPMKeys.Frecuencia + unit;
            case DURACION:
                return OPMKeys.Duracion + unit;
            case DESFASE:
                return OPMKeys.Desfase + unit;
            case RECURSOS:
                return OPMKeys.Recursos;
            case CRITERIO_MP:
                return OPMKeys.Criterio_MP;
            case FUENTE_MP:
                return OPMKeys.Fuente_MP;
            case CRITERIO_DO:
                return OPMKeys.Criterio_DO;
            case FUENTE_DO:
                return OPMKeys.Fuente_DO;
            default:
                return super.getColumnName(column);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }
}
