/*
 * Shows a modal dialog with a subsystem tree on the left and, on the right, a report panel for the
 * selected subsystem. The constructor builds a PCalculator from the chain and lays out the
 * components. initValues then installs the tree model and listeners and shows a blank report,
 * because no failure-cost map exists yet. Calculate, getChartReliability and calculateAndGetChart
 * all run ReliabilityMesTask, keep its map in ssToFc and rebuild the report. After that, tree
 * clicks and navigation keys rebuild the report for the selected node. The chosen report tab
 * survives each rebuild through the static MachineReportPanel.SELECTED_TAB.
 */
package cl.cgs.histreliability.legacy;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.probabilistic.PCalculator;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.components.tree.SubsystemTreeCellRenderer;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class ReliabilityMainDialog extends JDialog {

    private Chain chain;

    private PCalculator pc;

    private ReliabilityMesTask task;

    /**
     * Report panel currently shown; null until the first calculation, and replaced by a new
     * instance on every rebuild.
     */
    private MachineReportPanel actualReportPanel;

    /**
     * Stays null until the first calculation; while it is null, updateReportPanel creates no
     * report panel.
     */
    private Map<Subsystem, Double> ssToFc;

    private JButton buttonCalculate;

    private JButton buttonClose;

    private JPanel panelButtons;

    private JPanel panelMain;

    private JPanel panelReport;

    private JPanel panelTree;

    private JScrollPane scrollTree;

    private JSplitPane splitMain;

    private JTree tree;

    public ReliabilityMainDialog(Window window, Chain chain)
            throws ProbabilisticException {

        super(window, Keys.Confiabilidad, Dialog.ModalityType.APPLICATION_MODAL);

        this.chain = chain;
        this.pc = new PCalculator(chain);

        // initComponents must run first because both initI18MResources and initValues use the
        // components it creates; the localized texts then replace the placeholder button labels.
        initComponents();
        initI18MResources();

        initValues();

        UtilitiesGUI.registerCloseKey(this, new ListenerDialogCloseActionListener(this));
    }

    private void initI18MResources() {

        buttonClose.setText(Keys.Cerrar);
        buttonCalculate.setText(Keys.Calcular);
    }

    /**
     * Every call reruns the whole calculation before returning the chart.
     */
    public MesChart getChartReliability(Subsystem ss) {
        return calculateAndGetChart(ss);
    }

    private void initValues() {

        Subsystem rootSubsystem = this.chain.getRootSubsystem();
        // DefaultTreeModel takes a TreeNode, so the chain's root subsystem serves directly as the
        // tree root.
        DefaultTreeModel model = new DefaultTreeModel(rootSubsystem);
        this.tree.setModel(model);

        this.tree.setCellRenderer(new SubsystemTreeCellRenderer());

        this.tree.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                Subsystem ss = ReliabilityMainDialog.this.getSelectedSubsystem();
                ReliabilityMainDialog.this.updateReportPanel(ss);
            }

        });
        this.tree.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent e) {
                int key = e.getKeyCode();
                boolean controlDown = e.isControlDown();
                // Ctrl+Left and Ctrl+Right switch the report to tab 0 or 1 without rebuilding it.
                if (controlDown) {
                    if (actualReportPanel != null) {
                        if (e.getKeyCode() == KeyEvent.VK_LEFT) {
                            actualReportPanel.setSelectedTab(0);
                        } else if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
                            actualReportPanel.setSelectedTab(1);
                        }
                    }
                } else {

                    // The report is rebuilt on key release, after the tree has handled the key
                    // press and moved its selection.
                    boolean updateKey = key == KeyEvent.VK_UP;
                    updateKey = updateKey || key == KeyEvent.VK_DOWN;
                    updateKey = updateKey || key == KeyEvent.VK_ENTER;
                    updateKey = updateKey || key == KeyEvent.VK_LEFT;
                    updateKey = updateKey || key == KeyEvent.VK_RIGHT;
                    if (updateKey) {
                        Subsystem ss = ReliabilityMainDialog.this.getSelectedSubsystem();
                        ReliabilityMainDialog.this.updateReportPanel(ss);
                    }

                }
            }

        });

        // A single task is created and reused, so after each run it holds the latest map.
        this.task = new ReliabilityMesTask(this.chain, this.pc);

        Subsystem ssRoot = this.chain.getRootSubsystem();
        // ssToFc is still null here, so this only puts a blank panel in the report area.
        updateReportPanel(ssRoot);

    }

    /**
     * Returns null when the tree has no selection.
     */
    private Subsystem getSelectedSubsystem() {
        TreePath selectionPath = this.tree.getSelectionPath();
        if (selectionPath != null) {
            Object object = selectionPath.getLastPathComponent();
            return object != null ? getSubsystem(object) : null;
        }
        return null;
    }

    /**
     * A Chain node stands for its root subsystem; any other node is cast to Subsystem.
     */
    private Subsystem getSubsystem(Object object) {
        if (object instanceof Chain) {
            Chain c = (Chain) object;
            return c.getRootSubsystem();
        }
        return (Subsystem) object;
    }

    /**
     * Builds a new report for ss only once ssToFc exists; otherwise it shows the existing panel,
     * or a blank one before any calculation. It returns that panel's reliability chart with ss's
     * name added as a subtitle, or null when there is no panel.
     */
    private MesChart updateReportPanel(Subsystem ss) {
        if (this.ssToFc != null) {
            if (this.actualReportPanel != null) {
                // The outgoing panel's tab is stored in the static field before the panel is
                // replaced, so the choice can carry over.
                MachineReportPanel.SELECTED_TAB = this.actualReportPanel.getSelectedTab();
            }
            MachineReportData data = new MachineReportData(this.pc, ss,
                                                           this.ssToFc);
            this.actualReportPanel =
                    new MachineReportPanel(this, this.pc, ss, data);
        }

        JPanel panel =
            this.actualReportPanel != null ? this.actualReportPanel :
            new JPanel();

        // panelReport holds exactly one child; updateUI reinstalls its UI delegate, which
        // revalidates and repaints the swapped content.
        this.panelReport.removeAll();
        this.panelReport.add(panel);
        this.panelReport.updateUI();

        if (this.actualReportPanel != null) {
            MesChart mesChart = this.actualReportPanel.getChartReliability();
            mesChart.addSubtitle(ss.getName());
            return mesChart;
        } else {
            return null;
        }

    }

    /**
     * ssToFc is read right after runIndeterminateTask returns, so the task must have finished by
     * then. The subsystem comes from the argument, then the tree selection, then the root. For
     * example, Calculate with nothing selected reports the root and selects row 0.
     */
    public MesChart calculateAndGetChart(Subsystem ssSelected) {
        Utilities.runIndeterminateTask(this, this.task);
        this.ssToFc = this.task.getSsToFc();

        if (ssSelected == null) {
            ssSelected = getSelectedSubsystem();
        }

        if (ssSelected == null) {
            ssSelected = this.chain.getRootSubsystem();
            // Row 0 is the root node, so the tree selection matches the report being shown.
            this.tree.setSelectionRow(0);
        }

        return updateReportPanel(ssSelected);
    }

    /**
     * Replaces the packed size with 800x600 and centres the dialog on screen. Because the dialog
     * is application modal, setVisible blocks until it closes.
     */
    public void showMe() {
        setSize(800, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        this.panelMain = new JPanel();
        this.splitMain = new JSplitPane();
        this.panelTree = new JPanel();
        this.scrollTree = new JScrollPane();
        this.tree = new JTree();
        this.panelReport = new JPanel();
        this.panelButtons = new JPanel();
        this.buttonCalculate = new JButton();
        this.buttonClose = new JButton();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.panelMain.setLayout(new BorderLayout());

        // Gives the tree side an initial width of 250 pixels.
        this.splitMain.setDividerLocation(250);

        // For BoxLayout, 2 is LINE_AXIS, so children line up horizontally.
        this.panelTree.setLayout(new BoxLayout(this.panelTree, BoxLayout.LINE_AXIS));

        this.scrollTree.setViewportView(this.tree);

        this.panelTree.add(this.scrollTree);

        this.splitMain.setLeftComponent(this.panelTree);

        this.panelReport.setLayout(new BoxLayout(this.panelReport, BoxLayout.LINE_AXIS));

        this.splitMain.setRightComponent(this.panelReport);

        this.panelMain.add(this.splitMain, "Center");

        getContentPane().add(this.panelMain, "Center");

        this.panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder text, overwritten by initI18MResources.
        this.buttonCalculate.setText("<Calcular>");
        this.buttonCalculate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ReliabilityMainDialog.this.buttonCalculateActionPerformed(evt);
            }

        });
        this.panelButtons.add(this.buttonCalculate);

        this.buttonClose.setText("<Cerrar>");
        this.buttonClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                ReliabilityMainDialog.this.buttonCloseActionPerformed(evt);
            }

        });
        this.panelButtons.add(this.buttonClose);

        getContentPane().add(this.panelButtons, "South");

        // The size computed here only lasts until showMe sets a fixed size.
        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void buttonCalculateActionPerformed(ActionEvent evt) {
        // Passing null makes the calculation use the current tree selection, or the root if
        // nothing is selected.
        calculateAndGetChart(null);
    }

}
