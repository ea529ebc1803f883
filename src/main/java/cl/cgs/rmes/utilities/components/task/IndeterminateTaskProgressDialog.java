/*
 * Runs a background task behind an application-modal dialog that shows a message, an animated
 * gears image and an elapsed-time counter. Two SwingWorkers share the dialog: taskWorker runs the
 * work, either wrapping an IndeterminateMesTask or using a worker the caller supplies. timeWorker
 * polls taskWorker.isDone() and publishes a running count of seconds, and the done() of each
 * worker disposes the dialog. Both workers run on plain Threads built in initValues, so a
 * constructor must finish before initTask starts them.
 */
package cl.cgs.rmes.utilities.components.task;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.Component;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingWorker;

import org.apache.log4j.Logger;

public class IndeterminateTaskProgressDialog extends JDialog {

    private static final Logger logger = Logger.getLogger(IndeterminateTaskProgressDialog.class.getSimpleName());
    /**
     * Final because timeWorker's loop polls it; its done state is what ends the timer and with it
     * the dialog.
     */
    private final SwingWorker taskWorker;
    private SwingWorker timeWorker;
    /**
     * SwingWorker is a Runnable, so running it on this Thread executes doInBackground there and
     * then schedules done() on the event thread.
     */
    private Thread taskThread;
    private Thread timeThread;
    private DecimalFormat df;
    private String msg;

