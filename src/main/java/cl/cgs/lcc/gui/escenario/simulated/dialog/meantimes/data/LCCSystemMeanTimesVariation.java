/*
 * Builds the four mean-time edit panels for one subsystem of a simulated scenario: MTBF and MTTR
 * for the MC type, and the MTBOA and MTTOA variants for the DONP type. Each panel is seeded with
 * the matching inversion value from that subsystem's mean-times configuration. The object only
 * holds these panels, and callers reach them through the getters.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.meantimes.data;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.gui.escenario.simulated.dialog.meantimes.panel.LCCMeanTimeEditPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

public class LCCSystemMeanTimesVariation {

    private Subsystem ss;
    private LCCSimulatedScenario scenario;
    private final LCCMeanTimeEditPanel mcMtbfPanel;
    private final LCCMeanTimeEditPanel mcMttrPanel;
    private final LCCMeanTimeEditPanel donpMtbfPanel;
    private final LCCMeanTimeEditPanel donpMttrPanel;

    public LCCSystemMeanTimesVariation(Subsystem ss, LCCSimulatedScenario scenario) {
        this.ss = ss;
        this.scenario = scenario;
        // Each line calls scenario.getSystemConfig(ss).getMeanTimes() again, so the scenario must
        // already hold a configuration for ss. The inversion passes as a primitive double, so each
        // panel starts from the value at construction time.
        mcMtbfPanel = new LCCMeanTimeEditPanel(ss, Keys.MTBF, Keys.MC, scenario, scenario.getSystemConfig(ss).getMeanTimes().getInversionMtbfMc());
        mcMttrPanel = new LCCMeanTimeEditPanel(ss, Keys.MTTR, Keys.MC, scenario, scenario.getSystemConfig(ss).getMeanTimes().getInversionMttrMc());
        // The DONP panels get the "MTBOA"/"MTTOA" label keys instead of Keys.MTBF/MTTR, while
        // their inversion still comes from the Mtbf/Mttr Donp getters.
        donpMtbfPanel = new LCCMeanTimeEditPanel(ss, Keys.get("MTBOA"), Keys.DONP, scenario, scenario.getSystemConfig(ss).getMeanTimes().getInversionMtbfDonp());
        donpMttrPanel = new LCCMeanTimeEditPanel(ss, Keys.get("MTTOA"), Keys.DONP, scenario, scenario.getSystemConfig(ss).getMeanTimes().getInversionMttrDonp());

    }

    public LCCMeanTimeEditPanel getDonpMtbfPanel() {
        return donpMtbfPanel;
    }

    public LCCMeanTimeEditPanel getDonpMttrPanel() {
        return donpMttrPanel;
    }

    public LCCMeanTimeEditPanel getMcMtbfPanel() {
        return mcMtbfPanel;
    }

    public LCCMeanTimeEditPanel getMcMttrPanel() {
        return mcMttrPanel;
    }

}
