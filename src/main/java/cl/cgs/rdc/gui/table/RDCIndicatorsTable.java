/*
 * Static factory with no instances. Each getModel call builds a new RDCIndicatorsDetailTableModel
 * from the given context and subsystems.
 */
package cl.cgs.rdc.gui.table;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.models.RDCIndicatorsDetailTableModel;
import cl.cgs.rmes.common.Subsystem;

import java.util.List;

/**
 * Builds the indicators table model of the RDC detail.
 */
public final class RDCIndicatorsTable {

    private RDCIndicatorsTable() {
    }

    public static RDCIndicatorsDetailTableModel getModel(RDCContext context, List<Subsystem> ssList) {
        return new RDCIndicatorsDetailTableModel(context, ssList);
    }
}
