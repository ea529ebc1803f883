/*
 * Modal dialog that edits two mission-time values held in a shared RacContext: a running time and
 * a next detention time. Each value is either automatic, in which case the value already stored in
 * the context is kept, or manual, built from a date chooser plus hour and minute spin fields.
 * Construction builds the widgets and then loads the context's dates and manual flags into them.
 * If both context dates are null, defaults from MTUtils are seeded first. The radio buttons enable
 * or disable each manual row. Only the Close button writes both dates and both flags back to the
 * context before disposing.
 */
package cl.cgs.rac.ui;

import cl.cgs.rmes.calculators.missiontime.MTUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import com.toedter.calendar.JDateChooser;
import com.toedter.components.JSpinField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Class to manage all Mission Time Parameterizations
 * 
 *
 */
public class RacMissionTimeDialog extends JDialog {

	/**
	 * Shared state read in initDateChoosers and written by getMissionTimeDefaults and the Close
	 * handler; callers see the edits only through this object.
	 */
	private RacContext context;

    // Variables declaration - do not modify 

    private JButton buttonClose;

    private ButtonGroup buttonGroupLastWorking;

    /**
     * Holds radioManualNextDet and radioAutoNextDet, so selecting one deselects the other; auto
     * starts selected.
     */
    private ButtonGroup buttonGroupNextDetention;

    /**
     * Same pairing for the running-time radios, so exactly one of manual or automatic is selected
     * at a time.
     */
    private ButtonGroup buttonGroupRunningTime;

    /**
     * Supplies only the day part of a manual next-detention value; the clock time comes from the
     * two spin fields below.
     */
    private JDateChooser dateChooserNextDetention;

    /**
     * Day part of a manual running-time value; the hour and minute come from
     * spinFieldRunningTimeHour and spinFieldRunningTimeMinute.
     */
    private JDateChooser dateChooserRunningTime;

    private JLabel jLabel1;

    private JLabel labelNextDetentionHour;

    private JLabel labelNextDetentionMinute;

    private JLabel labelRunningTimeHours;

    private JLabel labelRunningTimeMinute;

    private JPanel paneNextDetentionTime;

    private JPanel panelAutoManualLastWorking1;

    private JPanel panelAutoManualLastWorking2;

    private JPanel panelButtons;

    private JPanel panelCommonToEquipment;

    private JPanel panelMain;

    private JPanel panelRunningTime;

    private JPanel panelRunningTimeManual;

    private JPanel panelTime;

    private JRadioButton radioAutoNextDet;

    private JRadioButton radioAutoRunningTime;

    private JRadioButton radioManualNextDet;

    private JRadioButton radioManualRunningTime;

    /**
     * Hour on a 24-hour clock, capped at 23 in initComponents to match Calendar.HOUR_OF_DAY.
     */
    private JSpinField spinFieldNextDetentionHour;

    private JSpinField spinFieldNextDetentionMinute;

    private JSpinField spinFieldRunningTimeHour;

    private JSpinField spinFieldRunningTimeMinute;

    // End of variables declaration

	public RacMissionTimeDialog(final Window owner,final RacContext context) {
		// APPLICATION_MODAL makes setVisible(true) in showMe block the calling thread until the
		// dialog is disposed, so the caller can read the context right after showMe returns.
		super(owner, "Mission Time", Dialog.ModalityType.APPLICATION_MODAL);
		this.context = context;
		// Must run before initDateChoosers, because that method dereferences the widgets created
		// here.
		initComponents();
		setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
		initDateChoosers();
	}
	

