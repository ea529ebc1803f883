/*
 * Wraps a FailureModesCalculator in an indeterminate task, so the Pareto tallies are computed
 * inside run and read back afterwards through delegating getters. Each constructor builds the
 * calculator from its arguments. The getters return null until run has finished.
 */
package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class FailureModesCalculateTask extends IndeterminateMesTask {

    private FailureModesCalculator calculator;

    public FailureModesCalculateTask(List<Subsystem> listSs, Date from, Date to, Chain chain, Set<TupleType> selectedTts) {
        calculator = new FailureModesCalculator(listSs, from, to, chain, selectedTts);
        calculator.initFilters();
    }

    public FailureModesCalculateTask(List<Subsystem> eqList, Date from, Date to, Chain chain, Set<TupleType> selectedTts, List<Tuple> selectedTuples) {
        calculator = new FailureModesCalculator(eqList, from, to, chain, selectedTts, selectedTuples);
        calculator.initFilters();
    }

    /**
     * Builds a calculator limited to one failure mode id; initFilters is not called, so
     * selectedTts must be non-null before run.
     */
    public FailureModesCalculateTask(List<Subsystem> eqList, Date from, Date to, Chain chain, Set<TupleType> selectedTts, List<Tuple> selectedTuples, String failureModeId) {
        calculator = new FailureModesCalculator(eqList, from, to, chain, selectedTts, selectedTuples, failureModeId);
    }

    public FailureModesCalculator getCalculator() {
        return calculator;
    }

    @Override
    public void run() {
        // Fills the three Pareto lists of the calculator, doing all subsystem and tuple work on
        // the thread that runs the task.
        calculator.calculate();
    }

    public Set<TupleType> getSelectedTts() {
        return calculator.getSelectedTts();
    }

    public List<FmParetoData> getCauseParetoDataList() {
        return calculator.getCauseParetoDataList();
    }

    public List<FmParetoData> getSymptomParetoDataList() {
        return calculator.getSymptomParetoDataList();
    }

    public List<FmParetoData> getFmParetoDataList() {
        return calculator.getFmParetoDataList();
    }
}
