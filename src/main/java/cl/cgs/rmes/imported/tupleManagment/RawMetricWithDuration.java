package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.calculators.datagrid.DataGridContext;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clase destinada a procesar tuplas y extraer sus metricas como datos
 * principales.
 */
public class RawMetricWithDuration {

    /**
     * Número de tuplas de tipo MP
     */
    private int numbreOfMP;

    /**
     * Número de tuplas de tipo MCE
     */
    private int numbreOfMCE;

    /**
     * Número de tuplas de tipo MCM
     */
    private int numbreOfMCM;

    /**
     * Número de tuplas de tipo MCI
     */
    private int numbreOfMCI;

    /**
     * Número de tuplas de tipo DO
     */
    private int numbreOfDO;

    /**
     * Número de tuplas de tipo DONP
     */
    private int numbreOfDONP;

    /**
     * Número de tuplas de tipo PPP
     */
    private int numbreOfPPP;

    /**
     * Número de tuplas de tipo DCE
     */
    private int numbreOfDCE;

    /**
     * Número de tuplas de tipo DDL
     */
    private int numbreOfDDL;

    /**
     * Número de tuplas de tipo CP
     */
    private int numbreOfCP;

    /**
     * Número de tuplas de tipo DAAB
     */
    private int numbreOfDAAB;

    /**
     * Número de tuplas de tipo DAAR
     */
    private int numbreOfDAAR;

    /**
     * Número de tuplas de tipo MCCTRL
     */
    private int numbreOfMCCTRL;

    /**
     * Número de tuplas de tipo MCL
     */
    private int numbreOfMCL;

    /**
     * Número de tuplas de tipo MCH
     */
    private int numbreOfMCH;

    /**
     * Número de tuplas de tipo MCV
     */
    private int numbreOfMCV;

    /**
     * Número de tuplas de tipo MCR
     */
    private int numbreOfMCR;

    /**
     * Número de tuplas de tipo MCRF
     */
    private int numbreOfMCRF;

    /**
     * Número de tuplas de tipo MCG
     */
    private int numbreOfMCG;

    /**
     * Número de tuplas de tipo MCA
     */
    private int numbreOfMCA;

    /**
     * Número de tuplas de tipo MI
     */
    private int numbreOfMI;

    /**
     * Número de tuplas de tipo ODNP
     */
    private int numbreOfODNP;

    /**
     * Número de tuplas de tipo OD
     */
    private int numbreOfOD;

    /**
     * Número de tuplas de tipo SBY
     */
    private int numbreOfSBY;

    /**
     * Número de tuplas de tipo DAC
     */
    private int numbreOfDAC;

    /**
     * Número de tuplas de tipo MO
     */
    private int numbreOfMO;

    /**
     * Número de tuplas de tipo MPC
     */
    private int numbreOfMPC;

    /**
     * Número de tuplas de tipo MGP
     */
    private int numbreOfMGP;

    /**
     * Número de tuplas de tipo EFF
     */
    private int numbreOfEFF;

    /**
     * Número de tuplas de tipo ONP
     */
    private int numbreOfONP;

    /**
     * Número de tuplas de tipo DM
     */
    private int numbreOfDM;

    /**
     * Número de tuplas de tipo MCO
     */
    private int numbreOfMCO;

    /**
     * Número de tuplas de tipo RES
     */
    private int numbreOfRES;

    /**
     * Número de tuplas de tipo MPO
     */
    private int numbreOfMPO;

    /**
     * Número de tuplas totales
     */
    private int numbreOfTuples;

    /**
     * Fecha de inicio de calculo
     */
    private Date initDate;

    /**
     * Fecha de término de calculo
     */
    private Date endDate;

    /**
     * Duración de tuplas del tipo MP
     */
    private long durationOfMP;

    /**
     * Duración de tuplas del tipo MCE
     */
    private long durationOfMCE;

    /**
     * Duración de tuplas del tipo MCM
     */
    private long durationOfMCM;

    /**
     * Duración de tuplas del tipo MCI
     */
    private long durationOfMCI;

    /**
     * Duración de tuplas del tipo DO
     */
    private long durationOfDO;

