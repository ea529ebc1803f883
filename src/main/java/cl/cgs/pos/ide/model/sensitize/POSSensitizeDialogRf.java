/*
 * Modal dialog for setting sensitization and simulation parameters, starting and stopping a run,
 * watching its progress and a preview, and opening a report. Start wraps the sensitize core in a
 * task worker and also creates a clock worker. It registers the dialog as the core's monitor, so
 * the core calls back into updateForSensitization and updateForSimulation, while the clock worker
 * calls updateForClock. The taskWorker field is shared state: isRunning, the preview update and
 * the report all read it, and it stays null until the first start. Stop, Close and the window
 * close button all check whether a run is active before cancelling workers.
 */
package cl.cgs.pos.ide.model.sensitize;

import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.ide.model.simulation.POSSimulationParametersPanel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.imported.tupleIO.CsvType;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;
import javax.swing.border.TitledBorder;

public class POSSensitizeDialogRf extends JDialog implements IPOSSensitizeMonitor, IPOSSensitizeClockMonitor {

    /**
     * Property name fired with the current input each time Start is pressed. It is fired before
     * the running check, so listeners are told even when a run is already active.
     */
    public static final String START = "START";

    /**
     * The dialog becomes this core's monitor in start; the core's input is cached in the input
     * field at construction.
     */
    private IPOSSensitizeCore sensitizeCore;
    private IPOSSensitizeInput input;

    private POSSensitizeParametersPanel senParsPanel;
    private POSSimulationParametersPanel simParsPanel;

    private POSSensitizeStatusPanel statusPanel;
    private POSSensitizePreviewPanel previewPanel;

    /**
     * Both workers are replaced on each start. taskWorker stays null until the first start, which
     * isRunning and the Report button both check for.
     */
    private POSSensitizeTaskWorker taskWorker;
    private POSSensitizeClockWorker clockWorker;

    /**
     * CSV format used when simulation results are printed; it is chosen once in initValues.
     */
    private CsvType csvType;
    /**
     * Zero-based index of the sensitization step reported last; updateForSimulation uses it to
     * name the folder for that step's files.
     */
    private int senIt = 0;

    public POSSensitizeDialogRf(Window parent, IPOSSensitizeCore sensitizeCore) {
        super(parent, "", Dialog.ModalityType.APPLICATION_MODAL);

        // The input is fetched once here; start and the callbacks read iteration counts from this
        // same object.
        this.sensitizeCore = sensitizeCore;
        this.input = sensitizeCore.getSensitizeInput();

        // The order matters: initComponents creates the panels and buttons that the next two calls
        // set texts on and add sub panels to.
        initComponents();
        initI18NResources();
        initValues();
    }

// <editor-fold defaultstate="collapsed" desc="i18n">
    private void initI18NResources() {
        // Replaces the placeholder texts set in initComponents. Each border below can be cast to
        // TitledBorder because initComponents creates every one with createTitledBorder.
        this.buttonReport.setText(Utilities.getString("Ver_Reporte"));
        this.buttonStart.setText(Utilities.getString("Iniciar"));
        this.buttonStop.setText(Utilities.getString("Parar"));
        this.buttonClose.setText(Utilities.getString("Cerrar"));

        TitledBorder border = null;

        border = (TitledBorder) this.panelSenParameters.getBorder();
        border.setTitle(POSKey.Parametros + " " + POSKey.Sensibilizacion);

        border = (TitledBorder) this.panelSimParameters.getBorder();
        border.setTitle(POSKey.Parametros + " " + POSKey.Simulacion);

        border = (TitledBorder) this.panelStatusContainer.getBorder();
        border.setTitle("Status"); //<-- i18n resources!!

        border = (TitledBorder) this.panelPreviewContainer.getBorder();
        border.setTitle("Preview"); //<-- i18n resources!!

        // The title comes from the input, so the dialog shows whatever title the given input
        // supplies.
        this.setTitle(input.getDialogTitle());
    }
// </editor-fold>

