/*
 * Main editing panel of a simulated scenario: a tree table of the chain's subsystems on the left,
 * four Edit buttons in the center, and a name field with Next and Close buttons at the bottom.
 * Each edit action takes the nodes checked in the tree, opens its dialog on the scenario with
 * them, and then refreshes the tree so the status renderer shows the changes. The name field
 * writes each edit straight into the scenario. Next collects per-node simulation data by walking
 * the subsystem tree, sends it to the OPM plugin's Simular_LCC service and stores the returned
 * utilization in the scenario.
 */
package cl.cgs.lcc.gui.escenario.simulated.main.panel;

import cl.cgs.lcc.data.scenario.simulated.LCCSimulatedScenario;
import cl.cgs.lcc.gui.escenario.simulated.dialog.failuremodes.LCCSimulatedFailureModeTimesDialog;
import cl.cgs.lcc.gui.escenario.simulated.dialog.meantimes.LCCSimulatedMeanTimesDialog;
import cl.cgs.lcc.gui.escenario.simulated.dialog.plan.LCCSimulatedPlanDialog;
import cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.LCCSimulatedReliabilityDialog;
import cl.cgs.lcc.gui.escenario.simulated.main.frame.LCCSimulatedScenarioFrame;
import cl.cgs.lcc.gui.escenario.simulated.main.table.LCCTreeStatusRenderer;
import cl.cgs.lcc.gui.escenario.simulated.main.visitor.LCCServiceDataVisitor;
import cl.cgs.lcc.gui.suite.LCCMainFrame;
import cl.cgs.lcc.gui.suite.LCCMainInternalFrame;
import cl.cgs.rmes.calculators.opm.OPMSimulationData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.MesNodeTTPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.Plugin;
import cl.cgs.rmes.plugins.PluginCentral;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.utilities.Keys;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class LCCSimulatedScenarioPanel extends JPanel {

    /**
     * Tree table built over the model; its checked nodes drive every edit dialog.
     */
    private final TTObject table;
    private final TTSsModel model;
    private final MesNodeTTPanel ttPanel;
    private final LCCSimulatedScenario scenario;
    /**
     * Localized once at construction; i18n shows it with an initial total of 0.
     */
    private final String totalInversion = Keys.get("Inversion_Total");
    private final Chain chain;
    private final LCCSimulatedScenarioFrame frame;
    private final LCCMainFrame mainFrame;

    public LCCSimulatedScenarioPanel(Chain chain, LCCSimulatedScenario scenario, LCCSimulatedScenarioFrame frame, LCCMainFrame mainFrame) {
        // Runs before anything else because leftPanel and nameText, used below, are created there.
        this.initComponents();

        this.chain = chain;
        this.frame = frame;
        this.mainFrame = mainFrame;

        this.model = new TTSsModel(chain.getRootSubsystem(), Keys.Arbol, 350);

        this.table = new TTObject(this.model, true);

        // Assigned before the renderer and i18n, which both read the scenario.
        this.scenario = scenario;
        // Cells showing IMesNode use a renderer that is given the scenario, so the tree can
        // reflect each node's state within it.
        table.setDefaultRenderer(IMesNode.class, new LCCTreeStatusRenderer(this.scenario));

        this.ttPanel = new MesNodeTTPanel(this, true, this.table);

        // The tree panel goes into leftPanel, which initComponents fixes at 365 pixels wide.
        this.leftPanel.add(this.ttPanel);

        // Runs before the document listener is attached, so loading the scenario's name into the
        // field does not call updateName.
        this.i18n();

        // Every insert, removal or attribute change, down to a single keystroke, copies the whole
        // field text into the scenario, keeping the scenario name equal to the field.
        this.nameText.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                LCCSimulatedScenarioPanel.this.updateName();
            }

            public void removeUpdate(DocumentEvent e) {
                LCCSimulatedScenarioPanel.this.updateName();
            }

            public void changedUpdate(DocumentEvent e) {
                LCCSimulatedScenarioPanel.this.updateName();
            }
        });
    }

    //<editor-fold defaultstate="collapsed" desc="Componentes Generado">
    private void initComponents() {

        // Placeholder texts such as jLabel1 set in this method are replaced by i18n afterwards.
        this.centerPanel = new javax.swing.JPanel();
        this.jPanel3 = new javax.swing.JPanel();
        this.meanTimesLabel = new javax.swing.JLabel();
        this.meanTimesButton = new javax.swing.JButton();
        this.reliabilityLabel = new javax.swing.JLabel();
        this.reliabilityButton = new javax.swing.JButton();
        this.failureModeLabel = new javax.swing.JLabel();
        this.failureModeButton = new javax.swing.JButton();
        this.planLabel = new javax.swing.JLabel();
        this.planButton = new javax.swing.JButton();
        this.leftPanel = new javax.swing.JPanel();
        this.jPanel1 = new javax.swing.JPanel();
        this.rightBottomPanel = new javax.swing.JPanel();
        this.inversionesLabel = new javax.swing.JLabel();
        this.siguienteButton = new javax.swing.JButton();
        this.closeButton = new javax.swing.JButton();
        this.leftBottomPanel = new javax.swing.JPanel();
        this.nameLabel = new javax.swing.JLabel();
        this.nameText = new javax.swing.JTextField();

        this.setLayout(new java.awt.BorderLayout());

        this.centerPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        // Five rows by two columns with a 30-pixel horizontal gap; components fill it row by row,
        // so each label sits left of its Edit button and four pairs use four rows.
        this.jPanel3.setLayout(new java.awt.GridLayout(5, 2, 30, 0));

        this.meanTimesLabel.setText("jLabel1");
        this.jPanel3.add(this.meanTimesLabel);

        this.meanTimesButton.setText("jButton1");
        this.meanTimesButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LCCSimulatedScenarioPanel.this.meanTimesButtonActionPerformed(evt);
            }
        });
        this.jPanel3.add(this.meanTimesButton);

        this.reliabilityLabel.setText("jLabel1");
        this.jPanel3.add(this.reliabilityLabel);

        this.reliabilityButton.setText("jButton1");
        this.reliabilityButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LCCSimulatedScenarioPanel.this.reliabilityButtonActionPerformed(evt);
            }
        });
        this.jPanel3.add(this.reliabilityButton);

        this.failureModeLabel.setText("jLabel1");
        this.jPanel3.add(this.failureModeLabel);

        this.failureModeButton.setText("jButton1");
        this.failureModeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LCCSimulatedScenarioPanel.this.failureModeButtonActionPerformed(evt);
            }
        });
        this.jPanel3.add(this.failureModeButton);

        this.planLabel.setText("jLabel1");
        this.jPanel3.add(this.planLabel);

        this.planButton.setText("jButton1");
        this.planButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LCCSimulatedScenarioPanel.this.planButtonActionPerformed(evt);
            }
        });
        this.jPanel3.add(this.planButton);

        this.centerPanel.add(this.jPanel3);

        this.add(this.centerPanel, java.awt.BorderLayout.CENTER);

        // Equal minimum, preferred and maximum widths keep the tree column at 365 pixels;
        // BorderLayout's WEST region uses the preferred width.
        this.leftPanel.setMaximumSize(new java.awt.Dimension(365, Integer.MAX_VALUE));
        this.leftPanel.setMinimumSize(new java.awt.Dimension(365, 0));
        this.leftPanel.setPreferredSize(new java.awt.Dimension(365, 0));
        this.leftPanel.setLayout(new java.awt.BorderLayout());

        this.add(this.leftPanel, java.awt.BorderLayout.WEST);

        this.jPanel1.setLayout(new java.awt.BorderLayout());

        this.rightBottomPanel.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT));

        this.inversionesLabel.setText("jLabel1");
        this.rightBottomPanel.add(this.inversionesLabel);

        this.siguienteButton.setText("jButton1");
        this.siguienteButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LCCSimulatedScenarioPanel.this.siguienteButtonActionPerformed(evt);
            }
        });
        this.rightBottomPanel.add(this.siguienteButton);

        this.closeButton.setText("jButton1");
        this.closeButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LCCSimulatedScenarioPanel.this.closeButtonActionPerformed(evt);
            }
        });
        this.rightBottomPanel.add(this.closeButton);

        // The bottom strip holds the total label and the Next and Close buttons on the right, with
        // the name field on the left.
        this.jPanel1.add(this.rightBottomPanel, java.awt.BorderLayout.EAST);

        this.leftBottomPanel.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        this.nameLabel.setText("jLabel1");
        this.leftBottomPanel.add(this.nameLabel);

        this.nameText.setText("jTextField1");
        this.nameText.setMinimumSize(new java.awt.Dimension(150, 20));
        this.nameText.setPreferredSize(new java.awt.Dimension(150, 20));
        this.leftBottomPanel.add(this.nameText);

        this.jPanel1.add(this.leftBottomPanel, java.awt.BorderLayout.WEST);

        this.add(this.jPanel1, java.awt.BorderLayout.SOUTH);
    } // </editor-fold>

    private void meanTimesButtonActionPerformed(java.awt.event.ActionEvent evt) {
        this.changeMeanTimes();
    }

    private void failureModeButtonActionPerformed(java.awt.event.ActionEvent evt) {

        this.editFailureModes();
    }

    private void reliabilityButtonActionPerformed(java.awt.event.ActionEvent evt) {

        this.editReliability();
    }

    private void planButtonActionPerformed(java.awt.event.ActionEvent evt) {

        this.editPlan();
    }

    private void siguienteButtonActionPerformed(java.awt.event.ActionEvent evt) {

        this.simulate();
    }

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {

        // Closing delegates to the owning frame, which passes itself to LCCWindowManager.
        this.frame.close();
    }

    private void i18n() {
        this.meanTimesLabel.setText(Keys.get("Cambio_tiempos_medios"));
        this.failureModeLabel.setText(Keys.get("Eliminacion_modo"));
        this.reliabilityLabel.setText(Keys.get("Cambio_Confiabilidad"));
        this.planLabel.setText(Keys.get("Cambio_Plan_de_Mantencion"));

        this.meanTimesButton.setText(Keys.Editar);
        this.failureModeButton.setText(Keys.Editar);
        this.reliabilityButton.setText(Keys.Editar);
        this.planButton.setText(Keys.Editar);

        this.closeButton.setText(Keys.Cerrar);

        this.nameLabel.setText(Keys.Nombre);
        this.nameText.setText(this.scenario.getName());

        this.siguienteButton.setText(Keys.get("Siguiente"));

        // Changes the component's name property, not the text shown in the field.
        this.nameText.setName("");

        // Shows the localized investment label followed by 0.
        this.inversionesLabel.setText(this.totalInversion + ": " + 0);
    }

    /**
     * <p>
     * Manda a cambiar el tiempo medio.</p>
     */
    private void changeMeanTimes() {

        // Needs at least one checked node; with none the user gets a message asking to select
        // equipment and no dialog opens.
        if (this.table.getSelectedNodesChecked().size() > 0) {

            // The checked-node list is passed as a raw List. The table is refreshed only after
            // showMe returns, so the tree redraws with whatever the dialog changed in the
            // scenario.
            LCCSimulatedMeanTimesDialog simulatedMeanTimesDialog = new LCCSimulatedMeanTimesDialog(new Frame(), true, this.scenario, (java.util.List) this.table.getSelectedNodesChecked());
            simulatedMeanTimesDialog.showMe();

            this.table.getTreeTableModel().fireTableDataChanged();
        } else {
            JOptionPane.showMessageDialog(this, Keys.Debe_seleccionar_un_equipo);
        }
    }

    private void editFailureModes() {

        if (this.table.getSelectedNodesChecked().size() > 0) {

            // Unlike the other edit dialogs, this one also receives the chain.
            LCCSimulatedFailureModeTimesDialog simulatedFailureModeTimesDialog = new LCCSimulatedFailureModeTimesDialog(new Frame(), true, this.scenario, (java.util.List) this.table.getSelectedNodesChecked(), this.chain);
            simulatedFailureModeTimesDialog.showMe();

            this.table.getTreeTableModel().fireTableDataChanged();
        } else {
            JOptionPane.showMessageDialog(this, Keys.Debe_seleccionar_un_equipo);
        }
    }

    /**
     * Same select, show, refresh sequence as changeMeanTimes, using the reliability dialog.
     */
    private void editReliability() {
        if (this.table.getSelectedNodesChecked().size() > 0) {

            LCCSimulatedReliabilityDialog reliabilityDialog = new LCCSimulatedReliabilityDialog(new Frame(), true, this.scenario, (java.util.List) this.table.getSelectedNodesChecked());
            reliabilityDialog.showMe();

            this.table.getTreeTableModel().fireTableDataChanged();
        } else {
            JOptionPane.showMessageDialog(this, Keys.Debe_seleccionar_un_equipo);
        }
    }

    private void updateName() {
        // Called by the document listener on each edit; the frame's title reads this name.
        this.scenario.setName(this.nameText.getText());
    }

    /**
     * Same select, show, refresh sequence, using the maintenance plan dialog.
     */
    private void editPlan() {
        if (this.table.getSelectedNodesChecked().size() > 0) {
            LCCSimulatedPlanDialog planDialog = new LCCSimulatedPlanDialog(new Frame(), true, this.scenario, (java.util.List) this.table.getSelectedNodesChecked());
            planDialog.showMe();

            this.table.getTreeTableModel().fireTableDataChanged();
        } else {
            JOptionPane.showMessageDialog(this, Keys.Debe_seleccionar_un_equipo);
        }
    }

    /**
     * Runs one simulation through the plugin, filling the parameter map in a fixed order: the
     * shared start and end dates, the main frame, the root subsystem and the visitor-filled
     * simulation data.
     */
    private void simulate() {

        try {
            PluginCentral pluginCentral = PluginCentral.getInstance();

            // The plugin is looked up by its id, mes.opm.
            Plugin rmdPlugin = pluginCentral.getPlugin("mes.opm");
            IPluginService pluginService = rmdPlugin.getInstance().getPluginService();

            Map<String, Object> params = new HashMap<String, Object>();
            params.put("startDate", LCCMainInternalFrame.START);
            params.put("endDate", LCCMainInternalFrame.END);
            params.put("MainPanel", this.mainFrame);

            params.put("planSS", this.chain.getRootSubsystem());

            // Uses the same START and END passed as startDate and endDate, so the data and the
            // parameters cover one period.
            OPMSimulationData data = new OPMSimulationData(LCCMainInternalFrame.START, LCCMainInternalFrame.END);

            // A pre-order walk from the root subsystem visits each node, and the visitor adds that
            // node's data for this scenario into data before it is sent.
            this.chain.getRootSubsystem().preOrden(new LCCServiceDataVisitor(data, this.scenario));

            params.put("simulationData", data);

            // Sends all parameters to the plugin's Simular_LCC service and reads back a result
            // map.
            Map<String, Object> result = pluginService.serve("Simular_LCC", params);

            // Unboxing assumes the result holds a Double under utilizacion; a missing key throws
            // NullPointerException, which the catch below does not handle.
            double utilizacion = (Double) result.get("utilizacion");
            // Stored as a percentage: a returned 0.85 becomes 85.
            this.scenario.setUtilizacion(utilizacion * 100);

        } catch (PluginException ex) {
            // A PluginException is only printed; the user sees no message and the scenario's
            // utilization keeps its previous value.
            System.out.println("EXCEPTION: ");
            ex.printStackTrace();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Variables Declaration">
    private javax.swing.JPanel centerPanel;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton failureModeButton;
    private javax.swing.JLabel failureModeLabel;
    private javax.swing.JLabel inversionesLabel;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel leftBottomPanel;
    private javax.swing.JPanel leftPanel;
    private javax.swing.JButton meanTimesButton;
    private javax.swing.JLabel meanTimesLabel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextField nameText;
    private javax.swing.JButton planButton;
    private javax.swing.JLabel planLabel;
    private javax.swing.JButton reliabilityButton;
    private javax.swing.JLabel reliabilityLabel;
    private javax.swing.JPanel rightBottomPanel;
    private javax.swing.JButton siguienteButton;
    // End of variables declaration // </editor-fold>
}
