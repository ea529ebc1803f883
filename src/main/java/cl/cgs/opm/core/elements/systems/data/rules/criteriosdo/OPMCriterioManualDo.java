/*
 * Manual DO criterion whose stops are set by explicit values for frequency, duration, last stop
 * date and cost, not by data loaded from a source. It exports those values as a REGLA_DO element.
 * setFrecuencia converts the frequency to hours when the configured unit is not hours. The failure
 * mode from setFailMode is kept so that getDescripcion can report its code.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosdo;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioManualTT;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.util.Calendar;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMCriterioManualDo extends OPMCriterioManualTT
        implements OPMCriterioOperacional
{
    /**
     * Set only through setFailMode; while it is null, getDescripcion returns null.
     */
    private FailureModeRf mode;
    public OPMCriterioManualDo(OPMSystem system)
    {
        super(system, TupleType.DO);
    }
    public OPMCriterioManualDo(OPMSystem system, double frecuencia, double duracion, Date lastStop)
    {
        super(system, TupleType.DO,frecuencia, duracion, lastStop);
    }
    @Override
    public Element export(Document doc)
    {
        Element element = doc.createElement( "REGLA_DO" );
        element.setAttribute( Keys.Equipo, getSystem().getNickName());
        element.setAttribute( Keys.Tipo, criterio.name());
        Element frec = doc.createElement( OPMKeys.Frecuencia );
        frec.setTextContent( ""+frecuencia );
        element.appendChild( frec );
        Element dur = doc.createElement( OPMKeys.Duracion );
        dur.setTextContent( ""+duracion );
        element.appendChild( dur );
        Element last = doc.createElement( "Last_Stop" );
        // Concatenation writes the Date through Date.toString, and a lastStop that was never set
        // is written as the text null.
        last.setTextContent( ""+lastStop );
        element.appendChild( last );
        Element cost= doc.createElement( Keys.Costo );
        cost.setTextContent(""+costo);
        element.appendChild(cost);

        return element;
    }

    @Override
    public OPMTuplaFija createTuple(Tuple tuple, Subsystem ss)
    {
        // Wraps each tuple with 0 as the third argument, the same as the average and repeat
        // criteria.
        return new OPMTuplaFija(tuple, ss, 0);
    }

    @Override
    public double getCosto()
    {
        return costo;
    }

    @Override
    public void setFrecuencia(double frecuencia)
    {   // any unit other than 11 is taken as days and converted to hours
        // The configuration is read on every call. With a day unit, a frequency of 2 is stored as
        // 48; with the hour unit, 2 stays 2.
        if (OpmDataController.getConfiguration().getUnidad() == Calendar.HOUR_OF_DAY)

                this.frecuencia =frecuencia;
        else
             this.frecuencia= frecuencia*24;
    }

    @Override
    public void setCosto(double costo)
    {
        this.costo= costo;
    }

    @Override
    public void setDuracion(double duracion)
    {
        this.duracion= duracion;
    }

    @Override
    public void setFailMode(FailureModeRf failmode)
    {
        // Only this criterion keeps the mode; it supplies the code returned as the description.
        this.mode= failmode;
    }

    @Override
    public String getDescripcion()
    {   if (mode!= null)
            return mode.getCode();
        else
        return null;
    }

    @Override
    public Date getStart()
    {
        return getLastStop();
    }

    @Override
    public void setStart(Date start)
    {
        // Start is kept in lastStop and read back through getLastStop.
        this.lastStop= start;
    }
}