	   /**
	    * Pushes the context's dates and manual flags into the widgets. The auto radios stay
	    * selected from initComponents unless a context flag asks for manual, and only the manual
	    * row is enabled.
	    */
	   private void initDateChoosers() {

	        Calendar calendarRunningTime = Calendar.getInstance();
	        Calendar calendarNextDetention = Calendar.getInstance();

	        // When neither date has been set yet, both are filled with the current time.
	        // getMissionTimeDefaults then replaces them with MTUtils values, so the lines below
	        // have dates to read.
	        if (context.getMissionTimeDateNextDetention() == null
	                && context.getMissionTimeDateRunningTime() == null) {

	        	context.setMissionTimeNextDetention(new Date());
	        	context.setMissionTimeRunningTime(new Date());
	            getMissionTimeDefaults();
	            enableDateChoosers(false);
	        }

	        // The enable state set here overrides the enableDateChoosers call above and the
	        // initial setEnabled calls in initComponents.
	        if (context.isMissionTimeRunningTimeManual()) {
	            radioManualRunningTime.setSelected(true);
	            disableEnableComponents(panelRunningTimeManual, true);

	        } else {
	            disableEnableComponents(panelRunningTimeManual, false);
	        }

	        if (context.isMissionTimeNextDetentionManual()) {
	            radioManualNextDet.setSelected(true);
	            disableEnableComponents(panelCommonToEquipment, true);

	        } else {
	            disableEnableComponents(panelCommonToEquipment, false);
	        }

	        // CARGA DE .MissionTimeDateRunningTime
	        calendarRunningTime.setTime(context.getMissionTimeDateRunningTime());
	        // Hour and minute are split out using the 24-hour field. For example, a stored time of
	        // 14:35 puts 14 in the hour spin and 35 in the minute spin, while the chooser keeps
	        // the whole date.
	        dateChooserRunningTime.setDate(calendarRunningTime.getTime());
	        spinFieldRunningTimeHour.setValue(calendarRunningTime.get(Calendar.HOUR_OF_DAY));
	        spinFieldRunningTimeMinute.setValue(calendarRunningTime.get(Calendar.MINUTE));

	        //CARGA DE .MissionTimeDateNextDetention
	        calendarNextDetention.setTime(context.getMissionTimeDateNextDetention());
	        // The chooser gets the context Date object directly, while the calendar copy is used
	        // only to extract the hour and minute.
	        dateChooserNextDetention.setDate(context.getMissionTimeDateNextDetention());
	        spinFieldNextDetentionHour.setValue(calendarNextDetention.get(Calendar.HOUR_OF_DAY));
	        spinFieldNextDetentionMinute.setValue(calendarNextDetention.get(Calendar.MINUTE));

	    }

	    /**
	     * Expects MTUtils.getDefaults to return at least three dates and uses indexes 1 and 2
	     * only; index 0 is ignored here. The method is public, so callers can reset the context to
	     * defaults without opening the dialog.
	     */
	    public void getMissionTimeDefaults() {
	    	Date[] results = MTUtils.getDefaults();
	    	// index 1: running time, index 2: next detention
	    	context.setMissionTimeRunningTime(results[1]);
	    	context.setMissionTimeNextDetention(results[2]);
	    }

	    /**
	     * Applies one enable state to both manual rows at once.
	     */
	    private void enableDateChoosers(boolean isEnable) {
	    	disableEnableComponents(panelRunningTimeManual, isEnable);
	    	disableEnableComponents(panelCommonToEquipment, isEnable);
	    }

	    /**
	     * Replaces the constructor's title with a localized string and overrides the size chosen
	     * by pack with a fixed 800 by 150. Passing null centers the dialog on the screen. Because
	     * the dialog is modal, this call returns only after the dialog is disposed.
	     */
	    public void showMe() {
	    	setTitle(Utilities.getString("Configuracion_parametros_mission_time"));
	        setSize(800, 150);
	        setLocationRelativeTo(null);
	        setVisible(true);
	    }

	    /**
	     * In automatic mode the context value passes through unchanged and the widgets are
	     * ignored. In manual mode the chooser's day is combined with the spin fields, and seconds
	     * and milliseconds are zeroed. For example, a chooser day D with spins 8 and 5 yields D at
	     * 08:05:00.000, whatever clock time the chooser held.
	     */
	    private Date getDateRunningTime() {
	        if (radioAutoRunningTime.isSelected()) {
	            return context.getMissionTimeDateRunningTime();
	        } else {
	            Calendar calendarRunningTime = GregorianCalendar.getInstance();
	            calendarRunningTime.setTime(dateChooserRunningTime.getDate());
	            calendarRunningTime.set(Calendar.HOUR_OF_DAY, spinFieldRunningTimeHour.getValue());
	            calendarRunningTime.set(Calendar.MINUTE, spinFieldRunningTimeMinute.getValue());
	            calendarRunningTime.set(Calendar.SECOND, 0);
	            calendarRunningTime.set(Calendar.MILLISECOND, 0);
	            return calendarRunningTime.getTime();
	        }

	    }

