/*
 * Runs an HRFunction's calculation on a background thread behind a modal progress dialog that
 * shows status messages and an elapsed-time clock. The constructor gives the function this
 * dialog's ThreadMonitor, so the monitor is state shared by the calculation, the clock thread and
 * the UI: its messages update the status label, and its stop flag ends the clock. Both threads
 * start when the window is opened, while Stop and the window close button only raise the stop
 * flag. When the calculation ends, either normally or with a ThreadMonitorException, a "stop"
 * property change is fired on this dialog.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.thread.ThreadMonitor;
import cl.cgs.rmes.utilities.thread.ThreadMonitorException;
import cl.cgs.rmes.utilities.thread.ThreadMonitorImpl;
import cl.cgs.rmes.utilities.thread.ThreadMonitorListener;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class HRProcessDialog extends JDialog {
    
    private Window window;
    private HRFunction function;
    /**
     * Shared with the function and read by the clock thread; setting its stop flag is the only
     * cancellation signal this dialog sends.
     */
    private ThreadMonitor monitor=new ThreadMonitorImpl();

    
    public HRProcessDialog(Window window, HRFunction function) {
        super(window,Keys.get2("Calculando__por_favor_espere"), Dialog.ModalityType.APPLICATION_MODAL);
        this.window=window;
        this.function=function;
        // This is done before any calculation starts, so the function reports to the same monitor
        // this dialog listens to.
        this.function.setMonitor(monitor);
        initComponents();
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        labelTimeKey.setText(Keys.Tiempo_transcurrido);
    }
    
    private void initValues() {
        Icon icon=new ImageIcon(getClass().getResource("/icons/suite-icons/gears.gif"));
        panelCenter.add(new JLabel(icon));
        // Overrides the DISPOSE_ON_CLOSE set in initComponents, which runs first. The close button
        // now only triggers windowClosing, which raises the stop flag and leaves the dialog open.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter(){
            // Starting the threads in windowOpened runs them once the modal dialog is shown. Code
            // placed after showMe's setVisible call would only run after the dialog closed.
            public void windowOpened(WindowEvent e){
                start();
            }
            public void windowClosing(WindowEvent e){
                stop();
            }
        });
        monitor.addListener(new ThreadMonitorListener(){
            // Each message the monitor reports replaces the status label text.
            public void update(String msg){
                labelStatus.setText(msg);
            }
        });
        labelTimeValue.setText("00:00:00");
    }
    
    public void showMe(){
        setSize(600,200);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    private void start(){
        Thread t=new Thread(new Runnable(){
            public void run(){
                try{
                    function.calculate();
                    // After a normal finish, the flag is set so the clock loop ends, and then the
                    // event is fired. Component.firePropertyChange still fires when both values
                    // are null.
                    monitor.setStop(true);
                    firePropertyChange("stop",null,null);
                }catch(ThreadMonitorException ex){
                    // When the calculation ends with ThreadMonitorException, the event is fired
                    // without the flag being set here.
                    firePropertyChange("stop",null,null);
                }
            }
        });
        Thread tClock=new Thread(new Runnable(){
            public void run(){
                try{
                    int sec=0;
                    int min=0;
                    int hour=0;
                    // The flag is checked before each one-second sleep, so the clock can advance
                    // one more tick after stop. For example, after 3725 ticks the counters read 1
                    // hour, 2 minutes and 5 seconds, shown as 01:02:05; hours above 99 show three
                    // digits.
                    while(true){
                        if(monitor.isStop())break;
                        Thread.sleep(1000);
                        //calculate
                        if(++sec>=60){
                            sec=0;
                            min++;
                        }
                        if(min>=60){
                            min=0;
                            hour++;
                        }
                        String strSec=sec<10?"0"+Integer.toString(sec):Integer.toString(sec);
                        String strMin=min<10?"0"+Integer.toString(min):Integer.toString(min);
                        String strHour=hour<10?"0"+Integer.toString(hour):Integer.toString(hour);
                        String str=strHour+":"+strMin+":"+strSec;
                        labelTimeValue.setText(str);
                    }
                }catch(InterruptedException e){}
            }
        });
        t.start();
        tClock.start();
    }
    
    private void stop(){
        monitor.setStop(true);
    }
    private void initComponents() {
        panelStatus = new JPanel();
        labelStatus = new JLabel();
        panelCenter = new JPanel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        labelTimeKey = new JLabel();
        jLabel3 = new JLabel();
        labelTimeValue = new JLabel();
        panelButtons = new JPanel();
        buttonStop = new JButton();
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        panelStatus.setLayout(new FlowLayout(FlowLayout.LEFT));
        labelStatus.setText("<status>");
        panelStatus.add(labelStatus);
        getContentPane().add(panelStatus, BorderLayout.NORTH);
        panelCenter.setLayout(new BorderLayout());
        panelCenter.add(jPanel1, BorderLayout.CENTER);
        labelTimeKey.setText("<Tiempo>");
        jPanel2.add(labelTimeKey);
        jLabel3.setText(":");
        jPanel2.add(jLabel3);
        labelTimeValue.setText("<time>");
        labelTimeValue.setMaximumSize(new Dimension(100, 15));
        labelTimeValue.setMinimumSize(new Dimension(100, 15));
        labelTimeValue.setPreferredSize(new Dimension(100, 15));
        jPanel2.add(labelTimeValue);
        panelCenter.add(jPanel2, BorderLayout.SOUTH);
        getContentPane().add(panelCenter, BorderLayout.CENTER);
        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonStop.setText("Detener");
        buttonStop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                buttonStopActionPerformed(evt);
            }
        });
        panelButtons.add(buttonStop);
        getContentPane().add(panelButtons, BorderLayout.SOUTH);
        pack();
    }

    private void buttonStopActionPerformed(ActionEvent evt) {
        stop();
    }
    // Variables declaration - do not modify
    private JButton buttonStop;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JLabel labelStatus;
    private JLabel labelTimeKey;
    private JLabel labelTimeValue;
    private JPanel panelButtons;
    private JPanel panelCenter;
    private JPanel panelStatus;
    // End of variables declaration

}
