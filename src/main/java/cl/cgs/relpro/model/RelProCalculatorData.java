/*
 * Carries the results of one calculation from RelProCalculator to its callers: the full interval,
 * two ranked Pareto lists, per-period availability and usage beans, and two optional maps of
 * per-subsystem indicator lists. Every field starts null and holds whatever reference its setter
 * was given.
 */
package cl.cgs.relpro.model;

import cl.cgs.relpro.ui.avail.RelProAvailUsageBean;
import cl.cgs.relpro.ui.optionalReports.RelProOptionalIndicatorsBean;
import cl.cgs.relpro.ui.pareto.RelProParetoSystemicReportData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.HashMap;
import java.util.List;

public class RelProCalculatorData {

    private IInterval intervalFull;
    private List<RelProParetoSystemicReportData> listParetoSystemicData;
    private List<RelProAvailUsageBean> listRelProAvailUsageBeans;
    /**
     * Holds the Pareto ranking restricted to selected failure types; its setter is
     * package-private, so only code in this package can set it.
     */
    private List<RelProParetoSystemicReportData> listParetoFMData;
    /**
     * Each subsystem maps to one bean per period in the context's critical-equipment period list;
     * the field is null when that report was not included.
     */
    private HashMap<Subsystem, List<RelProOptionalIndicatorsBean>> dataCritEquip;
    /**
     * Same layout as dataCritEquip, for the bad-actors subsystems and periods; the field is null
     * when that report was not included.
     */
    private HashMap<Subsystem, List<RelProOptionalIndicatorsBean>> dataBadActors;

    public RelProCalculatorData() {
    }

    public IInterval getFullInterval() {
        return intervalFull;
    }

    public void setFullInterval(IInterval interval) {
        this.intervalFull = interval;
    }

    public List<RelProParetoSystemicReportData> getParetoSystemicDataList() {
        return listParetoSystemicData;
    }

    public void setParetoSystemicDataList(List<RelProParetoSystemicReportData> paretoSystemicDataList) {
        this.listParetoSystemicData = paretoSystemicDataList;
    }

    public List<RelProAvailUsageBean> getRelProAvailUsageBeans() {
        return listRelProAvailUsageBeans;
    }

    public void setRelProAvailUsageBeans(List<RelProAvailUsageBean> RelProAvailUsageBeans) {
        this.listRelProAvailUsageBeans = RelProAvailUsageBeans;
    }

    void setListParetoFMData(List<RelProParetoSystemicReportData> createParetoGenericData) {
        this.listParetoFMData = createParetoGenericData;
    }

    public List<RelProParetoSystemicReportData> getListParetoFMData() {
        return listParetoFMData;
    }

    public HashMap<Subsystem, List<RelProOptionalIndicatorsBean>> getDataCritEquip() {
        return dataCritEquip;
    }

    public void setDataCritEquip(HashMap<Subsystem, List<RelProOptionalIndicatorsBean>> dataCritEquip) {
        this.dataCritEquip = dataCritEquip;
    }

    public HashMap<Subsystem, List<RelProOptionalIndicatorsBean>> getDataBadActors() {
        return dataBadActors;
    }

    public void setDataBadActors(HashMap<Subsystem, List<RelProOptionalIndicatorsBean>> dataBadActors) {
        this.dataBadActors = dataBadActors;
    }
}