	    /**
	     * Mirrors getDateRunningTime for the next-detention widgets: the context value in
	     * automatic mode, or chooser day plus spin hour and minute with seconds and milliseconds
	     * zeroed in manual mode.
	     */
	    private Date getDateNextDention() {
	        if (radioAutoNextDet.isSelected()) {
	            return context.getMissionTimeDateNextDetention();
	        } else {
	            Calendar calendarNextDetention = GregorianCalendar.getInstance();
	            calendarNextDetention.setTime(dateChooserNextDetention.getDate());
	            calendarNextDetention.set(Calendar.HOUR_OF_DAY, spinFieldNextDetentionHour.getValue());
	            calendarNextDetention.set(Calendar.MINUTE, spinFieldNextDetentionMinute.getValue());
	            calendarNextDetention.set(Calendar.SECOND, 0);
	            calendarNextDetention.set(Calendar.MILLISECOND, 0);
	            return calendarNextDetention.getTime();
	        }
	    }

	    /**
	     * Works only on the direct children of the container, with no general recursion.
	     * JDateChooser is handled separately because it is a composite: disabling the chooser
	     * alone does not reach its own child components, so each of them is toggled as well.
	     */
	    private void disableEnableComponents(Container containerPanel, boolean isEnable) {
	        Component[] comp = containerPanel.getComponents();
	        for (int i = 0; i < comp.length; i++) {
	            comp[i].setEnabled(isEnable);

	            if (comp[i] instanceof JDateChooser) {
	                JDateChooser auxJDateChooser = (JDateChooser) comp[i];
	                int sizeJDateChooser = auxJDateChooser.getComponentCount();
	                for (int j = 0; j < sizeJDateChooser; j++) {
	                    auxJDateChooser.getComponent(j).setEnabled(isEnable);
	                }
	            }
	        }
	    }


