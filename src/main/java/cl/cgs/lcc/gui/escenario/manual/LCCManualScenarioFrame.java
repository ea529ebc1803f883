/*
 * Shows a manual scenario as two tabs, plant data and equipment data, with an options bar
 * underneath. The constructor builds a new LCCManualIndicator from the base indicator and
 * registers it with LCCMainInternalFrame. It then hands the scenario to the options panel and the
 * plant panel, and its parameters to the equipment panel. The options bar calls back into this
 * frame: saving writes the plant panel and then closes through LCCWindowManager, and switching
 * tabs decides whether the propagate button is shown.
 */
package cl.cgs.lcc.gui.escenario.manual;

import cl.cgs.lcc.data.scenario.general.LCCScenarioIndicator;
import cl.cgs.lcc.data.scenario.manual.LCCManualIndicator;
import cl.cgs.lcc.gui.main.equipment.MainEquipmentReportPanel;
import cl.cgs.lcc.gui.main.options.LCCOptionsControler;
import cl.cgs.lcc.gui.main.options.LCCOptionsPanel;
import cl.cgs.lcc.gui.main.system.MainSystemPanel;
import cl.cgs.lcc.gui.main.window.LCCWindow;
import cl.cgs.lcc.gui.main.window.LCCWindowManager;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class LCCManualScenarioFrame extends javax.swing.JPanel implements LCCOptionsControler, LCCWindow {

    private final Chain chain;
    private final LCCOptionsPanel optionsPanels;
    private final MainSystemPanel mainSystemPanel;
    private final MainEquipmentReportPanel equipmentPanel;
    private final LCCManualIndicator scenario;
    private String idKey;

    /**
     * Creates new form LCCManualScenarioFrame
     */
    public LCCManualScenarioFrame(Chain chain, LCCScenarioIndicator base) throws CloneNotSupportedException {
        // Must run first: it creates the tab pane and the three container panels that the rest of
        // the constructor fills.
        initComponents();

        this.chain = chain;
        scenario = new LCCManualIndicator(base);
        LCCMainInternalFrame.getScenario().add(scenario);

        // Panel Botones
        optionsPanels = new LCCOptionsPanel(this, true, scenario);
        bottomPanel.add(optionsPanels);
        // Needs optionsPanels already assigned. At this point the first tab is selected, so the
        // propagate button starts hidden.
        hidePropagationButton();

        // Planta
        mainSystemPanel = new MainSystemPanel(this, scenario, true);
        plantaPanel.add(mainSystemPanel);
        // Re-evaluated on every tab switch so the button follows the selected tab.
        jTabbedPane1.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                hidePropagationButton();
            }
        });

        // Equipos
        equipmentPanel = new MainEquipmentReportPanel(this.chain, this, scenario.getParameters(), true);
        equiposPanel.add(equipmentPanel);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        plantaPanel = new JPanel();
        equiposPanel = new JPanel();
        bottomPanel = new JPanel();

        setLayout(new BorderLayout());

        plantaPanel.setLayout(new BorderLayout());
        jTabbedPane1.addTab(Keys.get("Datos_Planta"), plantaPanel);

        equiposPanel.setLayout(new BorderLayout());
        jTabbedPane1.addTab(Keys.get("Datos_Equipos"), equiposPanel);

        add(jTabbedPane1, BorderLayout.CENTER);

        bottomPanel.setLayout(new BorderLayout());
        add(bottomPanel, BorderLayout.SOUTH);
    }// </editor-fold>//GEN-END:initComponents

    @Override
    public void onClose() {
        // onClose and onSave both end in close(), so removal always goes through LCCWindowManager.
        close();
    }

    @Override
    public void propagate() {

    }

    private void hidePropagationButton() {
        // Shown only away from the first tab: index 0 (plant) gives false, and index 1 (equipment)
        // gives true.
        optionsPanels.showPropagateButton(jTabbedPane1.getSelectedIndex() != 0);
    }

    @Override
    public String getWindowsName() {
        return Keys.get("Caso_Manual") + " : " + scenario.getName();
    }

    @Override
    public void setId(String id) {
        idKey = id;
    }

    @Override
    public String getId() {
        return idKey;
    }

    @Override
    public void onShow() {

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel bottomPanel;
    private JPanel equiposPanel;
    private JTabbedPane jTabbedPane1;
    private JPanel plantaPanel;
    // End of variables declaration//GEN-END:variables

    @Override
    public void close() {
        LCCWindowManager.closeWindow(this);
    }

    @Override
    public void onSave() {
        // Saving happens before closing; reversing the order would run save on a panel whose
        // window has already been removed.
        mainSystemPanel.save();
        close();
    }

    @Override
    public boolean isScenario() {
        return true;
    }

}
