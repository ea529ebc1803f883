/*
 * Window that hosts one simulated scenario and plugs into the application's window management
 * through LCCWindow. The constructor builds the layout, creates an LCCSimulatedScenario from the
 * indicator and chain, registers it in the scenario list held by LCCMainInternalFrame, and puts an
 * LCCSimulatedScenarioPanel in the center. The title combines a localized label with the
 * scenario's current name, and close hands the window to LCCWindowManager.
 */
package cl.cgs.lcc.gui.escenario.simulated.main.frame;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.gui.escenario.simulated.main.panel.LCCSimulatedScenarioPanel;
import cl.cgs.lcc.gui.main.window.LCCWindow;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.lcc.gui.suite.LCCMainFrame;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class LCCSimulatedScenarioFrame extends JPanel implements LCCWindow {

    private JPanel centerPanel;
    private final LCCSimulatedScenarioPanel panel;
    private final Chain chain;
    private final LCCSimulatedScenario scenario;
    private String idKey;

    public LCCSimulatedScenarioFrame(Chain chain, LCCScenarioIndicator indicator, LCCMainFrame mainFrame) throws CloneNotSupportedException {

        // Must run first: centerPanel is created here, and the last constructor step adds the
        // scenario panel to it.
        initComponents();

        this.chain = chain;
        this.scenario = new LCCSimulatedScenario(indicator, chain);
        // The scenario joins the shared list before the panel is built, so it stays registered
        // even if the panel constructor throws.
        LCCMainInternalFrame.getScenario().add(this.scenario);

        this.panel = new LCCSimulatedScenarioPanel(this.chain, this.scenario, this, mainFrame);

        this.centerPanel.add(this.panel);
    }

    //<editor-fold defaultstate="collapsed" desc="Inicializar Componentes">
    private void initComponents() {

        this.centerPanel = new JPanel();

        this.setLayout(new BorderLayout());

        this.centerPanel.setLayout(new BorderLayout());

        this.add(this.centerPanel, BorderLayout.CENTER);
    } // </editor-fold>

    @Override
    public String getWindowsName() {
        // Reads the name on every call, so renaming through the panel's text field changes the
        // title the next time it is requested.
        return Keys.get("Escenario_Simulado") + ": " + this.scenario.getName();
    }

    @Override
    public void setId(String id) {
        // Set by the caller after construction; getId returns null until then.
        this.idKey = id;
    }

    @Override
    public String getId() {
        return this.idKey;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void close() {
        // Removal goes through LCCWindowManager with this window as argument rather than being
        // handled here.
        LCCWindowManager.closeWindow(this);
    }

    @Override
    public boolean isScenario() {
        return true;
    }
}
