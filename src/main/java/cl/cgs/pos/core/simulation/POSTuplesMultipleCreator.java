package cl.cgs.pos.core.simulation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSMultipleSimulationModel;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.date.DateUtilities;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Se encarga de generar un conjunto de tuplas para un modelo de simulación multiple
 * 
 *
 */
public class POSTuplesMultipleCreator {

    /**
     * Caps how many times tbf or ttr may be clamped up to one second in one create call; the next
     * clamp past this count throws a POSException naming the node.
     */
    private static final int TOLERANCE_COUNT = 1000;

    /**
     * Cantidad de tbfs menores a un segundo
     */
    private static int countInvalidTbf = 0;

    /**
     * Cantidad de ttrs menores a un segundo
     */
    private static int countInvalidTtr = 0;

    //~--- constructors -------------------------------------------------------

    public POSTuplesMultipleCreator() {
        super();
    }

    //~--- methods ------------------------------------------------------------

    /**
     * Crea a partir del modelo de un nodo una serie de tuplas para un intervalo
     * 
     * @param interval intervalo para el cual se crearán las tuplas
     * @param simulable nodo simulable sobre el cual se obtendrá el modelo
     * @param input entrada de simulación de la cual se obtiene el generador de números aleatorios
     * @return lista de tuplas generadas
     * 
     * 
     */
    public static List<Tuple> create(final IInterval interval, final IPOSSimulable simulable,
                                     final IPOSSimulationInput input) {

        Random random = input.getRandom();

        return create(interval, simulable, random);
    }

    /**
     * Crea a partir del modelo de un nodo una serie de tuplas para un intervalo
     * 
     * @param interval intervalo para el cual se crearán las tuplas
     * @param simulable nodo simulable sobre el cual se obtendrá el modelo
     * @param r generador de números aleatorios
     * @return lista de tuplas generadas
     * 
     * 
     */
    public static List<Tuple> create(final IInterval interval, final IPOSSimulable simulable, Random r) {

        List<Tuple> tuples = new ArrayList<>();
        // This calendar is set but never read; the loop below advances its own calendar.
        Calendar    c      = Calendar.getInstance();

        c.setTime(interval.getFromAsDate());

        POSMultipleSimulationModel multipleModel = simulable.getSimulationModel().getMultipleSimulationModel();
        POSTupleType[]             values        = POSTupleType.values();
        // One point per POSTupleType, indexed by ordinal, so a roulette index selects the matching
        // tbf and ttr distributions directly.
        POSMultipleSimulationPoint[] points      = new POSMultipleSimulationPoint[values.length];

        for (int i = 0; i < values.length; i++) {

            // Assumes POSTupleType.get(i) returns the type whose position in values() is i,
            // otherwise points and the roulette index would disagree.
            POSTupleType          type    = POSTupleType.get(i);
            IContinuousDistribution tbfDist = multipleModel.getContainer(POSVar.TBF, type).getSelectedDistribution();
            IContinuousDistribution ttrDist = multipleModel.getContainer(POSVar.TTR, type).getSelectedDistribution();

            points[i] = new POSMultipleSimulationPoint(type, tbfDist, ttrDist);
        }

        Tuple     beforeTuple = null;
        POSRoulette roulette    = multipleModel.getRoulette();

        // Reset per call so the tolerance applies to a single generation run and not to earlier
        // runs.
        countInvalidTbf = 0;
        countInvalidTtr = 0;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(interval.getFromAsDate());

        // Each pass moves the calendar forward by tbf plus ttr, at least two seconds after
        // clamping, so the loop ends; the last tuple may begin or end after the interval's end.
        while (calendar.getTime().before(interval.getToAsDate())) {

            // The roulette index is used both as an ordinal of POSTupleType and as an index into
            // points, so the roulette must have exactly as many slots as POSTupleType has values.
            int     ttIndex = roulette.getRandomIndex(r);
            TupleType tt      = POSTupleType.values()[ttIndex].toTupleType();

            // Obtengo el punto correspondiente para el ttIndex dado por la ruleta
            POSMultipleSimulationPoint point = points[ttIndex];

            // Obtengo las distribuciones de ese punto
            IContinuousDistribution tbfDist = point.getTbfDist();
            IContinuousDistribution ttrDist = point.getTtrDist();

            // Genero los tbfs y ttrs
            // Se asegura que los ttrs sean >= 0
            double tbf = tbfDist.getRandomValue(r);
            // A negative tbf is not redrawn here; createTuple clamps it to one second instead.
            double ttr = ttrDist.getRandomValue(r);

            // Redraws until ttr is non-negative; a distribution that only yields negative values
            // never leaves this loop.
            while (ttr < 0) {

                ttr = ttrDist.getRandomValue(r);
            }

            Tuple tuple;

            try {

                tuple = createTuple(calendar, simulable, tbf, ttr, tt, beforeTuple);

            } catch (POSException ex) {

                // Wrapped as unchecked because this overload does not declare POSException, unlike
                // the simple creator's.
                throw new RuntimeException("Error", ex);
            }

            tuples.add(tuple);
            beforeTuple = tuple;
        }

        return tuples;
    }

    private static Tuple createTuple(final Calendar calendar, final IPOSSimulable node, double tbf, double ttr,
                                     final TupleType tt, final Tuple beforeTuple) throws POSException {

        // Un segundo expresado en horas
        if (tbf < 0.00027777778) {

            tbf = 0.00027777778;

            countInvalidTbf++;

            if (countInvalidTbf > TOLERANCE_COUNT) {

                throw new POSException(POSKey.Error_en_la_generacion_de_detenciones + "\n"
                                       + POSKey.La_cantidad_de_TBFs_menores_a_1_segundo_supera_la_tolerancia + "\n"
                                       + POSKey.Considere_modificar_los_parametros_para + ": "
                                       + node.getName());
            }
        }

        if (ttr < 0.00027777778) {

            ttr = 0.00027777778;

            countInvalidTtr++;

            if (countInvalidTtr > TOLERANCE_COUNT) {

                throw new POSException(POSKey.Error_en_la_generacion_de_detenciones + "\n"
                                       + POSKey.La_cantidad_de_TTRs_menores_a_1_segundo_supera_la_tolerancia + "\n"
                                       + POSKey.Considere_modificar_los_parametros_para + ": "
                                       + node.getName());
            }
        }

        // Tiempo hasta la falla
        DateUtilities.addTimeToCalendar(calendar, tbf);

        Date beginDate = calendar.getTime();

        // Tiempo cuando vuelve a operar
        DateUtilities.addTimeToCalendar(calendar, ttr);

        Date endDate = calendar.getTime();
        Tuple tuple   = TupleFactory.create(beginDate, endDate, tt);

        tuple.setNickTuple(node.getNick());

        // Tuples are built back to back on one calendar, so an earlier end than the previous start
        // can only come from the clock itself shifting, such as a daylight saving change.
        if ((beforeTuple != null) && (beforeTuple.getTo() > tuple.getFrom())) {

            String msg = POSKey.Error_en_la_generacion_de_detenciones + "\n"
                         + POSKey.Es_probable_que_el_cambio_automatico_de_hora_de_su_sistema_este_activado + "\n"
                         + POSKey.Desactivelo_y_reinicie_la_aplicacion + "\n"
                         + POSKey.Si_el_error_persiste_consulte_a_soporte;

            throw new POSException(msg);
        }

        return tuple;
    }
}
