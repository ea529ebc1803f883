/*
 * Reads five required inputs from a parameter map and runs the failure-mode calculation task once.
 * It then returns the task's three Pareto lists (symptoms, failure modes and causes) under fixed
 * output keys. Call the constructor, then process, then getResult. getResult before process
 * returns a map whose three values are null. The task runs on the calling thread, so process
 * blocks until the calculation ends.
 */
package cl.cgs.failuremode.ide.service;

import cl.cgs.rmes.calculators.failuremodes.FailureModesCalculateTask;
import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FailureModeCalcFmService {
    private final List<Subsystem> eqList;
    private final Date from;
    private final Date to;
    private final Chain chain;
    private final Set<TupleType> selectedTts;
    private List<FmParetoData> siList;
    private List<FmParetoData> moList;
    private List<FmParetoData> caLIst;

    public FailureModeCalcFmService(Map<String, Object> params) {
        final Object sslistObj, fromObj, toObj, chObj, tpObj;

        sslistObj = params.get("srv_calc_fm_in_sslist");
        fromObj = params.get("srv_calc_fm_in_from");
        toObj = params.get("srv_calc_fm_in_to");
        chObj = params.get("srv_calc_fm_in_chain");
        tpObj = params.get("srv_calc_fm_in_tuplestipes");

        // Checks run in this order, so only the first missing key is reported; the 'chain' key is
        // reported as 'ws'.
        throwRTE(sslistObj == null, "parametro 'sslist' nulo");
        throwRTE(fromObj == null, "parametro 'from' nulo");
        throwRTE(toObj == null, "parametro 'to' nulo");
        throwRTE(chObj == null, "parametro 'ws' nulo");
        throwRTE(tpObj == null, "parametro 'tupletypes' nulo");

        // Unchecked casts: a Date or Chain of the wrong type fails here with ClassCastException,
        // but wrong element types in the list or set only fail later, when used.
        eqList = (List<Subsystem>) sslistObj;
        from = (Date) fromObj;
        to = (Date) toObj;
        chain = (Chain) chObj;
        selectedTts = (Set<TupleType>) tpObj;
    }

    public void process() {
        FailureModesCalculateTask task = new FailureModesCalculateTask(eqList, from, to, chain, selectedTts);
        task.run();
        // Lists are read only after run returns, so they hold the finished results.
        siList = task.getSymptomParetoDataList();
        moList = task.getFmParetoDataList();
        caLIst = task.getCauseParetoDataList();
    }

    public Map<String, Object> getResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("srv_calc_fm_out_silist", siList);
        map.put("srv_calc_fm_out_molist", moList);
        map.put("srv_calc_fm_out_calist", caLIst);
        return map;
    }

    /**
     * Throws a RuntimeException carrying msg when cond is true, so each check above is one line.
     */
    private void throwRTE(boolean cond, String msg) {
        if (cond) {
            throw new RuntimeException(msg);
        }
    }
}
