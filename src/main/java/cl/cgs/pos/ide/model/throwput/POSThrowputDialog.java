/*
 * Application-modal dialog with the throughput parameters table above a status panel, and Start,
 * Stop and Close buttons. Start launches a POSThrowputTaskWorker on the shared POSSimulationInput
 * together with a POSSimulationClockWorker. Both workers report back to this dialog as their
 * monitor: updateForSimulation advances the progress and updateForClock the elapsed time. Whether
 * a run is in progress is read from the task worker's state, and Start, Stop and closing all
 * depend on it. Every button first commits the parameters table's pending edit, so the input holds
 * the value just typed.
 */
package cl.cgs.pos.ide.model.throwput;

import cl.cgs.pos.ide.model.simulation.IPOSClockMonitor;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationMonitor;
import cl.cgs.pos.ide.model.simulation.POSSimulationClockWorker;
import cl.cgs.pos.ide.model.simulation.POSSimulationInput;
import cl.cgs.pos.ide.model.simulation.POSSimulationStatusPanel;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingWorker;

/**
 * Modal dialog that runs the throughput simulation of the selected subsystem on two workers, one
 * for the task and one for the clock, and shows its report when it ends.
 */
@SuppressWarnings("serial")
public class POSThrowputDialog extends JDialog implements IPOSSimulationMonitor, IPOSClockMonitor {

    /**
     * The same object is edited by the parameters panel and read by each task worker.
     */
    private final POSSimulationInput input;
    private POSThrowputParametersPanel parametersPanel;
    private POSSimulationStatusPanel statusPanel;
    /**
     * Replaced on each start; while it is null, before the first start, isRunning reports false.
     */
    private POSThrowputTaskWorker taskWorker;
    private POSSimulationClockWorker clockWorker;
    private JButton buttonStart;

    public POSThrowputDialog(Window parent, POSSimulationInput input) {
        super(parent, Utilities.getString("Rendimiento"), Dialog.ModalityType.APPLICATION_MODAL);
        this.input = input;
        initComponents();
    }

    public void showMe() {
        setSize(500, 450);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {
        // Closing with the window frame's close control goes through closing(), so a running
        // simulation asks before the dialog goes away.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closing();
            }
        });
        JPanel panelTable = new JPanel();
        panelTable.setLayout(new BoxLayout(panelTable, BoxLayout.LINE_AXIS));
        panelTable.setBorder(BorderFactory.createTitledBorder(Utilities.getString("Configuracion_General")));
        parametersPanel = new POSThrowputParametersPanel(this, input);
        panelTable.add(parametersPanel);
        JPanel panelStatus = new JPanel();
        panelStatus.setLayout(new BoxLayout(panelStatus, BoxLayout.LINE_AXIS));
        panelStatus.setBorder(BorderFactory.createTitledBorder("Status"));
        statusPanel = new POSSimulationStatusPanel();
        statusPanel.startValues();
        panelStatus.add(statusPanel);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, panelTable, panelStatus);
        // Gives the parameters section the top 250 pixels of the split.
        split.setDividerLocation(250);
        split.setDividerSize(3);
        getContentPane().add(split, BorderLayout.CENTER);

        JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonStart = new JButton(POSKey.Iniciar);
        buttonStart.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Commits an open cell edit before the run starts, so the input holds the value
                // still being typed.
                parametersPanel.stopCellEditing();
                // Pressing Start during a run does nothing, so a second task worker is never
                // started over the first.
                if (!isRunning()) {
                    start();
                }
            }
        });
        panelButtons.add(buttonStart);
        JButton buttonStop = new JButton(POSKey.Parar);
        buttonStop.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                parametersPanel.stopCellEditing();
                if (isRunning()) {
                    stop();
                }
            }
        });
        panelButtons.add(buttonStop);
        JButton buttonClose = new JButton(POSKey.Cerrar);
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                parametersPanel.stopCellEditing();
                closing();
            }
        });
        panelButtons.add(buttonClose);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
    }

    private void setComponentsEnabled(boolean status) {
        buttonStart.setEnabled(status);
        parametersPanel.setComponentsEnabled(status);
    }

    private void start() {
        // Disables Start and parameter editing during the run; stop enables them again.
        setComponentsEnabled(false);
        // The status panel gets the total iteration count before either worker runs, so the first
        // update already has it.
        statusPanel.start(input.getSimulationIterations());
        taskWorker = new POSThrowputTaskWorker();
        taskWorker.setMonitor(this);
        taskWorker.setInput(input);
        clockWorker = new POSSimulationClockWorker(this);
        // Both workers run on SwingWorker background threads at the same time, the task first and
        // the clock second.
        taskWorker.execute();
        clockWorker.execute();
    }

    @Override
    public void stop() {
        if (taskWorker != null) {
            // cancel(true) may interrupt a worker thread that is still running; either worker can
            // be null if no run was ever started.
            taskWorker.cancel(true);
        }
        if (clockWorker != null) {
            clockWorker.cancel(true);
        }
        // Re-enables the controls whether or not a worker was actually cancelled.
        setComponentsEnabled(true);
    }

    /**
     * With a run in progress the user is asked whether to end it; answering No keeps the dialog
     * open and the run going.
     */
    private void closing() {
        if (isRunning()) {
            // Anything but Yes, including closing the prompt, returns and leaves both the dialog
            // and the run as they were.
            int r = JOptionPane.showConfirmDialog(this, "Existen tareas en proceso. ¿Desea terminarlas?",
                    Keys.Advertencia, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            if (r != JOptionPane.YES_OPTION) {
                return;
            }
            stop();
        }
        // Reached only when nothing is running, or after the run has been stopped.
        dispose();
    }

    @Override
    public void updateForSimulation(int iteration) {
        // The +1 turns the worker's index into a count, so index 0 of 100 shows as 1 of 100.
        statusPanel.updateValues(iteration + 1, input.getSimulationIterations());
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
    public boolean isRunning() {
        // Only a task worker in the STARTED state counts as running; one that is PENDING or DONE
        // does not.
        return taskWorker != null && taskWorker.getState() == SwingWorker.StateValue.STARTED;
    }

    @Override
    public void updateForClock(int hours, int minutes, int seconds) {
        statusPanel.updateForClock(hours, minutes, seconds);
    }
}
