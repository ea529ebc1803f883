package cl.cgs.rmes.utilities.historic;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.TupleField;
import cl.cgs.rmes.imported.tupleManagment.TupleCost;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Static helpers for tuples; nothing here keeps state.
 */
public final class TupleUtilities {

    /**
     * Indica si el subsistema tiene recorridos o no.
     *
     * @param ss subsistema de interes.
     * @return true, recorrido false en caso contraio.
     */
    public static boolean hasTuples(Subsystem ss) {
        // Throws NullPointerException if ss is null; only a null historic object is allowed to
        // mean "no tuples".
        IHistoricData hd = ss.getImportedData();
        return hasTuples(hd);
    }

    /**
     * Indica si el objeto historico tiene recorridos o no.
     *
     * @param hd objeto de interes.
     * @return true, recorrido false en caso contraio.
     */
    public static boolean hasTuples(IHistoricData hd) {
        if (hd != null) {
            List<Tuple> tuples = hd.getTuples();
            return hasTuples(tuples);
        }
        return false;
    }

    /**
     * Verifica si la lista tiene recorridos.
     *
     * @param tuples corresponde a la lista de recorridos.
     * @return true, recorrido false en caso contraio.
     */
    public static boolean hasTuples(List<Tuple> tuples) {
        // A null list and an empty list both count as having no tuples.
        if (tuples != null && tuples.size() > 0) {
            return true;
        }
        return false;
    }

    public static void printTuple(Tuple t) {
        printTuple(t, "");
    }

    /**
     * Prints one line to standard output with from, to, duration in hours, type and nick, with
     * leyend as the prefix.
     */
    public static void printTuple(Tuple t, String leyend) {
        Date from = t.getFromAsDate();
        Date to = t.getToAsDate();
        String tt = t.getTupleType().name();
        double duration = DurationUtil.getMillsToHours(t.getDuration());
        String nick = t.getNickTuple();
        DateFormatRmes df = DateFormatRmes.getInstance();
        System.out.println(leyend + " " + df.formatSimple(from) + "  " + df.formatSimple(to) + "   " + duration + "  '" + tt + "'  " + nick);
    }

    public static List<TupleCost> getTCListFromIITList(List<Tuple> list) {
        List<TupleCost> tCostList = new ArrayList<>();
        // One TupleCost per tuple, in the same order; the date used is the end of the tuple, not
        // its start.
        for (Tuple iit : list) {
            TupleCost tCost = new TupleCost(iit.getToAsDate(), iit.getCost(), iit.getOrder(), iit.getNickTuple());
            tCostList.add(tCost);
        }
        return tCostList;
    }

    /**
     * Obtiene el tiempo que transcurre entre dos recorridos.
     *
     * @param t1 recorrido 1.
     * @param t2 recorrido 2.
     * @return horas entre t1 y t2.
     * @throws TbfException si t1 ocurre despues de t2.
     */
    public static double getTbf(Tuple t1, Tuple t2) throws TbfException {
        // Gap measured from the end of t1 to the start of t2; for example, t1 ending at 10:00 and
        // t2 starting at 13:30 gives 3.5 hours.
        long time = t2.getFromAsDate().getTime() - t1.getToAsDate().getTime();
        // A zero gap is accepted; only overlap or a reversed order throws.
        if (time < 0) {
            throw new TbfException(t1, t2);
        }
        return DurationUtil.getMillsToHours(time);
    }

    /**
     * Entrega texto de acuerdo al tipo de valor del atributo.
     * @param tf
     * @param iit
     * @return texto que represente el valor del atributo.
     */
    public static String parseField(TupleField tf, Tuple iit) {
        // Builds display text; getValue returns the raw value of the same fields for sorting.
        // COMMENT is handled only here.
        switch (tf) {
            case DATE:
                return DateFormatRmes.getInstance().format(iit.getFromAsDate());
            case DURATION:
                double durInHours = DurationUtil.getMillsToHours(iit.getDuration());
                // Duration is shown in hours with 5 decimals, cost with 2, and impact with 3.
                return RmesNumberFormat.format(5, durInHours);
            case COST:
                return RmesNumberFormat.format(2, iit.getCost());
            case TYPE:
                return TupleTypeUtilities.format(iit.getTupleType()).trim();
            case NICK:
                return iit.getNickTuple();
            case FAILURE_MODE:
                return iit.getFailureModeId();
            case SYMPTOM:
                return iit.getSymptomId();
            case CAUSE:
                return iit.getCauseId();
            case ORDER:
                return iit.getOrder();
            case IMPACT:
                return RmesNumberFormat.format(3, iit.getImpact());
            case DETENTION:
                return iit.getSystemDetention() ? Keys.Si : Keys.No;
            case COMMENT:
                return iit.getComment();
            default:
                throw new RuntimeException("Campo desconocido: " + tf);
        }
    }

    /**
     * Obtiene el valor del atributo de un recorrido.
     *
     * @param tuple recorrido de interes.
     * @param field campo de interes.
     * @return entrega el valor del atributo del recorrido.
     */
    public static Object getValue(Tuple tuple, TupleField field) {
        switch (field) {
            case DATE:
                return tuple.getFromAsDate();
            case DURATION:
                // Duration here comes from getDurInHours, while parseField converts getDuration
                // from milliseconds to hours itself.
                return tuple.getDurInHours();
            case COST:
                return tuple.getCost();
            case TYPE:
                return tuple.getTupleType();
            case NICK:
                return tuple.getNickTuple();
            case FAILURE_MODE:
                return tuple.getFailureModeId();
            case SYMPTOM:
                return tuple.getSymptomId();
            case CAUSE:
                return tuple.getCauseId();
            case ORDER:
                return tuple.getOrder();
            case IMPACT:
                return tuple.getImpact();
            case DETENTION:
                return tuple.getSystemDetention();
            default:
                // COMMENT falls through to here and throws.
                throw new RuntimeException("Campo no soportado: " + field);
        }
    }
}
