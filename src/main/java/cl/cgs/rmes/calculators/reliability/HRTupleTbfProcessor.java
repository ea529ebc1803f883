package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.util.ArrayList;
import java.util.List;

/**
 * Procesamiento de TBFs para obtencion de tiempos entre fallas desde tuplas.
 *
 */
public class HRTupleTbfProcessor {

    /**
     * Multiplicado por TBF para ajustar la duracion de la ocurrencia debido a
     * que hay equipos que no estan operando todas las horas del ano.
     */
    private static double RATIO = Configuration.getInstance().getAnnualOpHours() / (365 * 24);
    /**
     * One second expressed in hours, 1/3600, about 0.000278.
     */
    private static final double ONE_SECOND = 1D / (60 * 60);

    /**
     * Procesa lista de tuplas para generar lista de TBFs que contiene falla.
     *
     * Para que exista un TBF, debe estar contenida al menos una falla de tipo
     * MP o MC.
     *
     * Se eliminan los TBF que contiene menos de 1 segundo.
     *
     * Se multiplican los TBF por un porcentaje definido, relativo a la
     * confiabilidad del subsistema con horas operativas del equipo.
     *
     * @param tuples tuplas para el calculo de TBFs
     * @return lista de TbfData
     */
    public static List<TbfData> getTbfList(List<HRTuple> tuples) {
        List<TbfData> tbfList = new ArrayList<>();

        //buena practica
        if (tuples == null || tuples.isEmpty()) {
            return tbfList;
        }

        // A single tuple has no gap after it, so no TBF can exist.
        int n = tuples.size();

        //tuplas no suficientes
        if (n == 1) {
            return tbfList;
        }

        //obtener primera tupla MP o MC 
        int indexFirst = -1;
        // Counting starts at the first MP or MC tuple, because earlier tuples have no preceding
        // failure to measure from.
        for (int i = 0; i < n; i++) {
            HRTuple t = tuples.get(i);
            if (t.isMc() || t.isMp()) {
                indexFirst = i;
                break;
            }
        }

        //no existe tupla MP o MC, o esta es la ultima
        if (indexFirst == -1 || indexFirst == n - 1) {
            return tbfList;
        }

        //iterar desde primer TBF
        double tbf = 0;
        HRTuple t1 = tuples.get(indexFirst);
        // Gaps between consecutive tuples are summed until the next MP or MC tuple, which also
        // bridges intermediate tuples of other types. Each gap is scaled by RATIO. Example: 6570
        // annual operating hours gives 6570/8760 = 0.75, so a 10 h gap counts as 7.5 h.
        for (int i = indexFirst + 1; i < n; i++) {
            HRTuple t2 = tuples.get(i);

            //hr
            double tbx = DurationUtil.secsToHours(t2.getFrom() - t1.getTo());

            //validar
            if (tbx < 0) {
                // Overlapping tuples (t1 ending after t2 starts) throw, and the message gives both
                // formatted times.
                String t1To = DateFormatRmes.getInstance().format(RmesDateManager.toDate(t1.getTo()));
                String t2From = DateFormatRmes.getInstance().format(RmesDateManager.toDate(t2.getFrom()));
                throw new RuntimeException("En lista de detenciones se detecto 't1.to > t2.from', "
                        + "lo cual genera tbx negativo; t1.to='" + t1To + "', t2.from='" + t2From + "'");
            }

            //ajustar tbx a disponibilidad anual
            tbf += (tbx * RATIO);

            //nuevo tbf uptime (este tbf va a ser el ultimo)
            if (t2.isMc() || t2.isMp()) {
                //agregar si tbf valido (mayor a un segundo)
                if (tbf > ONE_SECOND) {
                    // The flag is true when the ending failure is MC and false when it is MP. A
                    // TBF of one second or less is dropped, but the sum is still reset.
                    tbfList.add(new TbfData(tbf, t2.isMc()));
                }
                //reiniciar
                tbf = 0;
            }

            //siguiente
            t1 = t2;
        }

        return tbfList;
    }

    /**
     * Procesa lista de tuplas para generar lista de TBFs que contiene falla. Se
     * multiplican los TBF por un porcentaje definido, relativo a la
     * confiabilidad del subsistema con horas operativas del equipo.
     *
     * @param hrTuples tuplas para el calculo de TBFs
     * @param conf Configuracion que lee las horas anuales
     * @return lista de TbfData
     */
    public static List<TbfData> getTbfList(List<HRTuple> hrTuples, Configuration conf) {
        /**
         * Multiplicado por TBF para ajustar la duracion de la ocurrencia debido
         * a que hay equipos que no estan operando todas las horas del ano.
         */
        RATIO = conf.getAnnualOpHours() / (365 * 24);
        // This overwrites the static RATIO shared by all callers, so later calls to the
        // one-argument method also use this configuration's ratio.
        return getTbfList(hrTuples);
    }
}
