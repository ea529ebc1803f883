/*
 * Abstract base for repeat-type criteria over DO tuples. It fixes the tuple type to DO and builds
 * a text description from the failure-mode filter, if one is given.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosdo;

import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioRepeat;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.List;

public abstract class OPMCriterioRepeatDo extends OPMCriterioRepeat
        implements OPMCriterioOperacional
{
    private FailureModeRf mode;
    /**
     * Holds "DESC" after the unfiltered constructor. After the filtered one it holds the Repetir
     * key followed by the filter codes.
     */
    protected String descripcion;
    public OPMCriterioRepeatDo(OPMSystem system, IInterval interval, OPMSource source)
    {
        super(system, TupleType.DO, interval, source);
        descripcion="DESC";
    }
    public OPMCriterioRepeatDo(OPMSystem system, IInterval interval,
            OPMSource source, List<FailureModeRf> failureModeFilter)
    {
      super(system, TupleType.DO, interval, source, failureModeFilter);
      setFilteredDescripcion(failureModeFilter);
    }
/**
 * Joins the codes in list order inside brackets: codes F1 and F2 give [F1,F2], and an empty list
 * gives []. The loop stops one item short so the last code gets no trailing comma. A null list
 * throws NullPointerException at size().
 */
private void setFilteredDescripcion(List<FailureModeRf> modeFilter)
  {   String failmodes= "[";
      for (int i= 0; i<modeFilter.size()-1;i++)
      {failmodes = failmodes+modeFilter.get(i).getCode() +",";  }
      if (!modeFilter.isEmpty())
      {failmodes= failmodes+modeFilter.get(modeFilter.size()-1).getCode();  }
      failmodes= failmodes +"]";
        String promedio = OPMKeys.Repetir;
        descripcion = promedio + "  " + failmodes;
    }
}
