/*
 * Shows six tabs placed on the left for a mixed simulation model: three tuple types get curve
 * panels built from the model, two get schedule panels built from the simulable, and the last tab
 * edits the model's roulette. initComponents creates the empty tab panels in a fixed order, and
 * initValues then fills them and renames the tabs.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSMixedSimulationModel;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.ide.model.mixed.POSMixedSchedulePanel;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class POSWsTabMixedSimulationModelPanel extends javax.swing.JPanel {

    private final POSMixedSimulationModel model;
    private final IPOSSimulable simulable;

    public POSWsTabMixedSimulationModelPanel(POSMixedSimulationModel model,
            IPOSSimulable simulable) {
        this.model = model;
        this.simulable = simulable;
        initComponents();
        initValues();
    }

    private void initValues() {
        // Titles are set by index, so these indices must match the addTab order in initComponents:
        // MC, MP, DONP, DO, DDL, then the roulette tab.
        tabbedPanel.setTitleAt(0, POSTupleType.MC.name());
        tabbedPanel.setTitleAt(1, POSTupleType.MP.name());
        tabbedPanel.setTitleAt(2, POSTupleType.DONP.name());
        tabbedPanel.setTitleAt(3, POSTupleType.DO.name());
        tabbedPanel.setTitleAt(4, POSTupleType.DDL.name());
        tabbedPanel.setTitleAt(5, Utilities.getString("Ruleta"));

        // Each content panel is added to a tab panel with a BorderLayout and no constraint, so it
        // lands in the center and fills the tab.
        doPanel.add(new POSMixedSchedulePanel(simulable, POSTupleType.DO));
        mpPanel.add(new POSMixedSchedulePanel(simulable, POSTupleType.MP));
        ddlPanel.add(new POSCurveModelPanel(POSTupleType.DDL, model));
        mcPanel.add(new POSCurveModelPanel(POSTupleType.MC, model));
        donpPanel.add(new POSCurveModelPanel(POSTupleType.DONP, model));
        ruletaPanel.add(new POSRoulettPanel(model.getRoulette()));

    }

    private void initComponents() {//GEN-BEGIN:initComponents
        tabbedPanel = new JTabbedPane();
        mcPanel = new JPanel();
        mpPanel = new JPanel();
        donpPanel = new JPanel();
        doPanel = new JPanel();
        ddlPanel = new JPanel();
        ruletaPanel = new JPanel();

        setLayout(new BorderLayout());

        tabbedPanel.setTabPlacement(JTabbedPane.LEFT);

        mcPanel.setLayout(new BorderLayout());
        tabbedPanel.addTab("<MC>", mcPanel);

        mpPanel.setLayout(new BorderLayout());
        tabbedPanel.addTab("<MP>", mpPanel);

        donpPanel.setLayout(new BorderLayout());
        tabbedPanel.addTab("<DONP>", donpPanel);

        doPanel.setLayout(new BorderLayout());
        tabbedPanel.addTab("<DO>", doPanel);

        ddlPanel.setLayout(new BorderLayout());
        tabbedPanel.addTab("<DDL>", ddlPanel);

        ruletaPanel.setLayout(new BorderLayout());
        tabbedPanel.addTab("<Ruleta>", ruletaPanel);

        add(tabbedPanel, BorderLayout.CENTER);
        tabbedPanel.getAccessibleContext().setAccessibleName("");
    }//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel ddlPanel;
    private JPanel doPanel;
    private JPanel donpPanel;
    private JPanel mcPanel;
    private JPanel mpPanel;
    private JPanel ruletaPanel;
    private JTabbedPane tabbedPanel;
    // End of variables declaration//GEN-END:variables
}
