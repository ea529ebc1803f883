package cl.cgs.rmes.ide.treeTableRefactor.component;

import cl.cgs.rmes.properties.values.WorkdayTime;

/**
 * Da la celda seleccionada (o null si no hay una valida) para el grafico de fallas, y la hora de
 * inicio de la jornada.
 */
public interface FailurePlotCellGetter {

    /**
     * Null means no valid cell; callers warn and show nothing.
     */
    FailurePlotCell getCell();

    WorkdayTime getWorkdayTime();
}
