/*
 * Average DO criterion bound to the Repository source. It loads its tuples through
 * OPMCriteriosDataLoader and exports its interval and source as a REGLA_DO element. Its members
 * match the CSV variant except that the constructors fix the source instead of taking it as an
 * argument. Setters store cost, frequency and duration, the failure mode is ignored, and the start
 * date maps to lastStop.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosdo;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.OPMTupleCase;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriteriosDataLoader;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;

import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMCriterioAverageDoRepo extends OPMCriterioAverageDo
{
    public OPMCriterioAverageDoRepo(OPMSystem system, IInterval interval )
    {
        // The source is Repository for both constructors, so every export writes that source's
        // name under Fuente.
        super(system, interval, OPMSource.Repository);
    }

    public OPMCriterioAverageDoRepo(OPMSystem system, IInterval interval,
            List<FailureModeRf> modeFilter)
    {
        super(system, interval, OPMSource.Repository, modeFilter);
    }

    @Override
    protected List<OPMTupleCase> getTuplesFromSource()
    {
        // Static loader state: the system must be set before getData, on every call, so that the
        // read targets this criterion's system.
        OPMCriteriosDataLoader.setSystem(system);
        return OPMCriteriosDataLoader.getData(source);
    }

    @Override
    public Element export(Document doc)
    {
        Element element = doc.createElement( "REGLA_DO" );
        element.setAttribute( Keys.Equipo, getSystem().getNickName());
        element.setAttribute( Keys.Tipo, criterio.name());
        Element desde = doc.createElement( Keys.Desde );
        // Concatenation with an empty string turns each bound into its toString text, or into null
        // when the bound is null.
        desde.setTextContent( ""+interval.getFrom() );
        element.appendChild( desde );
        Element hasta = doc.createElement( Keys.Hasta );
        hasta.setTextContent( ""+interval.getTo() );
        element.appendChild( hasta );
        Element fuente = doc.createElement( OPMKeys.Fuente );
        fuente.setTextContent( source.name() );
        element.appendChild( fuente );

        return element;
    }

    @Override
    public OPMTuplaFija createTuple(Tuple tuple, Subsystem ss)
    {
        // Tuples get 0 as the third argument, as in the CSV and manual criteria.
        return new OPMTuplaFija(tuple, ss, 0);
    }
    @Override
    public String getDescripcion()
    {
        return descripcion;
    }

    @Override
    public double getCosto()
    {
        return costo;
    }

    @Override
    public void setFrecuencia(double frecuencia)
    {
        this.frecuencia= frecuencia;
    }

    @Override
    public void setCosto(double costo)
    {
        this.costo=costo;
    }

    @Override
    public void setDuracion(double duracion)
    {
        this.duracion=duracion;
    }

    @Override
    public void setFailMode(FailureModeRf failmode)
    {
    }
    @Override
    public Date getStart()
    {
        return getLastStop();
    }

    @Override
    public void setStart(Date start)
    {
        // Writes the lastStop field that getStart reaches through getLastStop.
        this.lastStop= start;
    }
}