    /**
     * Wraps the task in a worker whose done() closes the dialog and logs how the task ended.
     */
    public IndeterminateTaskProgressDialog(Component parentComponent, final IndeterminateMesTask task, String msg) {
        super(UtilitiesGUI.findWindow(parentComponent), Keys.Realizando_tarea_por_favor_espere, ModalityType.APPLICATION_MODAL);
        this.msg = msg;

        taskWorker = new SwingWorker<Object, Object>() {
            @Override
            protected Object doInBackground() throws Exception {
                task.run();
                return null;
            }

            @Override
            public void done() {
                try {
                    // Disposing before get() makes the dialog close even when get() throws.
                    IndeterminateTaskProgressDialog.this.dispose();
                    get(); // forzar lanzar las excepciones
                } catch (InterruptedException ex) {
                    // dialogo debe desaparecer
                    logger.debug("Tarea interrumpida");
                } catch (ExecutionException ex) {
                    // dialogo debe desaparecer + mostrar excepcion
                    logger.debug("Error en la ejecucion");
                    // The ExecutionException wraps whatever task.run() threw.
                    ex.printStackTrace();
                } catch (CancellationException ex) {
                    // dialogo debe desaparecer; pero el usuario ya lo sabe
                    logger.debug("Tarea cancelada por el usuario");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // initComponents must run first, because the two later steps use the labels, panels and
        // button it creates.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * The caller's worker is used as is, and its own done() decides what happens with its result.
     * The dialog still closes through timeWorker.done() once this worker reports done.
     */
    public IndeterminateTaskProgressDialog(Component parentComponent, final SwingWorker worker, String msg) {
        super(UtilitiesGUI.findWindow(parentComponent), Keys.Realizando_tarea_por_favor_espere, ModalityType.APPLICATION_MODAL);
        this.msg = msg;
        taskWorker = worker;
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        labelElapsedTime.setText(Keys.Tiempo_transcurrido);
        buttonClose.setText(Keys.Cerrar);
    }

    private void initValues() {
        String shortMsg = msg;
        labelMsg.setText(shortMsg);
        // Caps the message label's width, matching the size set in initComponents.
        labelMsg.setMaximumSize(new Dimension(300, 15));

        Icon icon = new ImageIcon(getClass().getResource("/icons/suite-icons/gears.gif"));
        JLabel label = new JLabel(icon);
        panelProgress.add(label);

        panelProgress.updateUI();

        // time
        df = (DecimalFormat) DecimalFormat.getInstance(); // NOI18N
        // The formatter pads every time field to exactly two integer digits with no fraction, so 5
        // becomes "05".
        df.setMinimumFractionDigits(0);
        df.setMaximumFractionDigits(0);
        df.setMinimumIntegerDigits(2);
        df.setMaximumIntegerDigits(2);
        
        ButtonSuite style = new ButtonSuite();
        style.paintCloseButton(buttonClose);

        labelTime.setText("00:00:00");
        setResizable(false);

        // Each Integer chunk is a count of elapsed seconds, starting at 0 when the thread starts.
        timeWorker = new SwingWorker<Object, Integer>() {
            @Override
            protected Object doInBackground() throws Exception {
                // el inicio del tiempo se planta en el principio
                // nunca se reinicia
                int i = 0;
                // One publish per loop, with two half-second sleeps, gives about one tick per
                // second. The check between the sleeps lets the loop end within about half a
                // second of the task finishing.
                while (!taskWorker.isDone()) {
                    publish(i++);
                    Thread.sleep(500);
                    if (taskWorker.isDone()) {
                        break;
                    }
                    Thread.sleep(500);
                }
                return null;
            }

            @Override
            public void process(List<Integer> secs) {
                // Swing may merge several published values into one call, so only the newest is
                // shown.
                int lastSec = secs.get(secs.size() - 1);
                labelTime.setText(getTimeString(lastSec));
            }

            // Example: 3725 seconds gives ss = 5, mm = 62 % 60 = 2 and hh = 1, so "01:02:05".
            private String getTimeString(int sec) {
                int ss = sec % 60;
                int mm = (int) TimeUnit.SECONDS.toMinutes(sec) % 60;
                int hh = (int) TimeUnit.SECONDS.toHours(sec);

                return df.format(hh) + ":" + df.format(mm) + ":" + df.format(ss);
            }

            @Override
            public void done() {
                // The timer ends only after taskWorker is done, so this closes the dialog even
                // when a caller-supplied worker does not.
                IndeterminateTaskProgressDialog.this.dispose();

            }
        };

        // The threads are created here but not started; a Thread can be started only once, so
        // initTask works once per dialog.
        taskThread = new Thread(taskWorker);
        timeThread = new Thread(timeWorker);
    }

    /**
     * Lets code in this package replace the message while the task runs.
     */
    void setProgressMessage(String userMsg) {
        labelMsg.setText(userMsg);
    }

    /**
     * Starts the task thread before the timer thread.
     */
    public final void initTask() {
        taskThread.start();
        timeThread.start();
    }

    /**
     * The task must start before setVisible(true), because showing an application-modal dialog
     * blocks this call until the dialog goes away.
     */
    public void initTaskAndShowMe() {
        initTask();
        setSize(400, 200);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelCenter = new javax.swing.JPanel();
        panelMsg = new javax.swing.JPanel();
        labelMsg = new javax.swing.JLabel();
        panelProgress = new javax.swing.JPanel();
        panelButtons = new javax.swing.JPanel();
        labelElapsedTime = new javax.swing.JLabel();
        labelTime = new javax.swing.JLabel();
        buttonClose = new javax.swing.JButton();

        // The window's own close control does nothing, so the dialog goes away only through the
        // workers' dispose() calls.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        panelCenter.setMinimumSize(new java.awt.Dimension(20, 160));
        panelCenter.setPreferredSize(new java.awt.Dimension(236, 400));
        panelCenter.setLayout(new java.awt.BorderLayout());

        panelMsg.setPreferredSize(new java.awt.Dimension(257, 30));
        panelMsg.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 20, 5));

        labelMsg.setForeground(new java.awt.Color(102, 102, 102));
        labelMsg.setText("..."); // NOI18N
        labelMsg.setMaximumSize(new java.awt.Dimension(300, 15));
        labelMsg.setMinimumSize(new java.awt.Dimension(10, 15));
        panelMsg.add(labelMsg);
        labelMsg.getAccessibleContext().setAccessibleName("");

        panelCenter.add(panelMsg, java.awt.BorderLayout.NORTH);

        panelProgress.setMinimumSize(new java.awt.Dimension(20, 100));
        panelProgress.setPreferredSize(new java.awt.Dimension(260, 100));
        panelCenter.add(panelProgress, java.awt.BorderLayout.CENTER);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 10, 5));

        labelElapsedTime.setForeground(new java.awt.Color(102, 102, 102));
        labelElapsedTime.setText("<Tiempo_transcurrido>"); // NOI18N
        panelButtons.add(labelElapsedTime);

        labelTime.setForeground(new java.awt.Color(102, 102, 102));
        labelTime.setText("<time>"); // NOI18N
        panelButtons.add(labelTime);

        buttonClose.setText("<Cerrar>"); // NOI18N
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        // Only the task thread is stopped here; the dialog is not disposed in this handler.
        if (taskThread.isAlive()) {
            taskThread.stop();
        }
    }//GEN-LAST:event_buttonCloseActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClose;
    private javax.swing.JLabel labelElapsedTime;
    private javax.swing.JLabel labelMsg;
    private javax.swing.JLabel labelTime;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelMsg;
    private javax.swing.JPanel panelProgress;
    // End of variables declaration//GEN-END:variables
}
