/*
 * Holds the shared state of the production report as plain fields with getters and setters; no
 * setter checks its value. Besides data (chain, cutter, subsystem, equipment, goals, calendar), it
 * keeps the option dialogs themselves. Each stored dialog keeps its own state between showings, so
 * storing the instances lets later steps read what the user last chose. The stop-type flags have
 * no getter of their own; callers read them through getMttToSelectedSet.
 */
package cl.cgs.rap.gui;

import cl.cgs.rap.gui.paretofm.RapParetoFMConfig;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.goals.Goal;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the production report is built from: the chosen subsystem and its equipment, the
 * periods, the goals, the stop types selected and the option dialogs of the calculation panel.
 */
public class RapUiData {

    private String reportTitle;
    private Chain chain;
    /**
     * The interval cutter used for the report's calculations.
     */
    private IIntervalCutter cutter;
    private Subsystem selectedSubsystem;
    /**
     * The equipment list belongs with the selected subsystem but is set on its own; nothing here
     * keeps the two in step.
     */
    private List<Equipment> eqList;
    /**
     * Availability and usage goals are kept apart and set separately.
     */
    private Goal goalAvail;
    private Goal goalUsage;
    private HistoricCalendarPanel calendar;
    private RapParetoFMConfig rapParetoFMConfig;
    /**
     * The option dialogs are stored as instances so that their tables and checkboxes keep the
     * user's input across uses.
     */
    private RapProductionDialog rapProductionDialog;
    private RapTupleSummaryDialog rapTupleSummaryDialog;
    private RapCKPICustomMainDialog rapKPICustomMainDialog;
    /**
     * A flag per stop type. Types with no entry, a false value or a null value are not selected.
     */
    private Map<MesTupleType, Boolean> mttToSelected;

    public String getReportTitle() {
        return reportTitle;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

    public Chain getChain() {
        return chain;
    }

    public void setChain(Chain chain) {
        this.chain = chain;
    }

    public IIntervalCutter getCutter() {
        return cutter;
    }

    public void setCutter(IIntervalCutter cutter) {
        this.cutter = cutter;
    }

    public Subsystem getSelectedSubsystem() {
        return selectedSubsystem;
    }

    public void setSelectedSubsystem(Subsystem selectedSubsystem) {
        this.selectedSubsystem = selectedSubsystem;
    }

    public List<Equipment> getEqList() {
        return eqList;
    }

    public void setEqList(List<Equipment> eqList) {
        this.eqList = eqList;
    }

    public Goal getGoalAvail() {
        return goalAvail;
    }

    public void setGoalAvail(Goal goalAvail) {
        this.goalAvail = goalAvail;
    }

    public Goal getGoalUsage() {
        return goalUsage;
    }

    public void setGoalUsage(Goal goalUsage) {
        this.goalUsage = goalUsage;
    }

    public HistoricCalendarPanel getCalendar() {
        return calendar;
    }

    public void setCalendar(HistoricCalendarPanel calendar) {
        this.calendar = calendar;
    }

    public RapParetoFMConfig getRapParetoFMConfig() {
        return rapParetoFMConfig;
    }

    public void setRapParetoFMConfig(RapParetoFMConfig rapParetoFMConfig) {
        this.rapParetoFMConfig = rapParetoFMConfig;
    }

    public RapProductionDialog getRapProductionDialog() {
        return rapProductionDialog;
    }

    public void setRapProductionDialog(RapProductionDialog rapProductionDialog) {
        this.rapProductionDialog = rapProductionDialog;
    }

    public RapTupleSummaryDialog getRapTupleSummaryDialog() {
        return rapTupleSummaryDialog;
    }

    public void setRapTupleSummaryDialog(RapTupleSummaryDialog rapTupleSummaryDialog) {
        this.rapTupleSummaryDialog = rapTupleSummaryDialog;
    }

    public RapCKPICustomMainDialog getRapKPICustomMainDialog() {
        return rapKPICustomMainDialog;
    }

    public void setRapKPICustomMainDialog(RapCKPICustomMainDialog rapKPICustomMainDialog) {
        this.rapKPICustomMainDialog = rapKPICustomMainDialog;
    }

    /**
     * The map is kept as given, so later changes to it by the caller show up in
     * getMttToSelectedSet.
     */
    public void setMttToSelected(Map<MesTupleType, Boolean> mttToSelected) {
        this.mttToSelected = mttToSelected;
    }

    /**
     * The stop types whose flag is on.
     */
    public Set<MesTupleType> getMttToSelectedSet() {
        // The map must have been set beforehand, because the loop reads it without a null check.
        // The result is a new set on each call.
        Set<MesTupleType> set = EnumSet.noneOf(MesTupleType.class);
        for (Map.Entry<MesTupleType, Boolean> e : mttToSelected.entrySet()) {
            // Comparing against Boolean.TRUE treats a null flag as unselected without unboxing it.
            if (Boolean.TRUE.equals(e.getValue())) {
                set.add(e.getKey());
            }
        }
        return set;
    }
}