	    /**
	     * Lays out two titled panels inside panelTime. Because GridLayout(1, 4) fixes one row, the
	     * two added children form two equal columns and the column count of 4 is not used. Each
	     * titled panel holds a manual row in its center and a radio row along its bottom, and the
	     * Close button sits at the bottom right of the dialog.
	     */
	    private void initComponents() {

	        buttonGroupRunningTime = new ButtonGroup();

	        buttonGroupNextDetention = new ButtonGroup();
	        buttonGroupLastWorking = new ButtonGroup();
	        panelMain = new JPanel();
	        panelTime = new JPanel();
	        panelRunningTime = new JPanel();
	        panelRunningTimeManual = new JPanel();
	        dateChooserRunningTime = new JDateChooser();
	        spinFieldRunningTimeHour = new JSpinField();
	        labelRunningTimeHours = new JLabel();
	        spinFieldRunningTimeMinute = new JSpinField();
	        labelRunningTimeMinute = new JLabel();
	        panelAutoManualLastWorking1 = new JPanel();
	        radioManualRunningTime = new JRadioButton();
	        radioAutoRunningTime = new JRadioButton();
	        paneNextDetentionTime = new JPanel();
	        panelCommonToEquipment = new JPanel();
	        dateChooserNextDetention = new JDateChooser();
	        spinFieldNextDetentionHour = new JSpinField();
	        labelNextDetentionHour = new JLabel();
	        spinFieldNextDetentionMinute = new JSpinField();
	        labelNextDetentionMinute = new JLabel();
	        panelAutoManualLastWorking2 = new JPanel();
	        radioManualNextDet = new JRadioButton();
	        radioAutoNextDet = new JRadioButton();
	        jLabel1 = new JLabel();
	        panelButtons = new JPanel();
	        buttonClose = new JButton();

	        // Closing through the window frame disposes the dialog without running the Close
	        // handler, so nothing is written back to the context on that path.
	        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	        setLocationByPlatform(true);

	        panelMain.setMaximumSize(new java.awt.Dimension(32767, 100));
	        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.LINE_AXIS));

	        panelTime.setMinimumSize(new java.awt.Dimension(800, 82));
	        panelTime.setPreferredSize(new java.awt.Dimension(800, 82));
	        panelTime.setLayout(new GridLayout(1, 4));

	        panelRunningTime.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Tiempo_Corrido_TC")));
	        panelRunningTime.setMaximumSize(new java.awt.Dimension(32789, 70));
	        panelRunningTime.setPreferredSize(new java.awt.Dimension(300, 72));
	        panelRunningTime.setLayout(new BorderLayout());

	        panelRunningTimeManual.setMaximumSize(new java.awt.Dimension(32777, 25));
	        panelRunningTimeManual.setMinimumSize(new java.awt.Dimension(140, 25));
	        panelRunningTimeManual.setPreferredSize(new java.awt.Dimension(350, 25));
	        panelRunningTimeManual.setLayout(new BoxLayout(panelRunningTimeManual, BoxLayout.LINE_AXIS));

	        dateChooserRunningTime.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 10));
	        // The running-time widgets start disabled while the next-detention widgets start
	        // enabled. initDateChoosers then sets the final state of both rows from the context
	        // flags.
	        dateChooserRunningTime.setEnabled(false);
	        dateChooserRunningTime.setMaximumSize(new java.awt.Dimension(190, 25));
	        panelRunningTimeManual.add(dateChooserRunningTime);

	        spinFieldRunningTimeHour.setEnabled(false);
	        // The spin field maximum keeps manual hours within 0 to 23, the range set on
	        // Calendar.HOUR_OF_DAY in getDateRunningTime.
	        spinFieldRunningTimeHour.setMaximum(23);
	        spinFieldRunningTimeHour.setMaximumSize(new java.awt.Dimension(35, 25));
	        panelRunningTimeManual.add(spinFieldRunningTimeHour);

	        labelRunningTimeHours.setText("Hrs");
	        labelRunningTimeHours.setEnabled(false);
	        labelRunningTimeHours.setMaximumSize(new java.awt.Dimension(25, 25));
	        labelRunningTimeHours.setMinimumSize(new java.awt.Dimension(25, 25));
	        labelRunningTimeHours.setPreferredSize(new java.awt.Dimension(25, 25));
	        panelRunningTimeManual.add(labelRunningTimeHours);

	        spinFieldRunningTimeMinute.setEnabled(false);
	        // Caps minutes at 59, the upper bound of Calendar.MINUTE.
	        spinFieldRunningTimeMinute.setMaximum(59);
	        spinFieldRunningTimeMinute.setMaximumSize(new java.awt.Dimension(35, 25));
	        panelRunningTimeManual.add(spinFieldRunningTimeMinute);

	        labelRunningTimeMinute.setText("Min");
	        labelRunningTimeMinute.setEnabled(false);
	        labelRunningTimeMinute.setMaximumSize(new java.awt.Dimension(26, 25));
	        labelRunningTimeMinute.setMinimumSize(new java.awt.Dimension(26, 25));
	        labelRunningTimeMinute.setPreferredSize(new java.awt.Dimension(26, 25));
	        panelRunningTimeManual.add(labelRunningTimeMinute);

	        panelRunningTime.add(panelRunningTimeManual, BorderLayout.CENTER);

	        panelAutoManualLastWorking1.setLayout(new FlowLayout(FlowLayout.LEFT));

	        buttonGroupRunningTime.add(radioManualRunningTime);
	        radioManualRunningTime.setText(Keys.Manual);
	        radioManualRunningTime.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	                radioManualRunningTimeActionPerformed(evt);
	            }
	        });
	        panelAutoManualLastWorking1.add(radioManualRunningTime);

	        buttonGroupRunningTime.add(radioAutoRunningTime);
	        // Automatic is the default selection; initDateChoosers switches to manual only when
	        // the context flag is set.
	        radioAutoRunningTime.setSelected(true);
	        radioAutoRunningTime.setText(Keys.Automatico);
	        radioAutoRunningTime.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	                radioAutoRunningTimeActionPerformed(evt);
	            }
	        });
	        panelAutoManualLastWorking1.add(radioAutoRunningTime);

	        panelRunningTime.add(panelAutoManualLastWorking1, BorderLayout.SOUTH);

	        panelTime.add(panelRunningTime);

	        paneNextDetentionTime.setBorder(javax.swing.BorderFactory.createTitledBorder(Utilities.getString("Proxima_Detencion_TMP")));
	        paneNextDetentionTime.setMaximumSize(new java.awt.Dimension(32789, 70));
	        paneNextDetentionTime.setLayout(new BorderLayout());

	        panelCommonToEquipment.setMaximumSize(new java.awt.Dimension(32777, 25));
	        panelCommonToEquipment.setMinimumSize(new java.awt.Dimension(140, 25));
	        panelCommonToEquipment.setPreferredSize(new java.awt.Dimension(350, 25));
	        panelCommonToEquipment.setLayout(new BoxLayout(panelCommonToEquipment, BoxLayout.LINE_AXIS));

	        dateChooserNextDetention.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 10));
	        dateChooserNextDetention.setMaximumSize(new java.awt.Dimension(190, 25));
	        dateChooserNextDetention.setMinimumSize(new java.awt.Dimension(190, 25));
	        panelCommonToEquipment.add(dateChooserNextDetention);

	        spinFieldNextDetentionHour.setMaximum(23);
	        spinFieldNextDetentionHour.setMaximumSize(new java.awt.Dimension(35, 25));
	        panelCommonToEquipment.add(spinFieldNextDetentionHour);

	        labelNextDetentionHour.setText("Hrs");
	        labelNextDetentionHour.setMaximumSize(new java.awt.Dimension(25, 25));
	        labelNextDetentionHour.setMinimumSize(new java.awt.Dimension(25, 25));
	        labelNextDetentionHour.setPreferredSize(new java.awt.Dimension(25, 25));
	        panelCommonToEquipment.add(labelNextDetentionHour);

	        spinFieldNextDetentionMinute.setMaximum(59);
	        spinFieldNextDetentionMinute.setMaximumSize(new java.awt.Dimension(35, 25));
	        panelCommonToEquipment.add(spinFieldNextDetentionMinute);

	        labelNextDetentionMinute.setText("Min");
	        panelCommonToEquipment.add(labelNextDetentionMinute);

	        paneNextDetentionTime.add(panelCommonToEquipment, BorderLayout.CENTER);

	        panelAutoManualLastWorking2.setLayout(new FlowLayout(FlowLayout.LEFT));

	        buttonGroupNextDetention.add(radioManualNextDet);
	        radioManualNextDet.setText(Keys.Manual);
	        radioManualNextDet.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	                radioManualNextDetActionPerformed(evt);
	            }
	        });
	        panelAutoManualLastWorking2.add(radioManualNextDet);

	        buttonGroupNextDetention.add(radioAutoNextDet);
	        radioAutoNextDet.setSelected(true);
	        radioAutoNextDet.setText(Keys.Automatico);
	        radioAutoNextDet.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	                radioAutoNextDetActionPerformed(evt);
	            }
	        });
	        panelAutoManualLastWorking2.add(radioAutoNextDet);

	        // A label of three spaces acting as a spacer in the next-detention radio row.
	        jLabel1.setText("   ");
	        jLabel1.setMinimumSize(new java.awt.Dimension(12, 23));
	        panelAutoManualLastWorking2.add(jLabel1);

	        paneNextDetentionTime.add(panelAutoManualLastWorking2, BorderLayout.SOUTH);

	        panelTime.add(paneNextDetentionTime);

	        panelMain.add(panelTime);

	        getContentPane().add(panelMain, BorderLayout.CENTER);

	        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

	        // This button is the only route that stores the dialog's values.
	        buttonClose.setText("Cerrar");
	        buttonClose.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(ActionEvent evt) {
	                buttonCloseActionPerformed(evt);
	            }
	        });
	        panelButtons.add(buttonClose);

	        getContentPane().add(panelButtons, BorderLayout.SOUTH);

	        // Packs to preferred sizes; showMe later replaces this size with a fixed one.
	        pack();
	    }


	    /**
	     * Both dates are read from the widgets and stored, and both flags are taken from the
	     * manual radios, all before dispose ends the modal wait in showMe. Dates typed into a
	     * manual row while automatic is selected are discarded, because the getters return the
	     * context value in that case.
	     */
	    private void buttonCloseActionPerformed(ActionEvent evt) {

	    	context.setMissionTimeNextDetention(getDateNextDention());
	    	context.setMissionTimeRunningTime(getDateRunningTime());
	    	context.setMissionTimeNextDetentionManual(radioManualNextDet.isSelected());
	    	context.setMissionTimeRunnintTimeManual(radioManualRunningTime.isSelected());
	    	
	        dispose();
	    }

	    /**
	     * Both handlers of a pair pass the manual radio's state, so either click gives the same
	     * result: the row is enabled only when manual is selected.
	     */
	    private void radioAutoRunningTimeActionPerformed(ActionEvent evt) {

	        disableEnableComponents(panelRunningTimeManual, radioManualRunningTime.isSelected());
	    }

	    private void radioManualRunningTimeActionPerformed(ActionEvent evt) {

	        disableEnableComponents(panelRunningTimeManual, radioManualRunningTime.isSelected());
	    }

	    /**
	     * Same rule for the next-detention row: its widgets are enabled only while
	     * radioManualNextDet is selected.
	     */
	    private void radioAutoNextDetActionPerformed(ActionEvent evt) {
	        disableEnableComponents(panelCommonToEquipment, radioManualNextDet.isSelected());
	    }

	    private void radioManualNextDetActionPerformed(ActionEvent evt) {
	        disableEnableComponents(panelCommonToEquipment, radioManualNextDet.isSelected());
	    }


}