    /**
     * Duración de tuplas del tipo DONP
     */
    private long durationOfDONP;

    /**
     * Duración de tuplas del tipo OD
     */
    private long durationOfOD;

    /**
     * Duración de tuplas del tipo ODNP
     */
    private long durationOfODNP;

    /**
     * Duración de tuplas del tipo PPP
     */
    private long durationOfPPP;

    /**
     * Duración de tuplas del tipo DCE
     */
    private long durationOfDCE;

    /**
     * Duración de tuplas del tipo DDL
     */
    private long durationOfDDL;

    /**
     * Duración de tuplas del tipo CP
     */
    private long durationOfCP;

    /**
     * Duración de tuplas del tipo DAAB
     */
    private long durationOfDAAB;

    /**
     * Duración de tuplas del tipo DAAR
     */
    private long durationOfDAAR;

    /**
     * Duración de tuplas del tipo MCCTRL
     */
    private long durationOfMCCTRL;

    /**
     * Duración de tuplas del tipo MCL
     */
    private long durationOfMCL;

    /**
     * Duración de tuplas del tipo MCH
     */
    private long durationOfMCH;

    /**
     * Duración de tuplas del tipo MCV
     */
    private long durationOfMCV;

    /**
     * Duración de tuplas del tipo MCR
     */
    private long durationOfMCR;

    /**
     * Duración de tuplas del tipo MCRF
     */
    private long durationOfMCRF;

    /**
     * Duración de tuplas del tipo MCG
     */
    private long durationOfMCG;

    /**
     * Duración de tuplas del tipo MCA
     */
    private long durationOfMCA;

    /**
     * Duración de tuplas del tipo MI
     */
    private long durationOfMI;

    /**
     * Duración de tuplas del tipo SBY
     */
    private long durationOfSBY;

    /**
     * Duración de tuplas del tipo DAC
     */
    private long durationOfDAC;

    /**
     * Duración de tuplas del tipo MO
     */
    private long durationOfMO;

    /**
     * Duración de tuplas del tipo MPC
     */
    private long durationOfMPC;

    /**
     * Duración de tuplas del tipo MGP
     */
    private long durationOfMGP;

    /**
     * Duración de tuplas del tipo EFF
     */
    private long durationOfEFF;

    /**
     * Duración de tuplas del tipo ONP
     */
    private long durationOfONP;

    /**
     * Duración de tuplas del tipo DM
     */
    private long durationOfDM;

    /**
     * Duración de tuplas del tipo MCO
     */
    private long durationOfMCO;

    /**
     * Duración de tuplas del tipo RES
     */
    private long durationOfRES;

    /**
     * Duración de tuplas del tipo MPO
     */
    private long durationOfMPO;

    /**
     * The constructor calls processTuples, which is final, so a subclass cannot override it and
     * run before its own fields are set.
     */
    public RawMetricWithDuration(List<Tuple> tuples, DataGridContext context) {
        processTuples(tuples, context);
    }

