/*
 * Modal dialog that collects the interval and options for a calculation run. It is built in two
 * steps: initComponents creates and lays out the widgets with placeholder texts, then initValues
 * sets the localized texts, adds the interval panel, and loads spinner values and analysis type
 * from the context. Only Accept writes to the context, storing mode, hours, categories and
 * analysis type and setting isOk. Cancel or closing the window leaves the context as it was and
 * isOk false. Callers open it with showMe, then read isOk and getInterval.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class EpmCalculateDialog extends JDialog {

    private IntervalPanel intervalPanel;

    private EpmContext context;
    /**
     * Mode code set by the 24H, 48H and custom radios (0, 1, 2). It starts from the context's mode
     * and is written back only on Accept.
     */
    private int epmConstant;
    /**
     * Remains false unless Accept is pressed, so closing the window counts as cancelling.
     */
    private boolean isOk;

    private JPanel PanelOptions;
    private JButton buttonAccept;
    private JButton buttoncancel;
    private JCheckBox checkTwoDays;
    private JPanel configPanel;
    private JLabel jLabel2;
    private JLabel labelEpmAnalysis;
    private JLabel lblBloques;
    private JLabel lblHoras;
    private JPanel paneCalendarArea;
    private JPanel panelButtons;
    private JPanel panelHours;
    private JPanel panelMain;
    private JPanel panelType;
    private JRadioButton radio24h;
    private JRadioButton radio48h;
    private JRadioButton radioCustom;
    private JRadioButton radioEvent;
    private JRadioButton radioMacroEvent;
    private JSpinner spinBloques;
    private JSpinner spinHoras;

    public EpmCalculateDialog(final Window window, final EpmContext context) {
        // Application modality makes setVisible in showMe block until the dialog is disposed.
        super(window, Keys.get("Calcular"), Dialog.ModalityType.APPLICATION_MODAL);

        this.context = context;
        this.epmConstant = context.getMode();

        // initComponents must run first, because initValues sets texts and models on the widgets
        // it creates.
        initComponents();
        initValues();
    }

    private void initValues() {
        labelEpmAnalysis.setText(Keys.get("Analisis_EPM"));
        buttonAccept.setText(Keys.Aceptar);
        buttoncancel.setText(Keys.Cancelar);
        radioCustom.setText(Keys.Configurar);
        lblHoras.setText(Keys.Horas);
        lblBloques.setText(Keys.get("N_Categorias"));

        // When the context has no interval, the default is the limits interval of the chain's root
        // subsystem.
        IInterval intv = context.getInterval() == null ? DateUtilities.getLimitsInterval(context.getChain()
                                                                                                .getRootSubsystem()) :
                context.getInterval();
        intervalPanel = new IntervalPanel(intv, false, context.getChain()
                                                             .getWorkdayTime());
        paneCalendarArea.add(intervalPanel);

        // Config data is read as [hours, categories]: index 1 seeds the categories spinner (1..15)
        // and index 0 the hours spinner (1..99), the same order buttonAcceptActionPerformed writes
        // back. A stored value outside these bounds makes the SpinnerNumberModel constructor
        // throw.
        spinBloques.setModel(new SpinnerNumberModel(context.getConfigData()[1], 1, 15, 1));
        spinHoras.setModel(new SpinnerNumberModel(context.getConfigData()[0], 1, 99, 1));

        ButtonGroup buttonGroupMode = new ButtonGroup();
        buttonGroupMode.add(radio24h);
        buttonGroupMode.add(radio48h);
        buttonGroupMode.add(radioCustom);

        // The mode radios and the two-days check are hidden, leaving the spinners visible.
        // radioCustom is preselected, but setSelected fires no action event, so epmConstant keeps
        // the context's mode.
        panelHours.setVisible(false);
        checkTwoDays.setVisible(false);
        radioCustom.setSelected(true);

        // 0 => MacroEvent, 1 => Event
        ButtonGroup group = new ButtonGroup();
        group.add(radioMacroEvent);
        group.add(radioEvent);

        // Analysis type 0 selects the macro-event radio and 1 the event radio. Any other value
        // leaves both unselected, and Accept then stores 1.
        radioMacroEvent.setSelected(context.getAnalysisType() == 0);
        radioEvent.setSelected(context.getAnalysisType() == 1);

    }

    public void showMe() {
        // The fixed 500x250 size replaces the size from pack, and a null argument centres the
        // dialog on screen.
        setSize(500, 250);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    public boolean isOk() {
        return isOk;
    }

    public void setInterval(final IInterval intv) {
        intervalPanel.setInterval(intv);
    }

    public IInterval getInterval() {
        try {
            // A CalendarException is logged and turned into null, which the caller treats as no
            // interval.
            return intervalPanel.getInterval();
        } catch (CalendarException ex) {
            Logger.getLogger(EpmCalculateDialog.class.getName())
                  .log(Level.SEVERE, null, ex);
            return null;
        }
    }

    private void initComponents() {

        panelMain = new JPanel();
        PanelOptions = new JPanel();
        panelHours = new JPanel();
        radio24h = new JRadioButton();
        radio48h = new JRadioButton();
        radioCustom = new JRadioButton();
        configPanel = new JPanel();
        lblHoras = new JLabel();
        spinHoras = new JSpinner();
        lblBloques = new JLabel();
        spinBloques = new JSpinner();
        checkTwoDays = new JCheckBox();
        paneCalendarArea = new JPanel();
        panelType = new JPanel();
        labelEpmAnalysis = new JLabel();
        jLabel2 = new JLabel();
        radioMacroEvent = new JRadioButton();
        radioEvent = new JRadioButton();
        panelButtons = new JPanel();
        buttonAccept = new JButton();
        buttoncancel = new JButton();

        // Closing the window disposes the dialog without setting isOk, which has the same effect
        // as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelMain.setLayout(new BorderLayout());

        // Texts in angle brackets below are placeholders that initValues replaces, as is
        // radioCustom's label. The 24H, 48H, two-days, macro-event and event texts stay as set
        // here.
        radio24h.setText("24H");
        radio24h.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent evt) {
                radio24hActionPerformed(evt);
            }

        });
        panelHours.add(radio24h);

        radio48h.setText("48H");
        radio48h.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent evt) {
                radio48hActionPerformed(evt);
            }

        });
        panelHours.add(radio48h);

        radioCustom.setText("Configurable");
        radioCustom.setActionCommand("<Configurable>");
        radioCustom.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent evt) {
                radioCustomActionPerformed(evt);
            }

        });
        panelHours.add(radioCustom);

        PanelOptions.add(panelHours);

        lblHoras.setText("<horas>");
        configPanel.add(lblHoras);
        configPanel.add(spinHoras);

        lblBloques.setText("<N bloques>");
        configPanel.add(lblBloques);
        configPanel.add(spinBloques);

        PanelOptions.add(configPanel);

        checkTwoDays.setText("Dos dias");
        PanelOptions.add(checkTwoDays);

        // panelMain holds the options at the top, the interval panel in the centre and the
        // analysis type at the bottom; the buttons sit below it in the content pane.
        panelMain.add(PanelOptions, BorderLayout.NORTH);

        panelMain.add(paneCalendarArea, BorderLayout.CENTER);

        panelType.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelEpmAnalysis.setText("<Analisis_EPM>");
        panelType.add(labelEpmAnalysis);

        jLabel2.setText(":");
        panelType.add(jLabel2);

        radioMacroEvent.setText("MacroEvento");
        panelType.add(radioMacroEvent);

        radioEvent.setText("Evento");
        panelType.add(radioEvent);

        panelMain.add(panelType, BorderLayout.SOUTH);

        getContentPane().add(panelMain, BorderLayout.CENTER);

        panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonAccept.setText("<Aceptar>");
        buttonAccept.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent evt) {
                buttonAcceptActionPerformed(evt);
            }

        });
        panelButtons.add(buttonAccept);

        buttoncancel.setText("<Cancelar>");
        buttoncancel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent evt) {
                buttoncancelActionPerformed(evt);
            }

        });
        panelButtons.add(buttoncancel);

        getContentPane().add(panelButtons, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Each mode radio only records its code in epmConstant; the context receives it on Accept.
     */
    private void radio24hActionPerformed(final ActionEvent evt) {
        epmConstant = 0;
    }

    private void radio48hActionPerformed(final ActionEvent evt) {
        epmConstant = 1;
    }

    private void radioCustomActionPerformed(final ActionEvent evt) {
        epmConstant = 2;
    }

    private void buttoncancelActionPerformed(final ActionEvent evt) {
        isOk = false;
        this.dispose();
    }

    private void buttonAcceptActionPerformed(final ActionEvent evt) {
        // The spinner values are Integer because the models were built from int arguments, so the
        // casts hold. The array is written as [hours, categories], the order initValues reads.
        context.setMode(epmConstant);
        int horas = ((Integer) spinHoras.getValue()).intValue();
        int bloques = ((Integer) spinBloques.getValue()).intValue();
        context.setConfigData(new int[] { horas, bloques });
        context.setAnalysisType(radioMacroEvent.isSelected() ? 0 : 1);
        isOk = true;
        this.dispose();
    }

}