    private void initValues() {

        // Both parameter panels receive the dialog and the shared input; the simulation panel is
        // also given the value 1.
        senParsPanel = new POSSensitizeParametersPanel(this, input);
        this.panelSenParameters.add(senParsPanel);

        simParsPanel = new POSSimulationParametersPanel(this, input, 1);
        this.panelSimParameters.add(simParsPanel);

        statusPanel = new POSSensitizeStatusPanel();
        this.panelStatusContainer.add(statusPanel);

        previewPanel = new POSSensitizePreviewPanel();
        this.panelPreviewContainer.add(previewPanel);

        // Replaces the DISPOSE_ON_CLOSE set in initComponents, so the window close button goes
        // through closing and asks for confirmation before ending an active run, instead of
        // disposing the dialog directly.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closing();
            }
        });

        // Picked from a Utilities check, once per dialog.
        csvType = Utilities.runningCodelco() ? CsvType.CODELCO : CsvType.DEFAULT;

        // Every control starts enabled because nothing is running yet.
        setComponentsEnabled(true);

    }

    public void showMe() {
        // Fixed size, centered on screen because the location is relative to null. Since the
        // dialog is application modal, setVisible blocks the caller until the dialog is disposed.
        this.setSize(950, 650);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Enables or disables Start, Report and every sub panel together. Stop and Close are never
     * disabled, so a run can always be stopped and the dialog can always be closed.
     */
    private void setComponentsEnabled(boolean status) {
        this.buttonStart.setEnabled(status);
        this.buttonReport.setEnabled(status);

        this.senParsPanel.setComponentsEnabled(status);
        this.simParsPanel.setComponentsEnabled(status);

        this.statusPanel.setComponentsEnabled(status);
        this.previewPanel.setComponentsEnabled(status);
    }

    /**
     * Called by the core after each sensitization step, with the step's zero-based index. It
     * stores the index for file naming, shows step senIt + 1 of the total, and plots the newest
     * point: the capacity at that index against the AVAIL indicator's value at its default inverse
     * point. For example, with 5 steps and senIt 0, the status reads 1 of 5 and the plot receives
     * capacityArray[0] and indValueArray[0].
     */
    @Override
    public void updateForSensitization(int senIt) throws POSSimulationException {
        this.senIt = senIt;

        int actualSen = senIt + 1;
        int totalSen = input.getSensitizeIterations();
        statusPanel.updateValuesForSensitization(actualSen, totalSen);

        // Reads the live output through the task worker, so it depends on start having created
        // taskWorker.
        POSSensitizeOutput senOutputData = taskWorker.getSenOutputData();
        POSSensitizeInversePointContainer ipCont = senOutputData.getInversePointContainer(POSIndicator.AVAIL);
        // With the default container, this is the 50% point at index 3.
        POSSensitizeInversePoint ip = ipCont.getDefaultInversePointIndex();

        double[] capacityArray = senOutputData.getValueArray();
        double[] indValueArray = ip.getIndValueArray();

        // Both arrays need at least senIt + 1 entries when this callback arrives.
        double lastX = capacityArray[senIt];
        double lastY = indValueArray[senIt];
        previewPanel.updatePlot(lastX, lastY);
    }

    /**
     * Called by the core after each simulation iteration within the current sensitization step. It
     * shows iteration simIt + 1 of the total. When printing is selected, it writes the leaf node
     * tuples for that iteration as CSV to pos_sensitize/pos_simulation_<step>/sim_<iteration>.csv,
     * with both numbers counted from 1. For example, step index 2 and simIt 0 give
     * pos_simulation_3/sim_1.csv.
     */
    @Override
    public void updateForSimulation(int simIt) throws POSSimulationException {
        int actualSim = simIt + 1;
        int totalSim = input.getSimulationIterations();
        statusPanel.updateValuesForSimulation(actualSim, totalSim);

        boolean printResults = input.isPrintSelected();
        if (printResults) {
            try {
                // A relative path, resolved against the process working directory.
                File parent = new File("pos_sensitize");

                // mkdir creates only one level, which is why the parent folder is made before the
                // sub folder; each folder is created only when it is missing.
                if (!parent.exists()) {
                    parent.mkdir();
                }

                File subParent = new File(parent, "pos_simulation_" + (senIt + 1));
                if (!subParent.exists()) {
                    subParent.mkdir();
                }

                File file = new File(subParent, "sim_" + (simIt + 1) + ".csv");
                List<POSTreeNode> leafNodeList = input.getLeafNodeList();

                POSUtilities.printPlantTuples(parent, file, leafNodeList, csvType);

            } catch (IOException ex) {
                // Wraps the IOException so it can pass through the monitor's declared exception
                // type.
                throw new POSSimulationException(ex);
            }
        }
    }

    /**
     * Called by the clock worker with the elapsed time and passed straight to the status panel.
     */
    @Override
    public void updateForClock(int hour, int min, int sec) {
        statusPanel.updateForClock(hour, min, sec);
    }

    /**
     * True only while the task worker's SwingWorker state is STARTED. Before the first start the
     * worker is null, so this returns false, and once the worker reaches DONE it returns false
     * again.
     */
    @Override
    public boolean isRunning() {
        if (taskWorker != null) {
            return taskWorker.getState() == SwingWorker.StateValue.STARTED;
        } else {
            return false;
        }
    }

    /**
     * Re-enables the controls, then cancels both workers and allows them to be interrupted. It
     * needs start to have run, since both worker fields are null before that; the callers here
     * call it only while a run is active.
     */
    @Override
    public void stop() {
        setComponentsEnabled(true);
        taskWorker.cancel(true);
        clockWorker.cancel(true);
    }

    /**
     * Returns the dialog itself as the parent window.
     */
    @Override
    public Window getWindowParent() {
        return this;
    }

    /**
     * Disables the controls, clears the preview and sets the progress totals read from the input
     * at this moment. It then makes this dialog the core's monitor before creating the workers, so
     * every callback of the new run reaches this dialog. New workers are built each time because a
     * SwingWorker runs only once. The task worker is executed before the clock worker.
     */
    private void start() {
        setComponentsEnabled(false);
        previewPanel.startValues();

        int totalSim = input.getSimulationIterations();
        int totalSen = input.getSensitizeIterations();
        statusPanel.startProgress(totalSim, totalSen);

        sensitizeCore.setMonitor(this);

        taskWorker = new POSSensitizeTaskWorker(sensitizeCore);
        clockWorker = new POSSensitizeClockWorker(this);

        taskWorker.execute();
        clockWorker.execute();
    }

    /**
     * Returns the elapsed time text currently shown by the status panel.
     */
    @Override
    public String getElapsedTime() {
        return statusPanel.getTimeStr();
    }

    /**
     * Shared by the Close button and the window close button. While a run is active, it asks for
     * confirmation; on Yes it stops both workers and then disposes the dialog. On No, or when the
     * question is dismissed, the dialog stays open. When nothing is running, it disposes the
     * dialog at once.
     */
    private void closing() {
        if (isRunning()) {
            String msg = "Existen tareas en proceso. ¿Desea terminarlas?";
            String ttl = POSKey.Advertencia;
            int option = JOptionPane.YES_NO_OPTION;
            int type = JOptionPane.WARNING_MESSAGE;
            int r = JOptionPane.showConfirmDialog(this, msg, ttl, option, type);
            if (r == JOptionPane.YES_OPTION) {
                stop();
                dispose();
            }
        } else {
            dispose();
        }
    }

    /**
     * Ends any cell edit in both parameter tables, so a value still being typed is committed
     * before a button acts. Every button handler calls this first.
     */
    public void stopEditing() {
        senParsPanel.stopCellEditing();
        simParsPanel.stopCellEditing();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        splitCenter = new javax.swing.JSplitPane();
        splitLeft = new javax.swing.JSplitPane();
        panelParametersContainer = new javax.swing.JPanel();
        panelSenParameters = new javax.swing.JPanel();
        panelSimParameters = new javax.swing.JPanel();
        panelStatusContainer = new javax.swing.JPanel();
        panelPreviewContainer = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        buttonReport = new javax.swing.JButton();
        buttonStart = new javax.swing.JButton();
        buttonStop = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // initValues later replaces this with DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        splitCenter.setDividerLocation(350);
        splitCenter.setDividerSize(3);

        splitLeft.setDividerLocation(400);
        splitLeft.setDividerSize(3);
        splitLeft.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        panelParametersContainer.setLayout(new javax.swing.BoxLayout(panelParametersContainer, javax.swing.BoxLayout.Y_AXIS));

        panelSenParameters.setBorder(javax.swing.BorderFactory.createTitledBorder("<Sensibilizacion>"));
        panelSenParameters.setMaximumSize(new java.awt.Dimension(2000, 320));
        panelSenParameters.setPreferredSize(new java.awt.Dimension(200, 320));
        panelSenParameters.setLayout(new javax.swing.BoxLayout(panelSenParameters, javax.swing.BoxLayout.LINE_AXIS));
        panelParametersContainer.add(panelSenParameters);

        panelSimParameters.setBorder(javax.swing.BorderFactory.createTitledBorder("<Simulacion>"));
        panelSimParameters.setLayout(new javax.swing.BoxLayout(panelSimParameters, javax.swing.BoxLayout.LINE_AXIS));
        panelParametersContainer.add(panelSimParameters);

        splitLeft.setTopComponent(panelParametersContainer);

        panelStatusContainer.setBorder(javax.swing.BorderFactory.createTitledBorder("<Status>"));
        panelStatusContainer.setLayout(new javax.swing.BoxLayout(panelStatusContainer, javax.swing.BoxLayout.LINE_AXIS));
        splitLeft.setBottomComponent(panelStatusContainer);

        splitCenter.setLeftComponent(splitLeft);

        panelPreviewContainer.setBorder(javax.swing.BorderFactory.createTitledBorder("<Preview>"));
        panelPreviewContainer.setLayout(new javax.swing.BoxLayout(panelPreviewContainer, javax.swing.BoxLayout.LINE_AXIS));
        splitCenter.setRightComponent(panelPreviewContainer);

        getContentPane().add(splitCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        buttonReport.setText("<Reporte>");
        buttonReport.setMaximumSize(new java.awt.Dimension(100, 23));
        buttonReport.setMinimumSize(new java.awt.Dimension(100, 23));
        buttonReport.setPreferredSize(new java.awt.Dimension(140, 23));
        buttonReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonReportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonReport);

        buttonStart.setText("<Iniciar>");
        buttonStart.setMaximumSize(new java.awt.Dimension(100, 23));
        buttonStart.setMinimumSize(new java.awt.Dimension(100, 23));
        buttonStart.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonStartActionPerformed(evt);
            }
        });
        panelButtons.add(buttonStart);

        buttonStop.setText("<Parar>");
        buttonStop.setMaximumSize(new java.awt.Dimension(100, 23));
        buttonStop.setMinimumSize(new java.awt.Dimension(100, 23));
        buttonStop.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonStop.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonStopActionPerformed(evt);
            }
        });
        panelButtons.add(buttonStop);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new java.awt.Dimension(100, 23));
        buttonClose.setMinimumSize(new java.awt.Dimension(100, 23));
        buttonClose.setPreferredSize(new java.awt.Dimension(100, 23));
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonReportActionPerformed
        stopEditing();
        // The report is available only after a first start; before that taskWorker is null and the
        // click has no effect.
        if (taskWorker != null) {
            taskWorker.showReport();
        }
    }//GEN-LAST:event_buttonReportActionPerformed

    private void buttonStartActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonStartActionPerformed
        stopEditing();
        // Fired even while a run is active, but a new run begins only when none is active.
        this.firePropertyChange(START, null, input);

        if (!isRunning()) {
            start();
        }
    }//GEN-LAST:event_buttonStartActionPerformed

    private void buttonStopActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonStopActionPerformed
        stopEditing();
        // Acts only on an active run; otherwise the click just ends cell editing.
        if (isRunning()) {
            stop();
        }
    }//GEN-LAST:event_buttonStopActionPerformed

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        stopEditing();
        closing();
    }//GEN-LAST:event_buttonCloseActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonReport;
    private javax.swing.JButton buttonStart;
    private javax.swing.JButton buttonStop;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelParametersContainer;
    private javax.swing.JPanel panelPreviewContainer;
    private javax.swing.JPanel panelSenParameters;
    private javax.swing.JPanel panelSimParameters;
    private javax.swing.JPanel panelStatusContainer;
    private javax.swing.JSplitPane splitCenter;
    private javax.swing.JSplitPane splitLeft;
    // End of variables declaration//GEN-END:variables
}
