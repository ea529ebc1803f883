package cl.cgs.rmes.calculators.histcosts;

import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCMetricData;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Costs of one subsystem in one interval, taken from the fail cost calculation of that interval:
 * the opportunity cost (FCDataInterface.getGlobal), the maintenance cost (own, or the children's
 * sum) and the time lost by each operative type.
 */
public class CostsData {

    /**
     * May be null. Every value derived from a null fcData or a missing metric is 0, except
     * operativity, which is 1.
     */
    private final FCDataInterface fcData;
    private final MaintenanceCostData maintenanceCostData;
    private final MaintenanceCostData maintenanceCostDataOwn;
    private final FailCostData failCostData;

    public CostsData(FCDataInterface fcData) {
        this.fcData = fcData;
        FCMetricData metric = fcData != null ? fcData.getMetricData() : null;
        this.maintenanceCostData = new MaintenanceCostData(metric != null ? metric.getMaintenanceCost() : 0d);
        this.maintenanceCostDataOwn = new MaintenanceCostData(metric != null ? metric.getMaintenanceCostOwn() : 0d);
        // Operativity is the complement of the inoperative share. Example: an inoper of 0.25 gives
        // 0.75.
        double oper = metric != null ? 1d - metric.getInoper() : 1d;
        this.failCostData = new FailCostData(fcData != null ? fcData.getGlobal() : 0d, oper,
                fcData != null ? fcData.getIncidence() : 0d);
    }

    public double getValue(CostsKpi kpi) {
        // A null kpi throws NullPointerException in the switch.
        switch (kpi) {
            case MAINT_COST:
                return maintenanceCostData.getTotalCost();
            case FAIL_COST:
                return failCostData.getCost();
            default:
                // GLOBAL_COST lands here, as would any kpi added later: maintenance plus fail
                // cost. Example: 100 + 50 gives 150.
                return maintenanceCostData.getTotalCost() + failCostData.getCost();
        }
    }

    public double getValue(FailCostIndicator indicator) {
        switch (indicator) {
            case OPER:
                return failCostData.getOper();
            case INCIDENCE:
                return failCostData.getIncidence();
            default:
                // FAILCOST, and any indicator added later, returns the opportunity cost.
                return failCostData.getCost();
        }
    }

    public MaintenanceCostData getMaintenceCostData() {
        return maintenanceCostData;
    }

    public MaintenanceCostData getMaintenceCostDataOwn() {
        return maintenanceCostDataOwn;
    }

    public FailCostData getFailCostData() {
        return failCostData;
    }

    /**
     * Hours lost by each operative type of the options, as the fail cost calculation counted them.
     */
    public Map<String, Double> getTypeToTime(FCOptions opts) {
        // Every operative type of the options gets an entry, 0 when the calculation recorded no
        // time for it. Types the calculation counted but the options lack are left out.
        Map<String, Double> typeToTime = new HashMap<>();
        FCMetricData metric = fcData != null ? fcData.getMetricData() : null;
        Map<String, Double> real = metric != null ? metric.getTypeToTimeReal() : null;
        for (String type : opts.getOperativeTypes()) {
            Double time = real != null ? real.get(type) : null;
            typeToTime.put(type, time != null ? time : 0d);
        }
        return typeToTime;
    }

    /**
     * The kpi cost split over the operative types by their share of the lost hours. Example: 30 of
     * 40 hours lost by MC with a cost of 200 gives MC 150. With no lost hours every type gets 0.
     */
    public Map<String, Double> getTypeToCost(CostsKpi kpi, FCOptions opts) {
        Map<String, Double> typeToTime = getTypeToTime(opts);
        double timeSum = 0d;
        for (Double time : typeToTime.values()) {
            timeSum += time;
        }
        double cost = getValue(kpi);
        Map<String, Double> typeToCost = new HashMap<>();
        for (Map.Entry<String, Double> e : typeToTime.entrySet()) {
            // The shares add up to the kpi cost only when some hours were lost. The guard avoids a
            // 0/0 NaN.
            typeToCost.put(e.getKey(), timeSum > 0d ? e.getValue() / timeSum * cost : 0d);
        }
        return typeToCost;
    }

    public static class MaintenanceCostData {

        private final double totalCost;

        public MaintenanceCostData(double totalCost) {
            this.totalCost = totalCost;
        }

        public double getTotalCost() {
            return totalCost;
        }
    }

    public static class FailCostData {

        private final double cost;
        private final double oper;
        private final double incidence;

        public FailCostData(double cost, double oper, double incidence) {
            this.cost = cost;
            this.oper = oper;
            this.incidence = incidence;
        }

        public double getCost() {
            return cost;
        }

        /** Operativity: share of the possible time the node was operative. */
        public double getOper() {
            return oper;
        }

        public double getIncidence() {
            return incidence;
        }
    }
}
