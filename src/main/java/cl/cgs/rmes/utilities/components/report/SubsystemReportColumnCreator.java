package cl.cgs.rmes.utilities.components.report;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.rmestable.RmesTableRegister;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;

import java.util.List;

/**
 * Crea las columnas de un reporte por subsistema; the columns register their renderers and editors
 * in the creator's register.
 */
public abstract class SubsystemReportColumnCreator {

    /**
     * There is one register per creator, shared by every column it creates, so all of them
     * register their renderers and editors in the same place.
     */
    private final RmesTableRegister register = new RmesTableRegister();

    public RmesTableRegister getRegister() {
        return register;
    }

    public abstract List<RmesTableColumn<Subsystem>> createColumns();
}
