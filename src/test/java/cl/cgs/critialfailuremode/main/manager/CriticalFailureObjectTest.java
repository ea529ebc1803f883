package cl.cgs.critialfailuremode.main.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.critialfailuremode.gui.risk.CfmGLD017;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlanRow;
import cl.cgs.critialfailuremode.main.table.models.CfmApRowModel;
import cl.cgs.critialfailuremode.plugin.CriticalFailureModeData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Action plans of one equipment, over a period of hours 0-24: P1 open, started at 10 h, with A
 * (GLD017 3.5) vulnerable and B not; P2 closed, started at 5 h, with C (GLD017 7) vulnerable; P3
 * open, started at 50 h (after the period), with D vulnerable.
 */
class CriticalFailureObjectTest {

    /**
     * Milliseconds per hour, since these times go into Date.
     */
    private static final long H = 3600_000L;

    /**
     * A failure mode whose GLD017 object and vulnerable flag drive the counts and the maximum
     * checked below.
     */
    private static CriticalFailureMode fm(String id, double gld, boolean vulnerable) {
        CriticalFailureMode cfm = new CriticalFailureMode();
        cfm.setId(id);
        cfm.setName(id);
        cfm.setCfmObj(new CfmGLD017(gld));
        cfm.setVulnerable(vulnerable);
        cfm.clicked = true;
        return cfm;
    }

    private static CriticalFailureActionPlan plan(String name, double startH, double avance, CriticalFailureMode... fms) {
        CriticalFailureActionPlan ap = new CriticalFailureActionPlan();
        ap.setName(name);
        // The plan starts startH hours after the epoch, so 10 h is 36,000,000 ms. The end is
        // always 100 h after the start.
        ap.setDateInit(new Date((long) (startH * H)));
        ap.setDateEnd(new Date((long) ((startH + 100) * H)));
        CriticalFailureActionPlanRow row = new CriticalFailureActionPlanRow();
        // The single row's progress is 1.0 for P2, the closed plan in the class comment, and 0.5
        // or 0.0 for the open ones.
        row.setAvance(avance);
        ap.getListRows().add(row);
        for (CriticalFailureMode cfm : fms) {
            ap.getListFm().add(cfm);
        }
        // Runs only once the failure modes are in the list.
        ap.setVulnerability();
        return ap;
    }

    private static CriticalFailureObject object() {
        CriticalFailureObject cfo = new CriticalFailureObject();
        cfo.addActionPlan(plan("P1", 10, 0.5, fm("A", 3.5, true), fm("B", 1, false)));
        cfo.addActionPlan(plan("P2", 5, 1.0, fm("C", 7, true)));
        cfo.addActionPlan(plan("P3", 50, 0.0, fm("D", 2, true)));
        return cfo;
    }

    @Test
    void vulnerabilitiesCountedByPlanStateAndStart() {
        CriticalFailureObject cfo = object();
        IInterval period = IntervalFactory.create(new Date(0), new Date(24 * H));
        assertEquals(2, cfo.getCountVuls(true, period));   // A and C; P3 starts after the period
        assertEquals(1, cfo.getCountVuls(false, period));  // A; P2 is closed
        assertEquals(2, cfo.getCountVuls(false, null));    // A and D without a period
    }

    @Test
    void highestGld017OverAllPlans() {
        // The 7 is C's, from the closed P2, so closed plans count too. With no plans the result is
        // 0.
        assertEquals(7.0, object().getGLD017(), 0);
        assertEquals(0.0, new CriticalFailureObject().getGLD017(), 0);
    }

    @Test
    void aPlanIsHeldWhenNameAndDatesMatch() {
        CriticalFailureObject cfo = object();
        // The padded name still matches, and the copy has no failure modes, so neither surrounding
        // spaces nor failure modes take part in the match.
        CriticalFailureActionPlan copy = plan(" P2 ", 5, 1.0);
        assertTrue(cfo.containsActionPlan(copy));
        // A start one hour off is enough for the plans to differ.
        assertFalse(cfo.containsActionPlan(plan("P2", 6, 1.0)));
        assertFalse(cfo.containsActionPlan(plan("P4", 5, 1.0)));
    }

    /**
     * E1 has no saved plan yet: a row of its first plan brought to 100% closes no other plan.
     */
    @Test
    void aRowAtFullProgressOfTheFirstPlanClosesNoOtherPlan() {
        Equipment e1 = new Equipment("E1", "E1");
        CriticalFailureManager manager = new CriticalFailureManager(new Chain("Planta"));
        manager.setSelectedSubsystem(e1);
        CriticalFailureActionPlanRow row = new CriticalFailureActionPlanRow();
        row.setAvance(1.0);
        // The plan passed in is new and E1 has none saved, so there is nothing to close.
        assertTrue(manager.getActionPlansClosedByActionRow(row, new CriticalFailureActionPlan(e1)).isEmpty());
    }

    /**
     * A new row of the plan being edited, already under way (50%), still has its start date
     * editable before the plan is saved.
     */
    @Test
    void theStartOfANewRowUnderWayStaysEditable() {
        CriticalFailureActionPlanRow row = new CriticalFailureActionPlanRow();
        List<CriticalFailureActionPlanRow> rows = Arrays.asList(row);
        CfmApRowModel model = new CfmApRowModel(rows, rows, new CriticalFailureActionPlan(), false);
        // Set after the model is built. The temporary progress, not a saved one, is what makes the
        // row under way.
        row.setAvanceTemp(0.5);
        assertTrue(model.isCellEditable(0, model.FECHA_INICIO));
    }

    @Test
    void plansSurviveTheXmlOfThePluginData() {
        CriticalFailureModeData data = new CriticalFailureModeData(getClass().getClassLoader());
        data.setData(object());
        CriticalFailureModeData read = new CriticalFailureModeData(getClass().getClassLoader());
        read.deserialize(data.serialize());
        CriticalFailureObject cfo = read.getData();
        assertEquals(3, cfo.getListActionPlans().size());
        // Order survives the round trip, so P2 is still second.
        assertEquals("P2", cfo.getListActionPlans().get(1).getName());
        assertEquals(7.0, cfo.getGLD017(), 0);
        // Vulnerable flags survive as well, so A and D are counted again.
        assertEquals(2, cfo.getCountVuls(false, null));
    }
}