    /**
     * Resetea todos los valores con los que se están calculando las metricas
     */
    private void resetValues() {
        // Every per-type counter and duration, plus the total, is set back to zero. A new type
        // added to the class needs a line here as well, or its value would carry over from an
        // earlier call.
        numbreOfDO = 0;
        numbreOfDONP = 0;
        numbreOfMCE = 0;
        numbreOfMCI = 0;
        numbreOfMCM = 0;
        numbreOfMP = 0;
        numbreOfPPP = 0;
        numbreOfDCE = 0;
        numbreOfDDL = 0;
        numbreOfTuples = 0;
        numbreOfCP = 0;
        numbreOfDAAB = 0;
        numbreOfDAAR = 0;
        numbreOfMCCTRL = 0;
        numbreOfMCL = 0;
        numbreOfMCH = 0;
        numbreOfMCV = 0;
        numbreOfMCR = 0;
        numbreOfMCRF = 0;
        numbreOfMCG = 0;
        numbreOfMCA = 0;
        numbreOfMI = 0;
        numbreOfODNP = 0;
        numbreOfOD = 0;
        numbreOfSBY = 0;
        numbreOfDAC = 0;
        numbreOfMO = 0;
        numbreOfMPC = 0;
        numbreOfMGP = 0;
        numbreOfEFF = 0;
        numbreOfONP = 0;
        numbreOfDM = 0;
        numbreOfMCO = 0;
        numbreOfRES = 0;
        numbreOfMPO = 0;
        durationOfDO = 0L;
        durationOfDONP = 0L;
        durationOfMCE = 0L;
        durationOfMCI = 0L;
        durationOfMCM = 0L;
        durationOfMP = 0L;
        durationOfOD = 0L;
        durationOfODNP = 0L;
        durationOfPPP = 0L;
        durationOfDCE = 0L;
        durationOfDDL = 0L;
        durationOfCP = 0L;
        durationOfDAAB = 0L;
        durationOfDAAR = 0L;
        durationOfMCCTRL = 0L;
        durationOfMCL = 0L;
        durationOfMCH = 0L;
        durationOfMCV = 0L;
        durationOfMCR = 0L;
        durationOfMCRF = 0L;
        durationOfMCG = 0L;
        durationOfMCA = 0L;
        durationOfMI = 0L;
        durationOfSBY = 0L;
        durationOfDAC = 0L;
        durationOfMO = 0L;
        durationOfMPC = 0L;
        durationOfMGP = 0L;
        durationOfEFF = 0L;
        durationOfONP = 0L;
        durationOfDM = 0L;
        durationOfMCO = 0L;
        durationOfRES = 0L;
        durationOfMPO = 0L;
    }

