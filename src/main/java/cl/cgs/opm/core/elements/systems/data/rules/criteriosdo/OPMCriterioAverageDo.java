/*
 * Abstract base for average-type criteria over DO tuples; it fixes the tuple type to DO and hands
 * the interval, the source and the optional failure-mode filter to OPMCriterioAverage.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosdo;

import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioAverage;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.List;

public abstract class OPMCriterioAverageDo extends OPMCriterioAverage
       implements OPMCriterioOperacional
{
    private FailureModeRf mode;
    /**
     * Stays empty with the unfiltered constructor. The filtered constructor fills it from toString
     * after the superclass has taken the filter.
     */
    String descripcion ="";

    public OPMCriterioAverageDo(OPMSystem system, IInterval interval, OPMSource source) {
        super(system, TupleType.DO, interval, source);
    }

    public OPMCriterioAverageDo(OPMSystem system, IInterval interval,
            OPMSource source, List<FailureModeRf> modeFilter)
    {
        super(system, TupleType.DO, interval, source, modeFilter);
        descripcion= toString();
    }
}
