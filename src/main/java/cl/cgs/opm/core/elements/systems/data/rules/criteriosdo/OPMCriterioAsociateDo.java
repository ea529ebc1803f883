/*
 * Builds DO stop tuples for a system by copying the stops of a second, associated system one for
 * one, and writes that association out as a REGLA_DO XML element. getTuples walks the associated
 * system's tuples in order and carries the end date of the previous stop, so each new tuple
 * records the gap before it. The source-based path getTuplesFromSource is not supported. Frequency
 * and duration read as zero here, and isAsociated always answers true.
 */
package cl.cgs.opm.core.elements.systems.data.rules.criteriosdo;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.OPMTupleCase;
import cl.cgs.opm.core.elements.systems.data.rules.OPMCriterio;
import cl.cgs.opm.core.elements.systems.data.rules.OPMSource;
import cl.cgs.opm.core.elements.systems.data.rules.criterios.OPMCriterioAsociate;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OPMCriterioAsociateDo extends OPMCriterioAsociate
{

    private List<OPMTuplaFija> tuples = new ArrayList();
    /**
     * Associated system whose stops are copied. It is kept here as well as passed to the
     * superclass because getTuples and export read it directly.
     */
    private final OPMSystem asociado;

    public OPMCriterioAsociateDo(OPMSystem system, OPMSystem asociado, OPMCriterio criterio)
    {
        super(criterio, system, asociado, TupleType.DO, OPMSource.Undefined);
        this.asociado = asociado;
    }

    @Override
    public double getFrecuencia()
    {
        return 0;
    }

    @Override
    public double getDuracion()
    {
        return 0;
    }

    @Override
    protected List<OPMTupleCase> getTuplesFromSource()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public List<OPMTuplaFija> getTuples()
    {
        // The first gap is measured from OpmDataController.START and each later one from the end
        // of the preceding stop, so the gaps match the real spacing only when the associated
        // tuples come in time order.
        Date to = OpmDataController.START;
        tuples = new ArrayList();

        for (Tuple tuple : asociado.getTuples())
        {
            // hours elapsed since the end of the previous stop
            double tbf = new Interval(to,tuple.getFromAsDate()).getDurInHours();
            // A new Tuple takes only the stop's from and to dates, so setting its type leaves the
            // associated system's own tuple unchanged.
            Tuple t = new Tuple(tuple.getFromAsDate(), tuple.getToAsDate());
            t.setTupleType(tt);
            // The third argument is the gap in whole 48-hour blocks, truncated. A 72-hour gap
            // gives 72/48 = 1.5, stored as 1, and a 47-hour gap gives 0.
            OPMTuplaFija fija2 = new OPMTuplaFija(t, system.getOriginalSystem(), (int) (tbf/48.));
            // Tuples are rebuilt in the field on each call, so a second call yields the same stops
            // once.
            tuples.add(fija2);
            to = tuple.getToAsDate();
        }
        return tuples;
    }

    @Override
    public Date getLastStop()
    {
        return null;
    }

    @Override
    public Date getNextStop()
    {
        return null;
    }

    @Override
    public String toString()
    {
        return null;
    }

    @Override
    public OPMSource getSource()
    {
        return null;
    }

    @Override
    public boolean isAsociated()
    {
        return true;
    }

    @Override
    public Element export(Document doc)
    {
        // Equipment nickname and criterion name become attributes, and the associated system's
        // nickname becomes the text of an Asociar child.
        Element element = doc.createElement( "REGLA_DO" );
        element.setAttribute( Keys.Equipo, getSystem().getNickName());
        element.setAttribute( Keys.Tipo, criterio.name());
        Element value = doc.createElement( OPMKeys.Asociar );
        value.setTextContent(asociado.getNickName());
        element.appendChild(value);

        return element;
    }

}
