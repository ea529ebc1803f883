/*
 * Modal dialog for editing four consecutive stages, each with a start picker, an end picker and a
 * day count field. Picking a date runs updateDates: it copies a stage end into the next stage
 * start and recomputes the day counts. It then calls updateIntervals, which rebuilds the cached
 * intervals once all eight pickers hold dates. Typing a day count moves that stage's end instead.
 * Callers load existing intervals with setPlazo, call showMe, which blocks until the dialog
 * closes, then read the interval getters; closing goes through closeAction, which keeps the dialog
 * open until checkDates accepts the dates.
 */
package cl.cgs.critialfailuremode.gui.wizard.models.editors;

import cl.cgs.critialfailuremode.gui.wizard.containers.AcrWizRow5Plazos;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.listeners.textfield.ListenerTextFieldPositiveIntegerOnly;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Holds two kinds of state that must agree: the pickers and day counts shown on screen, and the
 * five interval fields handed back to callers.
 */
public class AcrWizPlazoEditorDialog extends javax.swing.JDialog {

    public AcrWizPlazoEditorDialog(Window w) {
        // APPLICATION_MODAL blocks input to the application's other windows while the dialog is
        // shown, and makes setVisible(true) in showMe return only after dispose.
        super(w, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        initComponents();
        i18n();
        // initComponents sets DISPOSE_ON_CLOSE; this later call replaces it so the window's close
        // button does nothing by itself, and the listener below sends it to closeAction, which may
        // refuse to close.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closeAction();
            }
        });
        // Each duration field now carries two key listeners: the keyReleased adapter from
        // initComponents, registered first, and this ListenerTextFieldPositiveIntegerOnly.
        textDuration1.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());
        textDuration2.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());
        textDuration3.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());
        textDuration4.addKeyListener(new ListenerTextFieldPositiveIntegerOnly());

    }


    public void showMe() {
        // A fixed size replaces the packed size from initComponents; the null argument to
        // setLocationRelativeTo centers the dialog on the screen.
        Dimension dimension = new Dimension(770, 250);
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        // Because the dialog is modal, this call returns only once closeAction disposes it, so
        // callers can read the interval getters right after showMe.
        this.setVisible(true);
    }

    /**
     * Must run after initComponents, since it replaces the placeholder label texts set there.
     */
    private void i18n() {
        labelDuration1.setText(Keys.Duracion);
        labelDuration2.setText(Keys.Duracion);
        labelDuration3.setText(Keys.Duracion);
        labelDuration4.setText(Keys.Duracion);

        labelDays1.setText(Keys.Dias);
        labelDays2.setText(Keys.Dias);
        labelDays3.setText(Keys.Dias);
        labelDays4.setText(Keys.Dias);
    }

    // obtiene fecha comienzo
    public Date getDateT1() {
        // getDate returns null while the picker is empty, so callers must handle null here and in
        // getDateT5.
        return chooser1a.getDate();
    }

    // obtiene fecha termino
    public Date getDateT5() {
        return chooser4b.getDate();
    }

    /**
     * Keeps the four stages chained and their day counts in step with the date pickers. When a
     * stage end changes, the next stage start is set to that same date. Either end of a stage
     * recomputes that stage's duration. A stage whose start or end is still empty is skipped. The
     * cached intervals are then rebuilt from all eight pickers once each of them holds a date.
     */
    private void updateDates(JDateChooser chooser) {
        // Example: 1a is 1 March 00:00 and 1b is 4 March 12:00; the gap is 84 hours, toDays
        // truncates it to 3, and 3 is written. Setting 2a to 1b's date fires 2a's listener, which
        // recomputes stage two's count in a nested call.
        if (chooser == chooser1b && chooser1a.getDate() != null && chooser1b.getDate() != null) {
            chooser2a.setDate(chooser1b.getDate());
            long daysInMilis = chooser1b.getDate().getTime() - chooser1a.getDate().getTime();
            long days = TimeUnit.MILLISECONDS.toDays(daysInMilis);
            // An end before its start gives a negative count, which is shown as 0 instead.
            textDuration1.setText(Long.toString(days < 0 ? 0 : days));
        }
        // Same steps one stage later: stage two's end becomes stage three's start.
        if (chooser == chooser2b && chooser2a.getDate() != null && chooser2b.getDate() != null) {
            chooser3a.setDate(chooser2b.getDate());
            long daysInMilis = chooser2b.getDate().getTime() - chooser2a.getDate().getTime();
            long days = TimeUnit.MILLISECONDS.toDays(daysInMilis);
            textDuration2.setText(Long.toString(days < 0 ? 0 : days));
        }
        if (chooser == chooser3b && chooser3a.getDate() != null && chooser3b.getDate() != null) {
            chooser4a.setDate(chooser3b.getDate());
            long daysInMilis = chooser3b.getDate().getTime() - chooser3a.getDate().getTime();
            long days = TimeUnit.MILLISECONDS.toDays(daysInMilis);
            textDuration3.setText(Long.toString(days < 0 ? 0 : days));
        }
        // The last stage has no following stage, so only its own count is updated.
        if (chooser == chooser4b && chooser4a.getDate() != null && chooser4b.getDate() != null) {
            long daysInMilis = chooser4b.getDate().getTime() - chooser4a.getDate().getTime();
            long days = TimeUnit.MILLISECONDS.toDays(daysInMilis);
            textDuration4.setText(Long.toString(days < 0 ? 0 : days));
        }
        // Start pickers only refresh their own stage's count; they never move the previous stage's
        // end.
        if (chooser == chooser1a && chooser1a.getDate() != null && chooser1b.getDate() != null) {
            long daysInMilis = chooser1b.getDate().getTime() - chooser1a.getDate().getTime();
            long days = TimeUnit.MILLISECONDS.toDays(daysInMilis);
            textDuration1.setText(Long.toString(days < 0 ? 0 : days));
        }
        if (chooser == chooser2a && chooser2a.getDate() != null && chooser2b.getDate() != null) {
            long daysInMilis = chooser2b.getDate().getTime() - chooser2a.getDate().getTime();
            long days = TimeUnit.MILLISECONDS.toDays(daysInMilis);
            textDuration2.setText(Long.toString(days < 0 ? 0 : days));
        }
        if (chooser == chooser3a && chooser3a.getDate() != null && chooser3b.getDate() != null) {
            long daysInMilis = chooser3b.getDate().getTime() - chooser3a.getDate().getTime();
            long days = TimeUnit.MILLISECONDS.toDays(daysInMilis);
            textDuration3.setText(Long.toString(days < 0 ? 0 : days));
        }
        if (chooser == chooser4a && chooser4a.getDate() != null && chooser4b.getDate() != null) {
            long daysInMilis = chooser4b.getDate().getTime() - chooser4a.getDate().getTime();
            long days = TimeUnit.MILLISECONDS.toDays(daysInMilis);
            textDuration4.setText(Long.toString(days < 0 ? 0 : days));
        }
        // Runs whichever picker fired, so the intervals follow the pickers from the moment all
        // eight hold dates.
        updateIntervals();
    }

    private void updateToFromDuration(JTextField text) {

         try {
             // Empty or non-numeric text, as after deleting every digit, makes parseInt throw; the
             // empty catch below then leaves all dates unchanged.
             int days = Integer.parseInt(text.getText().trim());
            // Example: text 5 gives 5 × 86,400,000 = 432,000,000 ms, so a start of 1 March 08:00
            // yields an end of 6 March 08:00.
            long daysInMillis = TimeUnit.DAYS.toMillis(days);
            if (text == textDuration1) {
                long dateToInMilis = chooser1a.getDate().getTime() + daysInMillis;
                // setDate fires the end picker's listener, so updateDates then recomputes this
                // count from the dates, carries the end into the next stage start and refreshes
                // the intervals.
                chooser1b.setDate(new Date(dateToInMilis));
            }
            if (text == textDuration2) {
                long dateToInMilis = chooser2a.getDate().getTime() + daysInMillis;
                chooser2b.setDate(new Date(dateToInMilis));
            }
            if (text == textDuration3) {
                long dateToInMilis = chooser3a.getDate().getTime() + daysInMillis;
                chooser3b.setDate(new Date(dateToInMilis));
            }
            if (text == textDuration4) {
                long dateToInMilis = chooser4a.getDate().getTime() + daysInMillis;
                chooser4b.setDate(new Date(dateToInMilis));
            }
        } catch (NumberFormatException ex) {
        }
    }


    private void updateIntervals() {
        // While a picker is still empty (as when the dialog is built or setPlazo fills the stages
        // one by one) the intervals are left as they are.
        for (JDateChooser chooser : new JDateChooser[]{chooser1a, chooser1b, chooser2a, chooser2b, chooser3a, chooser3b, chooser4a, chooser4b}) {
            if (chooser.getDate() == null) {
                return;
            }
        }
        // Each stage interval runs from its start picker to its end picker.
        intervalAP = new Interval(this.chooser1a.getDate(), this.chooser1b.getDate());
        intervalAI = new Interval(this.chooser2a.getDate(), this.chooser2b.getDate());
        intervalAC = new Interval(this.chooser3a.getDate(), this.chooser3b.getDate());
        intervalAV = new Interval(this.chooser4a.getDate(), this.chooser4b.getDate());
        // The overall span runs from the first stage start to the last stage end and ignores the
        // pickers in between.
        intervalPlazo = new Interval(this.chooser1a.getDate(), this.chooser4b.getDate());

    }

    /**
     * Stays null until setPlazo stores an interval or all eight pickers hold dates; the other
     * interval getters below behave the same way.
     */
    public IInterval getIntervalAP() {
        return intervalAP;
    }

    public IInterval getIntervalAI() {
        return intervalAI;
    }

    public IInterval getIntervalAC() {
        return intervalAC;
    }

    public IInterval getIntervalAV() {
        return intervalAV;
    }

    public IInterval getIntervalPlazo() {
        return intervalPlazo;
    }

    /**
     * Each setDate fires updateDates, which may already rebuild intervalAP from the pickers; the
     * assignment afterwards replaces that with the given object.
     */
    private void setIntervalAP(IInterval intv) {
        chooser1a.setDate(intv.getFromAsDate());
        chooser1b.setDate(intv.getToAsDate());
        intervalAP = intv;
    }

    private void setIntervalAI(IInterval intv) {
        chooser2a.setDate(intv.getFromAsDate());
        chooser2b.setDate(intv.getToAsDate());
        intervalAI = intv;
    }

    private void setIntervalAC(IInterval intv) {
        chooser3a.setDate(intv.getFromAsDate());
        chooser3b.setDate(intv.getToAsDate());
        intervalAC = intv;
    }

    private void setIntervalAV(IInterval intv) {
        chooser4a.setDate(intv.getFromAsDate());
        chooser4b.setDate(intv.getToAsDate());
        intervalAV = intv;
    }

    /**
     * No picker stands for the overall span, so only the field is set; the next updateIntervals
     * call replaces it with the span from 1a to 4b.
     */
    private void setIntervalPlazo(IInterval intv) {
        intervalPlazo = intv;
    }

    /**
     * Pickers are written in the order shown, and each stage end written also overwrites the next
     * stage start through updateDates, so a later setter's writes take precedence over an earlier
     * one's.
     */
    public void setPlazo(AcrWizRow5Plazos plazo) {
        setIntervalAC(plazo.getIntervalAC());
        setIntervalAI(plazo.getIntervalAI());
        setIntervalAP(plazo.getIntervalAP());
        setIntervalAV(plazo.getIntervalAV());
        setIntervalPlazo(plazo.getPlazo());
    }


    /**
     * Each stage end must fall strictly after its start, so a stage whose two dates are equal
     * fails the check, and so does an empty picker. Stages are not compared with one another.
     */
    public boolean checkDates() {
        for (JDateChooser chooser : new JDateChooser[]{chooser1a, chooser1b, chooser2a, chooser2b, chooser3a, chooser3b, chooser4a, chooser4b}) {
            if (chooser.getDate() == null) {
                return false;
            }
        }
        return (this.chooser1b.getDate().after(this.chooser1a.getDate())
                && this.chooser2b.getDate().after(this.chooser2a.getDate())
                && this.chooser3b.getDate().after(this.chooser3a.getDate())
                && this.chooser4b.getDate().after(this.chooser4a.getDate()));
    }

    private void closeAction() {
        // Both the window close button and the Cerrar button reach here; when the dates fail, the
        // error is shown and the dialog stays open, so showMe keeps blocking.
        if (!checkDates()) {
            Utilities.showError(this, Keys.get("Fechas_inconsistentes") + ".");
            return;
        }
         // dispose ends the modal loop, and showMe returns to its caller.
         dispose();
    }


    /**
     * Builds a 5-by-4 grid: a header row with a blank label, the Desde and Hasta labels and a
     * blank panel, then one row per stage with its name, start picker, end picker and a panel
     * holding its day count field.
     */
    private void initComponents()
    {
        this.jPanel2 = new javax.swing.JPanel();
        this.jLabel5 = new javax.swing.JLabel();
        this.jLabel6 = new javax.swing.JLabel();
        this.jLabel7 = new javax.swing.JLabel();
        this.jPanel4 = new javax.swing.JPanel();
        this.jLabel1 = new javax.swing.JLabel();
        this.chooser1a = new JDateChooser();
        this.chooser1b = new JDateChooser();
        this.jPanel8 = new javax.swing.JPanel();
        this.labelDuration1 = new javax.swing.JLabel();
        this.textDuration1 = new javax.swing.JTextField();
        this.labelDays1 = new javax.swing.JLabel();
        this.jLabel2 = new javax.swing.JLabel();
        this.chooser2a = new JDateChooser();
        this.chooser2b = new JDateChooser();
        this.jPanel9 = new javax.swing.JPanel();
        this.labelDuration2 = new javax.swing.JLabel();
        this.textDuration2 = new javax.swing.JTextField();
        this.labelDays2 = new javax.swing.JLabel();
        this.jLabel3 = new javax.swing.JLabel();
        this.chooser3a = new JDateChooser();
        this.chooser3b = new JDateChooser();
        this.jPanel10 = new javax.swing.JPanel();
        this.labelDuration3 = new javax.swing.JLabel();
        this.textDuration3 = new javax.swing.JTextField();
        this.labelDays3 = new javax.swing.JLabel();
        this.jLabel4 = new javax.swing.JLabel();
        this.chooser4a = new JDateChooser();
        this.chooser4b = new JDateChooser();
        this.jPanel11 = new javax.swing.JPanel();
        this.labelDuration4 = new javax.swing.JLabel();
        this.textDuration4 = new javax.swing.JTextField();
        this.labelDays4 = new javax.swing.JLabel();
        this.jPanel1 = new javax.swing.JPanel();
        this.jButton1 = new javax.swing.JButton();

        // The constructor replaces this setting right after this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(Keys.get("Etapas"));
        this.jPanel2.setLayout(new java.awt.GridLayout(5, 4));
        this.jPanel2.add(this.jLabel5);
        this.jLabel6.setFont(new java.awt.Font("Lucida Grande", java.awt.Font.BOLD, 13));
        this.jLabel6.setText("Desde");
        this.jPanel2.add(this.jLabel6);
        this.jLabel7.setFont(new java.awt.Font("Lucida Grande", java.awt.Font.BOLD, 13));
        this.jLabel7.setText("Hasta");
        this.jPanel2.add(this.jLabel7);
        this.jPanel2.add(this.jPanel4);
        this.jLabel1.setText(Keys.get("Planificacion"));
        this.jPanel2.add(this.jLabel1);
        this.chooser1a.setMaximumSize(new Dimension(32000, 20));
        this.chooser1a.setMinimumSize(new java.awt.Dimension(100, 20));
        this.chooser1a.setPreferredSize(new java.awt.Dimension(200, 20));
        // The listener runs on every property change the picker reports, not only date changes, so
        // updateDates gets repeated calls with unchanged dates; those only rewrite the same
        // derived values.
        this.chooser1a.addPropertyChangeListener(new java.beans.PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                chooser1aPropertyChange(evt);
            }
        });
        this.jPanel2.add(this.chooser1a);
        this.chooser1b.setMaximumSize(new Dimension(32000, 20));
        this.chooser1b.setMinimumSize(new java.awt.Dimension(100, 20));
        this.chooser1b.setPreferredSize(new java.awt.Dimension(200, 20));
        this.chooser1b.addPropertyChangeListener(new java.beans.PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                chooser1bPropertyChange(evt);
            }
        });
        this.jPanel2.add(this.chooser1b);
        this.jPanel8.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.labelDuration1.setText("<(Duracion)>");
        jPanel8.add(this.labelDuration1);
        this.textDuration1.setColumns(3);
        // keyReleased is used so that the field text already holds the new character when
        // updateToFromDuration parses it.
        this.textDuration1.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                textDuration1KeyTyped(evt);
            }
        });
        jPanel8.add(this.textDuration1);
        this.labelDays1.setText("<dias>");
        jPanel8.add(this.labelDays1);
        this.jPanel2.add(jPanel8);
        this.jLabel2.setText(Keys.get("Ejecucion"));
        jPanel2.add(this.jLabel2);
        this.chooser2a.setMaximumSize(new Dimension(32000, 20));
        this.chooser2a.setMinimumSize(new Dimension(100, 20));
        this.chooser2a.setPreferredSize(new Dimension(200, 20));
        this.chooser2a.addPropertyChangeListener(new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                chooser2aPropertyChange(evt);
            }
        });
        jPanel2.add(this.chooser2a);
        this.chooser2b.setMaximumSize(new Dimension(32000, 20));
        this.chooser2b.setMinimumSize(new Dimension(100, 20));
        this.chooser2b.setPreferredSize(new java.awt.Dimension(200, 20));
        this.chooser2b.addPropertyChangeListener(new java.beans.PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                chooser2bPropertyChange(evt);
            }
        });
        jPanel2.add(this.chooser2b);
        this.jPanel9.setLayout(new FlowLayout(FlowLayout.LEFT));

        this.labelDuration2.setText("<(Duracion)>");
        jPanel9.add(this.labelDuration2);

        this.textDuration2.setColumns(3);
        this.textDuration2.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                textDuration2KeyTyped(evt);
            }
        });
        jPanel9.add(this.textDuration2);

        this.labelDays2.setText("<dias>");
        this.jPanel9.add(this.labelDays2);

        this.jPanel2.add(this.jPanel9);

        this.jLabel3.setText(Keys.get("Cierre"));
        this.jPanel2.add(this.jLabel3);

        this.chooser3a.setMaximumSize(new Dimension(32000, 20));
        this.chooser3a.setMinimumSize(new Dimension(100, 20));
        this.chooser3a.setPreferredSize(new Dimension(200, 20));
        this.chooser3a.addPropertyChangeListener(new java.beans.PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                chooser3aPropertyChange(evt);
            }
        });
        jPanel2.add(this.chooser3a);

        this.chooser3b.setMaximumSize(new Dimension(32000, 20));
        this.chooser3b.setMinimumSize(new Dimension(100, 20));
        this.chooser3b.setPreferredSize(new Dimension(200, 20));
        this.chooser3b.addPropertyChangeListener(new java.beans.PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                chooser3bPropertyChange(evt);
            }
        });
        jPanel2.add(this.chooser3b);
        this.jPanel10.setLayout(new FlowLayout(FlowLayout.LEFT));

        this.labelDuration3.setText("<(Duracion)>");
        this.jPanel10.add(this.labelDuration3);

        this.textDuration3.setColumns(3);
        this.textDuration3.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                textDuration3KeyTyped(evt);
            }
        });
        jPanel10.add(this.textDuration3);
        this.labelDays3.setText("<dias>");
        this.jPanel10.add(this.labelDays3);

        this.jPanel2.add(this.jPanel10);
        this.jLabel4.setText(Keys.get("Verificacion"));

        this.jPanel2.add(this.jLabel4);
        this.chooser4a.setMaximumSize(new Dimension(32000, 20));
        this.chooser4a.setMinimumSize(new Dimension(100, 20));
        this.chooser4a.setPreferredSize(new Dimension(200, 20));
        this.chooser4a.addPropertyChangeListener(new java.beans.PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                chooser4aPropertyChange(evt);
            }
        });
        jPanel2.add(this.chooser4a);

        this.chooser4b.setMaximumSize(new Dimension(32000, 20));
        this.chooser4b.setMinimumSize(new Dimension(100, 20));
        this.chooser4b.setPreferredSize(new Dimension(200, 20));
        this.chooser4b.addPropertyChangeListener(new java.beans.PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                chooser4bPropertyChange(evt);
            }
        });
        jPanel2.add(this.chooser4b);
        this.jPanel11.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.labelDuration4.setText("<(Duracion)>");
        jPanel11.add(this.labelDuration4);
        this.textDuration4.setColumns(3);
        this.textDuration4.addKeyListener(new java.awt.event.KeyAdapter()
        {
            public void keyReleased(KeyEvent evt)
            {
                textDuration4KeyTyped(evt);
            }
        });
        jPanel11.add(this.textDuration4);
        this.labelDays4.setText("<dias>");
        jPanel11.add(this.labelDays4);
        this.jPanel2.add(this.jPanel11);
        getContentPane().add(this.jPanel2, BorderLayout.CENTER);
        this.jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT));
        this.jButton1.setText("Cerrar");
        this.jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        this.jPanel1.add(this.jButton1);
        getContentPane().add(this.jPanel1, BorderLayout.SOUTH);
        // pack sizes the dialog to its components, though showMe later sets a fixed size.
        pack();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        closeAction();
    }

    private void chooser1aPropertyChange(java.beans.PropertyChangeEvent evt) {
        // The event source is the picker that changed; updateDates picks its branch by comparing
        // it by identity with each picker.
        updateDates((JDateChooser) evt.getSource());
    }

    private void chooser1bPropertyChange(java.beans.PropertyChangeEvent evt) {
        updateDates((JDateChooser) evt.getSource());
    }

    private void chooser2bPropertyChange(java.beans.PropertyChangeEvent evt) {
        updateDates((JDateChooser) evt.getSource());
    }

    private void chooser3bPropertyChange(java.beans.PropertyChangeEvent evt) {
        updateDates((JDateChooser) evt.getSource());
    }

    private void chooser2aPropertyChange(PropertyChangeEvent evt) {
        updateDates((JDateChooser) evt.getSource());
    }

    private void chooser3aPropertyChange(PropertyChangeEvent evt) {
        updateDates((JDateChooser) evt.getSource());
    }

    private void chooser4aPropertyChange(PropertyChangeEvent evt) {
        updateDates((JDateChooser) evt.getSource());
    }

    private void chooser4bPropertyChange(PropertyChangeEvent evt) {
        updateDates((JDateChooser) evt.getSource());
    }

    private void textDuration1KeyTyped(KeyEvent evt) {
        // The source is the duration field itself; updateToFromDuration matches it by identity to
        // choose which stage end to move.
        updateToFromDuration((JTextField) evt.getSource());
    }

    private void textDuration2KeyTyped(KeyEvent evt) {
        updateToFromDuration((JTextField) evt.getSource());
    }

    private void textDuration3KeyTyped(KeyEvent evt) {
        updateToFromDuration((JTextField) evt.getSource());
    }

    private void textDuration4KeyTyped(KeyEvent evt) {
        updateToFromDuration((JTextField) evt.getSource());
    }

    /**
     * Cached results returned by the getters; setPlazo stores them and updateIntervals rebuilds
     * them from the pickers.
     */
    private IInterval intervalAP;
    private IInterval intervalAI;
    private IInterval intervalAC;
    private IInterval intervalAV;
    private IInterval intervalPlazo;
    /**
     * chooserNa holds the start and chooserNb the end of stage N, for rows 1 to 4 labelled
     * Planificacion, Ejecucion, Cierre and Verificacion, matching intervals AP, AI, AC and AV.
     */
    private JDateChooser chooser1a;
    private JDateChooser chooser1b;
    private JDateChooser chooser2a;
    private JDateChooser chooser2b;
    private JDateChooser chooser3a;
    private JDateChooser chooser3b;
    private JDateChooser chooser4a;
    private JDateChooser chooser4b;

    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JLabel labelDays1;
    private javax.swing.JLabel labelDays2;
    private javax.swing.JLabel labelDays3;
    private javax.swing.JLabel labelDays4;
    private javax.swing.JLabel labelDuration1;
    private javax.swing.JLabel labelDuration2;
    private javax.swing.JLabel labelDuration3;
    private javax.swing.JLabel labelDuration4;
    /**
     * Day counts derived from each stage's pickers; typing in one moves that stage's end date.
     */
    private javax.swing.JTextField textDuration1;
    private javax.swing.JTextField textDuration2;
    private javax.swing.JTextField textDuration3;
    private javax.swing.JTextField textDuration4;

}
