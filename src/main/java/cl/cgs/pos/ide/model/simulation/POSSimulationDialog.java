/*
 * Runs a simulation from a modal dialog that holds a parameters panel, a status panel and a
 * preview plot. Start first commits any pending cell edit and, for systemic simulations, may show
 * up to two warnings. It then disables the inputs, resets both panels and launches a fresh task
 * worker and clock worker that report back through this dialog. Each iteration reported to
 * updateForSimulation advances the progress, plots the AVAIL value and can write a CSV file. Stop
 * cancels both workers and re-enables the inputs. Closing while a run is active asks for
 * confirmation first.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.core.simulation.indicators.POSIndicator;
import cl.cgs.pos.ide.model.master.POSMaster;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;
import cl.cgs.rmes.imported.tupleIO.CsvType;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingWorker;
import javax.swing.border.TitledBorder;

public class POSSimulationDialog extends JDialog implements IPOSSimulationMonitor, IPOSClockMonitor {
    /**
     * Property name fired with the input as the new value when Start is pressed, before any
     * warning dialog or run begins.
     */
    public static final String START = "START";
    /**
     * Static, so a "don't show again" choice applies to every instance of this dialog for the rest
     * of the JVM session.
     */
    private static boolean showSystemicSimulationMessage = true;
    private static boolean showSystemicSimulationMessageMasters = true;
    protected POSSimulationInput input;
    private POSSimulationParametersPanel parametersPanel;
    protected POSSimulationStatusPanel statusPanel;
    protected POSAvailPreviewPanel previewPanel;

    /**
     * Null until the first start; isRunning, stop and the report button all read it, and each
     * start replaces it.
     */
    protected POSSimulationTaskWorker taskWorker;
    protected POSSimulationClockWorker clockWorker;
    /**
     * Chosen once in initValues and then used for every CSV file written during a run.
     */
    protected CsvType csvType;
    
    /**
     * initComponents must run first, because the two methods after it use the buttons and
     * containers it creates.
     */
    public POSSimulationDialog(Window parent, POSSimulationInput input) {
        super(parent, POSKey.Simulacion, Dialog.ModalityType.APPLICATION_MODAL);
        this.input = input;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        buttonReport.setText(POSKey.Reporte);
        buttonStart.setText(POSKey.Iniciar);
        buttonStop.setText(POSKey.Parar);
        buttonClose.setText(POSKey.Cerrar);
        TitledBorder border = null;
        // The cast holds only because initComponents gave each container a titled border; the
        // placeholder titles set there are replaced here.
        border = (TitledBorder) panelTableContainer.getBorder();
        border.setTitle(Utilities.getString("Configuracion_General"));
        border = (TitledBorder) panelStatusContainer.getBorder();
        border.setTitle("Status");
        border = (TitledBorder) panelPreviewContainer.getBorder();
        border.setTitle("Preview");
    }
    
    private void initValues() {        
        // The parameters panel receives this dialog and the same input object, so edits made in it
        // are what start() later runs with.
        parametersPanel = new POSSimulationParametersPanel(this, input, 0);
        panelTableContainer.add(parametersPanel);
        // Values for POSSimulationStatusPanel.
        statusPanel = new POSSimulationStatusPanel();
        statusPanel.startValues();
        panelStatusContainer.add(statusPanel);
        previewPanel = new POSAvailPreviewPanel();
        panelPreviewContainer.add(previewPanel);
        // The frame is set to DO_NOTHING_ON_CLOSE, so the window close button goes through
        // closing(), which can keep the dialog open.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                POSSimulationDialog.this.closing();
            }
        });
        csvType = Utilities.runningCodelco() ? CsvType.CODELCO : CsvType.DEFAULT;
        // Leaves the dialog idle with Start, Report and the parameter and preview controls all
        // enabled.
        setComponentsEnabled(true);
    }

    public void showMe() {
        setSize(800, 500);        
        // A null argument centers the dialog on the screen; because the dialog is application
        // modal, setVisible blocks until it is disposed.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Stop and Close are never toggled here, so they stay usable during a run.
     */
    private void setComponentsEnabled(boolean status) {
        buttonStart.setEnabled(status);
        buttonReport.setEnabled(status);
        parametersPanel.setComponentsEnabled(status);
        previewPanel.setPreviewComponentsEnabled(status);
    }

    @Override
    public Window getWindowParent() {
        return this;
    }

    @Override
    public String getElapsedTime() {
        return statusPanel.getElapsedTime();
    }

    @Override
    public void updateForClock(int hour, int min, int sec) {
        statusPanel.updateForClock(hour, min, sec);
    }

    /**
     * Reports true only while the worker is in the STARTED state; no worker, PENDING and DONE
     * (finished or cancelled) all count as idle.
     */
    @Override
    public boolean isRunning() {
        if (taskWorker != null) {
            return taskWorker.getState() == SwingWorker.StateValue.STARTED;
        }
        return false;
    }

    @Override
    public void updateForSimulation(int it) throws POSSimulationException {
        // Update values of Simulation Monitor.
        int actual = it + 1;
        int total = input.getSimulationIterations();
        statusPanel.updateValues(actual, total);
        // Common stuff: get data, plot and an extra: print file(s).
        POSSimulationOutput outputData = taskWorker.getOutputData();
        Map<POSIndicator, List<SimplePoint>> mapData = outputData.getMapData();
        POSIndicator ind = POSIndicator.AVAIL;
        // Reads the AVAIL series at index it, so the worker must already have stored that
        // iteration's point before calling this.
        List<SimplePoint> pointList = mapData.get(ind);
        SimplePoint sp = pointList.get(it);
        double value = sp.getValue();
        previewPanel.updatePlot(value);
        // Print results.
        boolean printResults = input.isPrintSelected();
        if (printResults) {
            try {
                // A relative path, so the folder is created under the process working directory;
                // the result of mkdir is not checked.
                File parent = new File("pos_simulation");
                if (!parent.exists()) {
                    parent.mkdir();
                }
                // The file name uses the one-based number, e.g. it=4 writes
                // pos_simulation/sim_5.csv.
                File file = new File(parent, "sim_" + (it + 1) + ".csv");
                List<POSTreeNode> leafNodeList = input.getLeafNodeList();
                POSUtilities.printPlantTuples(parent, file, leafNodeList, csvType);
            } catch (IOException ex) {
                // The IOException is wrapped so it reaches the worker as the declared
                // POSSimulationException.
                throw new POSSimulationException(ex);
            }
        }
    }

    /**
     * Hook run at the start of start(); a POSException thrown here aborts the run before any
     * worker is created.
     */
    protected void startValues() throws POSException {
        setComponentsEnabled(false);
    }
            
    /**
     * Each run builds new workers because a SwingWorker executes only once. Monitor and input are
     * set before execute so the background task sees them from its first step.
     */
    protected void start() {
        try {            
            startValues();
            // Reset plots of preview panel.
            previewPanel.start();
            statusPanel.start(input.getSimulationIterations());
            taskWorker = new POSSimulationTaskWorker();
            taskWorker.setMonitor(this);
            taskWorker.setInput(input);
            clockWorker = new POSSimulationClockWorker(this);
            taskWorker.execute();
            clockWorker.execute();
        } catch (POSException ex) {
            // Only the localized message is shown; no worker has been started when this branch is
            // taken.
            Utilities.showError(this, ex.getI18NMessage());
        }
    }
    
    /**
     * cancel(true) allows both workers to be interrupted. The controls are re-enabled right away,
     * without waiting for the workers to finish.
     */
    @Override
    public void stop() {
        taskWorker.cancel(true);
        clockWorker.cancel(true);
        setComponentsEnabled(true);
    }

    private void closing() {
        // Answering No, or closing the confirmation box, keeps the dialog open and leaves the
        // workers running.
        if (isRunning()) {
            String msg = "Existen tareas en proceso. ¿Desea terminarlas?";
            String ttl = Keys.Advertencia;
            int option = JOptionPane.YES_NO_OPTION;
            int type = JOptionPane.WARNING_MESSAGE;
            int r = JOptionPane.showConfirmDialog(this, msg, ttl, option, type);
            if (r == JOptionPane.YES_OPTION) {
                stop();
                this.dispose();
            }
        } else {
            this.dispose();
        }
    }

    /**
     * Commits any cell still being edited so typed values reach the input before a button's action
     * reads it.
     */
    public void stopEditing() {
        parametersPanel.stopCellEditing();
    }

    /**
     * Puts the given message in the center with the "don't show again" check box below it.
     */
    private JPanel buildMessagePanel(JPanel msgPanel) {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(msgPanel, BorderLayout.CENTER);
        panel.add(buildCheckArea(), BorderLayout.SOUTH);
        return panel;
    }

    private JPanel buildMsgArea() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
        panel.add(new JLabel(Keys.get("La_simulacion_Sistemica_solo_considera_la_opcion_de_configuracion_Mixto")));
        panel.add(new JLabel(Keys.get("Recuerde_configurar_los_elementos_necesarios_sobre_esta_opcion")));
        return panel;
    }

    private JPanel buildCheckArea() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout());
        // The box starts checked if the message was already suppressed. Each click writes the
        // static flag at once, even if the user then cancels the warning.
        final JCheckBox check = new JCheckBox(Keys.get("No_volver_a_mostrar"), !showSystemicSimulationMessage);
        check.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showSystemicSimulationMessage = !check.isSelected();
            }
        });
        panel.add(check);
        return panel;
    }

    private JPanel buildMsgAreaMasters() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
        panel.add(new JLabel(Keys.get("La_simulacion_Sistemica_no_considera_las_configuraciones_realizadas_sobre_Maestros")));
        return panel;
    }

    private JPanel buildCheckAreaMasters() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout());
        // Same pattern as buildCheckArea, but it drives the separate flag for the masters warning.
        final JCheckBox check = new JCheckBox(Keys.get("No_volver_a_mostrar"), !showSystemicSimulationMessageMasters);
        check.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showSystemicSimulationMessageMasters = !check.isSelected();
            }
        });
        panel.add(check);
        return panel;
    }

    /**
     * Returns true as soon as any master has a non-null, non-empty equipment list; no masters, or
     * only empty lists, gives false.
     */
    private boolean checkUsingMasters() {
        POSMasterManager masters = input.getWorkspace().getMasterManager();
        List<POSMaster> list = masters.getMasterList();
        for (POSMaster master : list) {
            if (master.getEquipmentList() != null && !master.getEquipmentList().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    // <editor-fold defaultstate="collapsed" desc="GeneratedCode">
    private void initComponents() {
        splitCenter = new JSplitPane();
        splitLeft = new JSplitPane();
        panelTableContainer = new JPanel();
        panelStatusContainer = new JPanel();
        panelPreviewContainer = new JPanel();
        panelButtons = new JPanel();
        buttonReport = new JButton();
        buttonStart = new JButton();
        buttonStop = new JButton();
        buttonClose = new JButton();

        // Makes the window close button a no-op, so the listener added in initValues decides what
        // happens.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        splitCenter.setDividerLocation(350);
        splitCenter.setDividerSize(3);
        splitLeft.setDividerLocation(280);
        splitLeft.setDividerSize(3);
        splitLeft.setOrientation(JSplitPane.VERTICAL_SPLIT);

        panelTableContainer.setBorder(BorderFactory.createTitledBorder("<Parametros>"));
        panelTableContainer.setLayout(new BoxLayout(panelTableContainer, BoxLayout.LINE_AXIS));
        splitLeft.setTopComponent(panelTableContainer);

        panelStatusContainer.setBorder(BorderFactory.createTitledBorder("<Status>"));
        panelStatusContainer.setLayout(new BoxLayout(panelStatusContainer, BoxLayout.LINE_AXIS));
        splitLeft.setBottomComponent(panelStatusContainer);
        splitCenter.setLeftComponent(splitLeft);

        panelPreviewContainer.setBorder(BorderFactory.createTitledBorder("<Preview>"));
        panelPreviewContainer.setLayout(new BoxLayout(panelPreviewContainer, BoxLayout.LINE_AXIS));
        splitCenter.setRightComponent(panelPreviewContainer);
        getContentPane().add(splitCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonReport.setText("<Reporte>");
        buttonReport.setMaximumSize(new Dimension(100, 23));
        buttonReport.setMinimumSize(new Dimension(100, 23));
        buttonReport.setPreferredSize(new Dimension(100, 23));
        buttonReport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonReportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonReport);

        buttonStart.setText("<Iniciar>");
        buttonStart.setMaximumSize(new Dimension(100, 23));
        buttonStart.setMinimumSize(new Dimension(100, 23));
        buttonStart.setPreferredSize(new Dimension(100, 23));
        buttonStart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonStartActionPerformed(evt);
            }
        });
        panelButtons.add(buttonStart);

        buttonStop.setText("<Parar>");
        buttonStop.setMaximumSize(new Dimension(100, 23));
        buttonStop.setMinimumSize(new Dimension(100, 23));
        buttonStop.setPreferredSize(new Dimension(100, 23));
        buttonStop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonStopActionPerformed(evt);
            }
        });
        panelButtons.add(buttonStop);

        buttonClose.setText("<Cerrar>");
        buttonClose.setMaximumSize(new Dimension(100, 23));
        buttonClose.setMinimumSize(new Dimension(100, 23));
        buttonClose.setPreferredSize(new Dimension(100, 23));
        buttonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonReportActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonReportActionPerformed
        // Shows a report only after at least one run has created a worker; otherwise the click
        // does nothing.
        stopEditing();
        if (taskWorker != null) {
            taskWorker.showReport();
        }
    }// GEN-LAST:event_buttonReportActionPerformed

    private void buttonStartActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonStartActionPerformed
        stopEditing();
        // The property change goes out before the warnings, so listeners are notified even if the
        // run is then cancelled.
        firePropertyChange(START, null, input);        
        boolean go = true;
        // This first warning appears only for systemic runs while its flag is set; OK keeps go
        // true.
        if (showSystemicSimulationMessage && input.getSimulationType() == POSSimulationType.SISTEMIC) {            
            JPanel msg = buildMessagePanel(buildMsgArea());
            String ttl = Keys.Advertencia;
            int option = JOptionPane.OK_CANCEL_OPTION;
            int type = JOptionPane.INFORMATION_MESSAGE;
            int response = JOptionPane.showConfirmDialog(this, msg, ttl, option, type);
            go = (response == JOptionPane.OK_OPTION);
        }
        // The masters warning also requires checkUsingMasters; its response is assigned to go as
        // well.
        if (showSystemicSimulationMessageMasters && input.getSimulationType() == POSSimulationType.SISTEMIC && checkUsingMasters()) {
            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            panel.add(buildMsgAreaMasters(), BorderLayout.CENTER);
            panel.add(buildCheckAreaMasters(), BorderLayout.SOUTH);
            int response = JOptionPane.showConfirmDialog(this, panel, Keys.Advertencia, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
            go = response == JOptionPane.OK_OPTION;
        }
        // Also checks isRunning, so a second Start press during a run does not launch another pair
        // of workers.
        if (go && !isRunning()) {
            start();
        }
    }// GEN-LAST:event_buttonStartActionPerformed

    private void buttonStopActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonStopActionPerformed
        stopEditing();
        // The guard means stop() is reached here only when a task worker exists.
        if (isRunning()) {
            stop();
        }
    }// GEN-LAST:event_buttonStopActionPerformed

    private void buttonCloseActionPerformed(ActionEvent evt) {// GEN-FIRST:event_buttonCloseActionPerformed
        // Uses the same path as the window close button, including the confirmation shown while
        // running.
        stopEditing();
        closing();
    }// GEN-LAST:event_buttonCloseActionPerformed
    // Variables declaration - do not modify
    private JButton buttonClose;
    private JButton buttonReport;
    private JButton buttonStart;
    private JButton buttonStop;
    private JPanel panelButtons;
    private JPanel panelPreviewContainer;
    private JPanel panelStatusContainer;
    private JPanel panelTableContainer;
    private JSplitPane splitCenter;
    private JSplitPane splitLeft;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>
}
