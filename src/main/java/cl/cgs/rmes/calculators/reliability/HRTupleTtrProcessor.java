package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.utilities.DurationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Procesamiento de TTRs para obtencion de tiempos de reparacion desde tuplas.
 *
 */
public class HRTupleTtrProcessor {

    private static final double ONE_SECOND = 1D / (60 * 60);

    /**
     * Procesa lista de tuplas para generar lista de TTRs.
     *
     * Para que exista un TTR, debe ser de tipo MC.
     *
     * Se eliminan los TTR que contiene menos de 1 segundo.
     *
     * @param tuples tuplas para el calculo de TTRs
     * @return lista de TtrData
     */
    public static List<TtrData> getTtrList(List<HRTuple> tuples) {
        List<TtrData> list = new ArrayList<>();

        //buena practica
        if (tuples == null || tuples.isEmpty()) {
            return list;
        }
        int n = tuples.size();

        // Every MC tuple yields its own repair time, to minus from in hours, independent of order.
        // Times of one second or less are dropped.
        for (int i = 0; i < n; i++) {
            HRTuple actual = tuples.get(i);
            if (actual.getFailureType().isMc()) {
                double ttr = DurationUtil.secsToHours(actual.getTo() - actual.getFrom());
                if (ttr > ONE_SECOND) {
                    list.add(new TtrData(ttr));
                }
            }
        }

        return list;
    }
}
