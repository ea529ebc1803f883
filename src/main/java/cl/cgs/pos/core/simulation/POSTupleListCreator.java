/*
 * Lays out stops on a timeline from per-stop tbf, ttr and tuple-type lists. Starting at the
 * interval creator's start date for the node, one Calendar is advanced by each tbf and then each
 * ttr, so every stop begins where the previous gap ends; the start and final calendar time are
 * kept in from and to.
 */
package cl.cgs.pos.core.simulation;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.simulation.interval.IPOSIntervalCreator;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Deprecated
public class POSTupleListCreator
{
    private Date from;
    private Date to;
    private IPOSIntervalCreator intvCreator;

    public POSTupleListCreator(IPOSIntervalCreator intvCreator)
    {
        this.intvCreator = intvCreator;
    }
    
    public List<Tuple> createTupleList(IPOSSimulable node, List<Double> tbfList, List<Double> ttrList,
            List<TupleType> ttList) throws POSException
    {
        List<Tuple> tuples = new ArrayList<>();
        Tuple tuple;
        double tbf;
        double ttr;
        double costPerHour = 0D;

        from = intvCreator.getFrom(node);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(from);

        // The count comes from ttrList; tbfList and ttList must hold at least that many entries or
        // get throws IndexOutOfBoundsException.
        int tuplesCount = ttrList.size();

        tuples.clear();

        Tuple beforeTuple = null;
        for (int i = 0; i < tuplesCount; i++)
        {
            tbf = tbfList.get(i);
            ttr = ttrList.get(i);
            TupleType tt = ttList.get(i);

            // The same calendar is passed to every call and moved forward inside it, so loop order
            // sets the dates.
            tuple = createTuple(calendar, node, tbf, ttr, costPerHour, tt, beforeTuple);
            tuples.add(tuple);
            beforeTuple = tuple;
        }

        to = calendar.getTime();

        return tuples;
    }


    private Tuple createTuple(Calendar calendar, IPOSSimulable node, double tbf, double ttr,
            double costPerHour, TupleType beforeTT, Tuple beforeTuple) throws POSException
    {
        if (tbf < 0)
        {
            throw new POSException(POSKey.Error_en_la_generacion_de_detenciones + "\nTBF: "
                    + tbf);
        }
        
        // With durations in hours as passed to addTimeToCalendar, 1/3600 is one second: a ttr
        // under one second is rejected, while a tbf of exactly 0 is allowed.
        if (ttr < 1D / 3600D)
        {
            throw new POSException(POSKey.Error_en_la_generacion_de_detenciones + "\nTTR: "
                    + ttr);
        }

        DateUtilities.addTimeToCalendar(calendar, tbf);

        Date beginDate = calendar.getTime();
        // costPerHour arrives as 0 from createTupleList, so each cost comes out 0.
        double cr = ttr * costPerHour;

        DateUtilities.addTimeToCalendar(calendar, ttr);
        
        Date endDate = calendar.getTime();

        Tuple tuple = TupleFactory.create(beginDate, endDate, beforeTT);
        tuple.setCost(cr);
        tuple.setNickTuple(node.getNick());

        // Each start is reached by moving forward from the previous end, so the previous end can
        // pass the new start only if calendar arithmetic runs backwards, which the message ties to
        // the system's automatic clock change.
        if (beforeTuple != null && beforeTuple.getEndDate().compareTo(tuple.getDate()) > 0)
        {
            String msg = POSKey.Error_en_la_generacion_de_detenciones + "\n"
                    + POSKey.Es_probable_que_el_cambio_automatico_de_hora_de_su_sistema_este_activado
                    + "\n" + POSKey.Desactivelo_y_reinicie_la_aplicacion + "\n"
                    + POSKey.Si_el_error_persiste_consulte_a_soporte;

            throw new POSException(msg);
        }
        
        return tuple;
    }

    public Date getFrom()
    {
        return from;
    }

    public Date getTo()
    {
        return to;
    }
}