    /**
     * Procesa las tuplas aplicando el filtro del contexto
     *
     * @param tuples  tuplas que se desean evaluar
     * @param context contexto con el que se desea procesar
     */
    public final void processTuples(List<Tuple> tuples, DataGridContext context) {
        // Counters must be zeroed first because this method is public and may run again on the
        // same instance. Without the reset, a second call would add to the totals from the
        // previous list. The dates are not reset here because the next two lines always overwrite
        // them.
        resetValues();
        // Both dates come from the unfiltered list: the first tuple's start and the last tuple's
        // end. They do not depend on the context filter, and they assume the caller passes the
        // tuples in chronological order.
        this.initDate = getInitDateForData(tuples);
        this.endDate = getEndDateForData(tuples);
        // The list must not be null. The date helpers above accept null, but this loop would throw
        // NullPointerException on it. An empty list leaves every counter at zero and both dates
        // null.
        for (Tuple iit : tuples) {
            // With no context, every tuple counts. The filter only applies when a context is
            // supplied.
            boolean ttSelected = true;
            if (context != null) {
                // The selection map from the context must hold an entry for the mes type of every
                // tuple in the list. The value is cast to Boolean and unboxed, so a missing key or
                // a null value throws NullPointerException and aborts the whole pass.
                ttSelected = context.getMttSelected().get(iit.getTupleType().getMesTupleType());
            }
            if (ttSelected) {
                // This counts every selected tuple before its type is known. A tuple that matches
                // none of the predicates below still raises the total but no per-type counter, so
                // the total can exceed the sum of the per-type counts.
                numbreOfTuples++;
                // The type checks form a first-match chain. Each tuple is added to exactly one
                // bucket, the first whose predicate returns true. If two predicates can both hold
                // for one type, moving a block changes which counter receives the tuple.
                if (iit.getTupleType().isMPO()) {
                    numbreOfMPO++;
                    // Durations are summed as long in whatever unit getDuration returns.
                    // getMetricMap converts them with getMillsToHours, so these sums are expected
                    // to be in milliseconds.
                    durationOfMPO = durationOfMPO + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isRES()) {
                    numbreOfRES++;
                    durationOfRES = durationOfRES + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMCO()) {
                    numbreOfMCO++;
                    durationOfMCO = durationOfMCO + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isDM()) {
                    numbreOfDM++;
                    durationOfDM = durationOfDM + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isONP()) {
                    numbreOfONP++;
                    durationOfONP = durationOfONP + iit.getDuration();
                    continue;
                }
                if (TupleType.EFF.equals(iit.getTupleType())) {
                    numbreOfEFF++;
                    durationOfEFF = durationOfEFF + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMGP()) {
                    numbreOfMGP++;
                    durationOfMGP = durationOfMGP + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMPC()) {
                    numbreOfMPC++;
                    durationOfMPC = durationOfMPC + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMO()) {
                    numbreOfMO++;
                    durationOfMO = durationOfMO + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isDAC()) {
                    numbreOfDAC++;
                    durationOfDAC = durationOfDAC + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isSBY()) {
                    numbreOfSBY++;
                    durationOfSBY = durationOfSBY + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isOD()) {
                    numbreOfOD++;
                    durationOfOD = durationOfOD + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isODNP()) {
                    numbreOfODNP++;
                    durationOfODNP = durationOfODNP + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMI()) {
                    numbreOfMI++;
                    durationOfMI = durationOfMI + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMCA()) {
                    numbreOfMCA++;
                    durationOfMCA = durationOfMCA + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMCG()) {
                    numbreOfMCG++;
                    durationOfMCG = durationOfMCG + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMCRF()) {
                    numbreOfMCRF++;
                    durationOfMCRF = durationOfMCRF + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMCR()) {
                    numbreOfMCR++;
                    durationOfMCR = durationOfMCR + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMCV()) {
                    numbreOfMCV++;
                    durationOfMCV = durationOfMCV + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMCH()) {
                    numbreOfMCH++;
                    durationOfMCH = durationOfMCH + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMCL()) {
                    numbreOfMCL++;
                    durationOfMCL = durationOfMCL + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMCCTRL()) {
                    numbreOfMCCTRL++;
                    durationOfMCCTRL = durationOfMCCTRL + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isDAAR()) {
                    numbreOfDAAR++;
                    durationOfDAAR = durationOfDAAR + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isCP()) {
                    numbreOfCP++;
                    durationOfCP = durationOfCP + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isDAAB()) {
                    numbreOfDAAB++;
                    durationOfDAAB = durationOfDAAB + iit.getDuration();
                    continue;
                }
                // From here on the predicates use mixed-case names (isMce, isMci, isMcm, isMp,
                // isDo, isDonp). They feed the MCE, MCI, MCM, MP, DO and DONP counters,
                // respectively.
                if (iit.getTupleType().isMce()) {
                    numbreOfMCE++;
                    durationOfMCE = durationOfMCE + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMci()) {
                    numbreOfMCI++;
                    durationOfMCI = durationOfMCI + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMcm()) {
                    numbreOfMCM++;
                    durationOfMCM = durationOfMCM + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isMp()) {
                    numbreOfMP++;
                    durationOfMP = durationOfMP + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isDo()) {
                    numbreOfDO++;
                    durationOfDO = durationOfDO + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isDonp()) {
                    numbreOfDONP++;
                    durationOfDONP = durationOfDONP + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isPPP()) {
                    numbreOfPPP++;
                    durationOfPPP = durationOfPPP + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isDCE()) {
                    numbreOfDCE++;
                    durationOfDCE = durationOfDCE + iit.getDuration();
                    continue;
                }
                if (iit.getTupleType().isDDL()) {
                    numbreOfDDL++;
                    // This is the last link of the chain, so it needs no continue. A tuple that
                    // reaches here without matching is only counted in the total.
                    durationOfDDL = durationOfDDL + iit.getDuration();
                }
            }
        }
    }

