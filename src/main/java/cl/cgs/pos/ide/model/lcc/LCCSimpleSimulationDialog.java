/*
 * Modal dialog that lets the user enter an iteration count, start and stop an LCC simulation on a
 * background worker, watch progress and elapsed time, and open the report. It acts as both the
 * simulation monitor, receiving each finished iteration, and the clock monitor, receiving
 * elapsed-time ticks, and forwards both to a status panel. Start parses the count, disables the
 * inputs, stores the count in the shared input and runs the task and clock workers. Stop cancels
 * both workers and re-enables the inputs. Closing while a run is in progress asks for confirmation
 * first.
 */
package cl.cgs.pos.ide.model.lcc;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.exception.POSSimulationException;
import cl.cgs.pos.ide.model.simulation.IPOSClockMonitor;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationMonitor;
import cl.cgs.pos.ide.model.simulation.POSSimulationClockWorker;
import cl.cgs.pos.ide.model.simulation.POSSimulationStatusPanel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class LCCSimpleSimulationDialog extends JDialog implements
        IPOSSimulationMonitor,
        IPOSClockMonitor {

    private LCCSimpleSimulationInputRf input;
    private POSSimulationStatusPanel statusPanel;
    private LCCSimpleSimulationTaskWorker taskWorker;
    private POSSimulationClockWorker clockWorker;
    /**
     * Total iterations of the current run; it is the denominator of the progress shown.
     */
    private int iterations = 0;
    private JButton buttonClose;
    private JButton buttonReport;
    private JButton buttonStart;
    private JButton buttonStop;
    private JLabel labelIterations;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelIteration;
    private JPanel panelParameters;
    private JPanel panelStatusContainer;
    private JTextField textIterations;

    public LCCSimpleSimulationDialog(final Window parent,
            final LCCSimpleSimulationInputRf input) {
        // APPLICATION_MODAL blocks the application's other windows while the dialog is open, so
        // showMe blocks until the dialog is disposed.
        super(parent, POSKey.Simulacion + " LCC",
                Dialog.ModalityType.APPLICATION_MODAL);
        this.input = input;
        this.initComponents();
        this.initI18NResources();
        this.initValues();
    }

    private void initI18NResources() {
        this.buttonClose.setText(POSKey.Cerrar);
        this.buttonReport.setText(POSKey.Reporte);
        this.buttonStart.setText(POSKey.Iniciar);
        this.buttonStop.setText(POSKey.Parar);
        this.labelIterations.setText(POSKey.Iteraciones);
        ((TitledBorder) this.panelParameters.getBorder()).setTitle(POSKey.Parametros);
        ((TitledBorder) this.panelStatusContainer.getBorder()).setTitle("Status");
    }

    private void initValues() {
        // Shows the count stored in the input, which is 200 unless an earlier start on the same
        // input changed it.
        int it = this.input.getIterations();
        String itStr = Integer.toString(it);
        this.textIterations.setText(itStr);
        this.statusPanel = new POSSimulationStatusPanel();
        this.statusPanel.startValues();
        this.panelStatusContainer.add(this.statusPanel);
        // The listener routes the window's close box through closing(), which is needed because
        // the default close operation is DO_NOTHING_ON_CLOSE.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                closing();
            }
        });
        this.setComponentsEnabled(true);
    }

    public void showMe() {
        this.pack();
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void setComponentsEnabled(boolean status) {
        // Only Start, Report and the count field are toggled; Stop and Close stay enabled at all
        // times.
        this.buttonStart.setEnabled(status);
        this.buttonReport.setEnabled(status);

        this.textIterations.setEnabled(status);
    }

    @Override
    public Window getWindowParent() {
        return this;
    }

    @Override
    public String getElapsedTime() {
        return this.statusPanel.getElapsedTime();
    }

    @Override
    public void updateForClock(int hour, int min, int sec) {
        this.statusPanel.updateForClock(hour, min, sec);
    }

    @Override
    public boolean isRunning() {
        if (this.taskWorker != null) {
            // Only the STARTED state counts, so this returns false before the first start (no
            // worker) and after the worker is DONE. The buttons use it to ignore repeated Start
            // clicks and Stop clicks when idle.
            return this.taskWorker.getState() == SwingWorker.StateValue.
                    STARTED;
        }
        return false;
    }

    @Override
    public void updateForSimulation(int it) throws POSSimulationException {
        // The core reports 0-based indexes, so iteration 0 shows as 1 of total and the last one,
        // total - 1, shows as total of total.
        int actual = it + 1;
        int total = this.iterations;
        this.statusPanel.updateValues(actual, total);
    }

    private void startValues() throws POSException {
        this.setComponentsEnabled(false);
    }

    /**
     * Any parse failure, such as an empty field, letters or a value beyond int range, becomes a
     * POSException with the parse-error key; negative numbers are accepted as parsed.
     */
    private int getIterations() throws POSException {
        try {
            String itStr = this.textIterations.getText();
            return Integer.parseInt(itStr);
        } catch (Exception e) {
            throw new POSException(POSKey.Error_de_parseo);
        }
    }

    private void start() {
        try {
            // Parsing comes first so that a bad count shows the error without disabling the inputs
            // or starting any worker.
            this.iterations = getIterations();
            this.startValues();
            this.statusPanel.start(this.iterations);
            // Each run gets a new task worker, as a SwingWorker executes only once.
            this.taskWorker = new LCCSimpleSimulationTaskWorker();
            this.taskWorker.setMonitor(this);
            // The count goes into the shared input before the worker receives it, so the run uses
            // the value just entered.
            this.input.setIterations(this.iterations);
            this.taskWorker.setInput(this.input);
            this.clockWorker = new POSSimulationClockWorker(this);
            // Both workers start together so the clock measures the same span as the task.
            this.taskWorker.execute();
            this.clockWorker.execute();
        } catch (POSException ex) {
            Utilities.showError(this, ex.getI18NMessage());
        }
    }

    @Override
    public void stop() {
        // cancel(true) lets each worker interrupt its running thread. Both workers are
        // dereferenced here, so stop relies on start having run; the buttons and closing call it
        // only while isRunning is true.
        this.taskWorker.cancel(true);
        this.clockWorker.cancel(true);
        this.setComponentsEnabled(true);
    }

    private void closing() {
        if (this.isRunning()) {
            String msg = "Existen tareas en proceso. ¿Desea terminarlas?";
            String ttl = Keys.Advertencia;
            int option = JOptionPane.YES_NO_OPTION;
            int type = JOptionPane.WARNING_MESSAGE;
            int r = JOptionPane.showConfirmDialog(this, msg, ttl, option, type);
            // Choosing No leaves the run going and the dialog open.
            if (r == JOptionPane.YES_OPTION) {
                this.stop();
                dispose();
            }
        } else {
            dispose();
        }
    }

    private void initComponents() {

        panelCenter = new JPanel();
        panelParameters = new JPanel();
        panelIteration = new JPanel();
        labelIterations = new JLabel();
        textIterations = new JTextField();
        panelStatusContainer = new JPanel();
        panelButtons = new JPanel();
        buttonReport = new JButton();
        buttonStart = new JButton();
        buttonStop = new JButton();
        buttonClose = new JButton();

        // Closing is handled by the listener added in initValues instead of by Swing.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        panelCenter.setLayout(new BorderLayout());

        // Border titles and button texts set here are overwritten by initI18NResources.
        panelParameters.setBorder(BorderFactory.createTitledBorder(
                "<Parametros>"));
        panelParameters.setLayout(new BorderLayout());

        panelIteration.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelIterations.setText("<Iteraciones>");
        // The fixed 100x14 label and 100x20 field keep the iteration row compact in the
        // left-aligned flow layout.
        labelIterations.setMaximumSize(new Dimension(100, 14));
        labelIterations.setMinimumSize(new Dimension(100, 14));
        labelIterations.setPreferredSize(new Dimension(100, 14));
        panelIteration.add(labelIterations);

        textIterations.setMaximumSize(new Dimension(100, 20));
        textIterations.setMinimumSize(new Dimension(100, 20));
        textIterations.setPreferredSize(new Dimension(100, 20));
        panelIteration.add(textIterations);

        panelParameters.add(panelIteration, BorderLayout.CENTER);

        panelCenter.add(panelParameters, BorderLayout.NORTH);

        panelStatusContainer.setBorder(BorderFactory.createTitledBorder(
                "<Status>"));
        // The status container is fixed at 400x150, so the status panel added in initValues gets
        // that area.
        panelStatusContainer.setMaximumSize(new Dimension(400, 150));
        panelStatusContainer.setMinimumSize(new Dimension(400, 150));
        panelStatusContainer.setPreferredSize(new Dimension(400, 150));
        panelStatusContainer.setLayout(new BoxLayout(panelStatusContainer,
                BoxLayout.LINE_AXIS));
        panelCenter.add(panelStatusContainer, BorderLayout.CENTER);

        getContentPane().add(panelCenter, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonReport.setText("<Reporte>");
        buttonReport.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonReportActionPerformed(evt);
            }
        });
        panelButtons.add(buttonReport);

        buttonStart.setText("<Iniciar>");
        buttonStart.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonStartActionPerformed(evt);
            }
        });
        panelButtons.add(buttonStart);

        buttonStop.setText("<Parar>");
        buttonStop.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonStopActionPerformed(evt);
            }
        });
        panelButtons.add(buttonStop);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    private void buttonStartActionPerformed(ActionEvent evt) {
        if (!this.isRunning()) {
            this.start();
        }
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        this.closing();
    }

    private void buttonStopActionPerformed(ActionEvent evt) {
        if (this.isRunning()) {
            this.stop();
        }
    }

    private void buttonReportActionPerformed(ActionEvent evt) {
        // Report does nothing until a first run has created a worker; after that it asks the
        // latest worker for its report.
        if (this.taskWorker != null) {
            this.taskWorker.showReport();
        }
    }
}
