/*
 * Holds the inputs for a fleet report: a chain, a calendar panel, three goals and four subsystem
 * lists, kept as the references passed in. The constructor also derives four flags, once, that
 * tell which report sections to generate. The flags are not recomputed, so emptying or filling a
 * list afterwards leaves them as they were.
 */
package cl.cgs.prf.ui.util;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.calendar.HistoricFullCalendarPanel;
import cl.cgs.rmes.ide.goals.Goal;

import java.util.List;

public class FleetReportInputData {

    private final Chain chain;
    private final HistoricFullCalendarPanel calendar;
    private final Goal goalAvail, goalMtbf, goalMttr;
    private final List<Subsystem> listParetoSs, listJackKnifeSs, ssList, listEpmSs;

    /**
     * All four flags start true, and initValues can only switch them off.
     */
    private boolean generateJK = true;
    private boolean generatePareto = true;
    private boolean generateEpm = true;
    private boolean generateAvailGoal = true;

    public boolean isGenerateAvailGoal() {
        return generateAvailGoal;
    }

    /**
     * listParetoSs, listJackKnifeSs and listEpmSs must be non-null, because initValues calls
     * isEmpty on each of them. ssList, goalMtbf and goalMttr are stored without any check.
     */
    public FleetReportInputData(Chain chain, HistoricFullCalendarPanel calendar, List<Subsystem> ssList, Goal goalAvail, Goal goalMtbf, Goal goalMttr, List<Subsystem> listParetoSs, List<Subsystem> listJackKnifeSs, List<Subsystem> listEpmSs) {
        this.chain = chain;
        this.calendar = calendar;
        this.ssList = ssList;
        this.goalAvail = goalAvail;
        this.goalMtbf = goalMtbf;
        this.goalMttr = goalMttr;
        this.listParetoSs = listParetoSs;
        this.listJackKnifeSs = listJackKnifeSs;
        this.listEpmSs = listEpmSs;

        // This call must stay after the field assignments, because the goalAvail check reads the
        // field rather than a parameter.
        initValues(listParetoSs, listJackKnifeSs, listEpmSs);
    }

    /**
     * Each section is skipped when its input is missing: an empty subsystem list disables its
     * section, and a null availability goal disables the availability-goal section.
     */
    private void initValues(List<Subsystem> listParetoSs, List<Subsystem> listJackKnifeSs, List<Subsystem> listEpmSs) {
        if (listJackKnifeSs.isEmpty()) this.generateJK = false;
        if (listParetoSs.isEmpty()) this.generatePareto = false;
        if (listEpmSs.isEmpty()) this.generateEpm = false;
        if (goalAvail == null) this.generateAvailGoal = false;
    }

    public Chain getChain() {
        return chain;
    }

    public HistoricFullCalendarPanel getCalendar() {
        return calendar;
    }

    public Goal getGoalAvail() {
        return goalAvail;
    }

    public Goal getGoalMtbf() {
        return goalMtbf;
    }

    public Goal getGoalMttr() {
        return goalMttr;
    }

    public List<Subsystem> getListParetoSs() {
        return listParetoSs;
    }

    public List<Subsystem> getListJackKnifeSs() {
        return listJackKnifeSs;
    }

    public List<Subsystem> getSsList() {
        return ssList;
    }

    public List<Subsystem> getListEpmSs() {
        return listEpmSs;
    }

    public boolean isGenerateJK() {
        return generateJK;
    }

    public boolean isGeneratePareto() {
        return generatePareto;
    }

    public boolean isGenerateEpm() {
        return generateEpm;
    }
}