    /**
     * Retorna un mapa con la descripción y duración en horas de cada tipo de
     * tupla presente, asociada a su cantidad
     *
     * @return mapa de metricas
     */
    public Map<String, Integer> getMetricMap() {
        // Only types with a count above zero get an entry, so an empty or fully filtered list
        // yields an empty map. The map is a HashMap, so iteration order does not follow the order
        // of these blocks.
        Map<String, Integer> map = new HashMap<>();
        if (numbreOfMPO > 0) {
            // The key embeds the accumulated duration in hours, formatted with two decimals. For
            // example, a conversion result of 1.5 would be shown with two decimal places inside
            // "(… [horas])". The value stored is the tuple count, not the duration.
            double durationInHours = DurationUtil.getMillsToHours(durationOfMPO);
            String duration = RmesNumberFormat.format(2, durationInHours);
            // Keys are built from the type description plus the formatted hours. If two types
            // shared a description and an hour figure, the later put would replace the earlier
            // count.
            map.put(getName(TupleType.MPO) + " (" + duration + " [horas])", numbreOfMPO);
        }
        if (numbreOfRES > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfRES);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.RES) + " (" + duration + " [horas])", numbreOfRES);
        }
        if (numbreOfMCO > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCO);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCO) + " (" + duration + " [horas])", numbreOfMCO);
        }
        if (numbreOfDM > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfDM);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.DM) + " (" + duration + " [horas])", numbreOfDM);
        }
        if (numbreOfONP > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfONP);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.ONP) + " (" + duration + " [horas])", numbreOfONP);
        }
        if (numbreOfEFF > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfEFF);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.EFF) + " (" + duration + " [horas])", numbreOfEFF);
        }
        if (numbreOfMGP > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMGP);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MGP) + " (" + duration + " [horas])", numbreOfMGP);
        }
        if (numbreOfMPC > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMPC);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MPC) + " (" + duration + " [horas])", numbreOfMPC);
        }
        if (numbreOfMO > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMO);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MO) + " (" + duration + " [horas])", numbreOfMO);
        }
        if (numbreOfDAC > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfDAC);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.DAC) + " (" + duration + " [horas])", numbreOfDAC);
        }
        if (numbreOfSBY > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfSBY);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.SBY) + " (" + duration + " [horas])", numbreOfSBY);
        }
        if (numbreOfOD > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfOD);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.OD) + " (" + duration + " [horas])", numbreOfOD);
        }
        if (numbreOfODNP > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfODNP);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.ODNP) + " (" + duration + " [horas])", numbreOfODNP);
        }
        if (numbreOfDAAR > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfDAAR);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.DAAR) + " (" + duration + " [horas])", numbreOfDAAR);
        }
        if (numbreOfDAAB > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfDAAB);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.DAAB) + " (" + duration + " [horas])", numbreOfDAAB);
        }
        if (numbreOfMI > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMI);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MI) + " (" + duration + " [horas])", numbreOfMI);
        }
        if (numbreOfCP > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfCP);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.CP) + " (" + duration + " [horas])", numbreOfCP);
        }
        if (numbreOfMCA > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCA);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCA) + " (" + duration + " [horas])", numbreOfMCA);
        }
        if (numbreOfMCG > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCG);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCG) + " (" + duration + " [horas])", numbreOfMCG);
        }
        if (numbreOfMCRF > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCRF);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCRF) + " (" + duration + " [horas])", numbreOfMCRF);
        }
        if (numbreOfMCR > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCR);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCR) + " (" + duration + " [horas])", numbreOfMCR);
        }
        if (numbreOfMCV > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCV);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCV) + " (" + duration + " [horas])", numbreOfMCV);
        }
        if (numbreOfMCH > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCH);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCH) + " (" + duration + " [horas])", numbreOfMCH);
        }
        if (numbreOfMCL > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCL);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCL) + " (" + duration + " [horas])", numbreOfMCL);
        }
        if (numbreOfMCCTRL > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCCTRL);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCCTRL) + " (" + duration + " [horas])", numbreOfMCCTRL);
        }
        if (numbreOfDO > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfDO);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.DO) + " (" + duration + " [horas])", numbreOfDO);
        }
        if (numbreOfDONP > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfDONP);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.DONP) + " (" + duration + " [horas])", numbreOfDONP);
        }
        if (numbreOfMCE > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCE);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCE) + " (" + duration + " [horas])", numbreOfMCE);
        }
        if (numbreOfMCI > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCI);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCI) + " (" + duration + " [horas])", numbreOfMCI);
        }
        if (numbreOfMCM > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMCM);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MCM) + " (" + duration + " [horas])", numbreOfMCM);
        }
        if (numbreOfMP > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfMP);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.MP) + " (" + duration + " [horas])", numbreOfMP);
        }
        if (numbreOfPPP > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfPPP);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.PPP) + " (" + duration + " [horas])", numbreOfPPP);
        }
        if (numbreOfDCE > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfDCE);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.DCE) + " (" + duration + " [horas])", numbreOfDCE);
        }
        if (numbreOfDDL > 0) {
            double durationInHours = DurationUtil.getMillsToHours(durationOfDDL);
            String duration = RmesNumberFormat.format(2, durationInHours);
            map.put(getName(TupleType.DDL) + " (" + duration + " [horas])", numbreOfDDL);
        }
        return map;
    }

    /**
     * Retorna el nombre asociado al tipo de tupla
     *
     * @param tt tipo de tupla que se busca convertir su nombre
     * @return nombre asociado
     */
    private String getName(TupleType tt) {
        // The display name is looked up by the mes tuple type code, the same code used as the key
        // of the context selection map.
        return Keys.getTypeDesc(tt.getMesTupleType());
    }

    /**
     * Retorna la fecha de inicio del calculo, basado en las tuplas entregadas
     *
     * @return fecha de inicio
     */
    public Date getInitDate() {
        // This is null when the last processed list was empty. It reflects the first tuple of the
        // list regardless of the filter.
        return this.initDate;
    }

    /**
     * Retorna la fecha de término del calculo, basado en las tuplas entregadas
     *
     * @return fecha de término
     */
    public Date getEndDate() {
        // This is null when the last processed list was empty. It reflects the last tuple of the
        // list regardless of the filter, which may come before the start date if the list is not
        // ordered.
        return this.endDate;
    }

    /**
     * Retorna el número total de tuplas
     *
     * @return número total de tuplas
     */
    public int getTuplesNumber() {
        // This is the count of tuples that passed the context filter, whether or not they matched
        // a type. It is zero after processing an empty list.
        return this.numbreOfTuples;
    }

    /**
     * Retorna la duración total de las tuplas procesadas
     *
     * @return duración total de las tuplas
     */
    public long getTuplesDuration() {
        // This is the sum of every per-type duration, so it covers only tuples that passed the
        // context filter and matched a type predicate. Selected tuples that matched none of the
        // predicates are counted in getTuplesNumber but add nothing here. The result is in the
        // same unit as getDuration.
        return durationOfCP + durationOfDAAB + durationOfDAAR + durationOfDAC + durationOfDCE +
            durationOfDDL + durationOfDM + durationOfDO + durationOfDONP + durationOfEFF + durationOfMCA +
            durationOfMCCTRL + durationOfMCE + durationOfMCG + durationOfMCH + durationOfMCI + durationOfMCL +
            durationOfMCM + durationOfMCO + durationOfMCR + durationOfMCRF + durationOfMCV + durationOfMGP + durationOfMI +
            durationOfMO + durationOfMP + durationOfMPC + durationOfOD + durationOfODNP + durationOfONP + durationOfPPP +
            durationOfRES + durationOfSBY + durationOfMPO;
    }

    /**
     * Retorna la fecha/tiempo de inicio de la primera tupla del grupo
     *
     * @param tuples grupo de tuplas que se desean evaluar
     * @return fecha de inicio de la primera tupla, o null si no hay tuplas
     */
    private Date getInitDateForData(List<Tuple> tuples) {
        // Null and empty lists both give null, so callers of getInitDate must handle a missing
        // date.
        if (tuples != null && !tuples.isEmpty()) {
            // The first element is taken as the earliest, so the list order decides the reported
            // start.
            Tuple iit = tuples.get(0);
            return iit.getFromAsDate();
        }
        return null;
    }

    /**
     * Retorna la fecha/tiempo de término de la última tupla del grupo
     *
     * @param tuples grupo de tuplas que se desean evaluar
     * @return fecha de término de la última tupla, o null si no hay tuplas
     */
    private Date getEndDateForData(List<Tuple> tuples) {
        // Null and empty lists both give null, matching getInitDateForData.
        if (tuples != null && !tuples.isEmpty()) {
            // The last element is taken as the latest. For a single-tuple list this is the same
            // tuple used for the start date.
            Tuple iit = tuples.get(tuples.size() - 1);
            return iit.getToAsDate();
        }
        return null;
    }

}
