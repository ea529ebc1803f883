/*
 * Contract shared by the operational DO criteria in this package. The average, repeat and manual
 * classes implement it, so callers can read frequency, duration, cost, description, source and
 * tuples, and export to XML, without knowing which variant they hold.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosdo;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface OPMCriterioOperacional
{
    public double getFrecuencia();
    public double getDuracion();
    public double getCosto();
    public String getDescripcion();
    public OPMCriterio getCriterio();
    public OPMSource getSource();
    public OPMSystem getSystem();
    public List<OPMTuplaFija> getTuples();
    public boolean isAsociated();
    Element export(Document doc);

    /**
     * Implementations may ignore these setters. Among the classes shown, only OPMCriterioManualDo
     * keeps the failure mode, and the repeat variants drop duration.
     */
    public abstract void setFrecuencia(double frecuencia);
    public abstract void setCosto(double costo);
    public abstract void setDuracion(double duracion);
    public abstract void setFailMode(FailureModeRf failmode);
    /**
     * In every implementation shown, start is stored in the lastStop field and read back through
     * getLastStop.
     */
    public Date getStart();
    public void setStart(Date start);
}
