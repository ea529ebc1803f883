package cl.cgs.pos.core.simulation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSSimpleSimulationModel;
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
 * Se encarga de generar una serie de tuplas para un modelo de simulación simple
 * 
 *
 */
public class POSTuplesSimpleCreator {

    /**
     * Caps how many tbf or ttr values may be clamped up to one second in one create call;
     * exceeding it throws a POSException naming the node.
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

    public POSTuplesSimpleCreator() {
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
     * @throws cl.cgs.pos.core.exception.POSException si la cantidad de tbfs o ttrs inválidos supera la tolerancia
     * 
     * 
     */
    public static List<Tuple> create(final IInterval interval, final IPOSSimulable simulable,
                                     final IPOSSimulationInput input) throws POSException {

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
     * @throws cl.cgs.pos.core.exception.POSException si la cantidad de tbfs o ttrs inválidos supera la tolerancia
     * 
     * 
     */
    public static List<Tuple> create(final IInterval interval, final IPOSSimulable simulable, Random r) throws POSException {

        List<Tuple> tuples  = new ArrayList<>();
        Calendar    calendar = Calendar.getInstance();

        calendar.setTime(interval.getFromAsDate());

        POSSimpleSimulationModel simpleModel = simulable.getSimulationModel().getSimpleSimulationModel();
        IContinuousDistribution    tbfDist     = simpleModel.getContainer(
                                                     POSVar.TBF).getSelectedDistribution();
        IContinuousDistribution    ttrDist     = simpleModel.getContainer(
                                                     POSVar.TTR).getSelectedDistribution();
        POSRoulette          roulette    = simpleModel.getRoulette();
        Tuple                beforeTuple;

        countInvalidTbf = 0;
        countInvalidTtr = 0;
        beforeTuple      = null;

        // Each pass advances the calendar by tbf plus ttr, at least two seconds after clamping, so
        // the loop ends; the last tuple may extend past the interval end.
        while (calendar.getTime().before(interval.getToAsDate())) {

            // A negative tbf is not redrawn; createTuple clamps it to one second.
            double tbf = tbfDist.getRandomValue(r);

            // Los ttrs deben ser >= 0
            double ttr = ttrDist.getRandomValue(r);

            // Redraws until ttr is non-negative; a distribution that never yields a non-negative
            // value keeps this loop running forever.
            while (ttr < 0) {

                ttr = ttrDist.getRandomValue(r);
            }

            // Obtengo el índice
            int ttIndex = roulette.getRandomIndex(r);

            // Obtengo el tipo de tupla asociado a ese indice
            TupleType tt = POSTupleType.translate(ttIndex);

            // Crea la tupla con los datos anteriores
            Tuple tuple = createTuple(calendar, simulable, tbf, ttr, tt, beforeTuple);

            // Se agrega a la lista de tuplas y se actualiza la ultima
            tuples.add(tuple);
            beforeTuple = tuple;
        }

        return tuples;
    }

    /**
     * Crea una tupla en un instante de simulación
     * 
     * @param calendar instante en el cual se añade falla
     * @param node nodo sobre el cual se añade la falla
     * @param tbf tiempo entre fallas (hours)
     * @param ttr tiempo para reparar (hours)
     * @param tt tipo de la tupla
     * @param beforeTuple tupla generada anteriormente, o null
     * @return tupla generada
     * @throws cl.cgs.pos.core.exception.POSException si la cantidad de tbfs o ttrs inválidos supera la tolerancia
     */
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

        // Consecutive tuples share one calendar, so an earlier end than the previous start can
        // only come from a clock shift such as daylight saving.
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
