/*
 * Shows a document-modal Swing dialog that edits one stockpile: its upstream subsystem, its
 * initial and maximum capacity, and its in and out streams, either typed in by hand or taken from
 * flows the processor computes over the tree. The constructor builds the widgets, replaces their
 * placeholder texts with localized ones, then loads the stockpile's values and runs the flow
 * processor to fill the flow labels. The upstream combo writes its index to the stockpile as soon
 * as it changes and recomputes the flows, so Close and the window's close control put back the
 * index saved at load. The four numeric fields and the mode are written to the stockpile only by
 * configure, after every check passes on OK.
 */
package cl.cgs.pos.ide.model.stockpile;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.flow.POSFlowProcessor;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.ButtonGroup;

public class POSEditStockpileDialog extends javax.swing.JDialog {
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonOk;
    private javax.swing.JComboBox comboUp;
    private javax.swing.JLabel labelInStream;
    private javax.swing.JLabel labelInStreamFlowKey;
    private javax.swing.JLabel labelInStreamFlowValue;
    private javax.swing.JLabel labelInitCap;
    private javax.swing.JLabel labelMaxCap;
    private javax.swing.JLabel labelOutStream;
    private javax.swing.JLabel labelOutStreamFlowKey;
    private javax.swing.JLabel labelOutStreamFlowValue;
    private javax.swing.JLabel labelup;
    private javax.swing.JPanel panelButtons;
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelFlow;
    private javax.swing.JPanel panelInStream;
    private javax.swing.JPanel panelInStreamFlow;
    private javax.swing.JPanel panelInitCapacity;
    private javax.swing.JPanel panelManual;
    private javax.swing.JPanel panelMaxCapacity;
    private javax.swing.JPanel panelOutStream;
    private javax.swing.JPanel panelOutStreamFlow;
    private javax.swing.JPanel panelRadioFlow;
    private javax.swing.JPanel panelRadioManual;
    private javax.swing.JPanel panelTextUp;
    private javax.swing.JRadioButton radioFlow;
    private javax.swing.JRadioButton radioManual;
    private javax.swing.JTextField textInStream;
    private javax.swing.JTextField textInitCapacity;
    private javax.swing.JTextField textMaxCapacity;
    private javax.swing.JTextField textOutStream;

    /**
     * Stockpile being edited; read in initValues, written by the combo listener at once and by
     * configure on OK.
     */
    private POSStockpile sp;
    /**
     * Tree root handed to the flow processor each time the flows are recomputed.
     */
    private POSTreeNode rootNode;
    /**
     * Upstream index the stockpile had when the dialog opened; Close and the window's close
     * control write it back.
     */
    private int oldUpSubsystemIndex;
    /**
     * Latest in-flow copied from the stockpile after the processor runs; configure reads it to
     * refuse FLOW mode when no flows were found.
     */
    private double upStreamFlow;
    private double dwStreamFlow;

    /**
     * Created in initValues before the combo gets any items, because adding items fires the combo
     * listener and that listener uses the processor.
     */
    private POSFlowProcessor fp;

    /**
     * The order matters: initComponents creates the widgets and listeners that the other two
     * methods fill in, and initValues must run last because it reads the stockpile into those
     * widgets.
     */
    public POSEditStockpileDialog(Window parent, POSStockpile sp, POSTreeNode rootNode) {
        super(parent, "Stockpile Configuration", ModalityType.DOCUMENT_MODAL);
        this.sp = sp;
        this.rootNode = rootNode;
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * Replaces the placeholder texts set in initComponents; the flow-panel key labels reuse the
     * manual stream keys.
     */
    private void initI18NResources() {
        radioManual.setText(POSKey.Manual);
        radioFlow.setText(POSKey.Flujo);

        labelInStream.setText(POSKey.Flujo_de_Entrada);
        labelOutStream.setText(POSKey.Flujo_de_Salida);

        labelInStreamFlowKey.setText(POSKey.Flujo_de_Entrada);
        labelOutStreamFlowKey.setText(POSKey.Flujo_de_Salida);

        labelOutStream.setText(POSKey.Flujo_de_Salida);
        labelMaxCap.setText(POSKey.Capacidad_Maxima);
        labelInitCap.setText(POSKey.Capacidad_Inicial);
        labelup.setText(Utilities.getString("Subsistema_Aguas_Arriba"));

        buttonClose.setText(POSKey.Cerrar);
        buttonOk.setText(POSKey.Aceptar);
    }

    /**
     * The dialog is modal, so setVisible blocks the caller until the dialog is disposed; a null
     * owner for setLocationRelativeTo centers it on the screen.
     */
    public void showMe() {
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initValues() {
        fp = new POSFlowProcessor();

        // Grouping the radios lets only one of them be selected at a time.
        ButtonGroup group = new ButtonGroup();
        group.add(radioManual);
        group.add(radioFlow);

        // Adding the first item to an empty combo selects it and fires its listener, which writes
        // index 0 to the stockpile, so the saved index is read first and restored after.
        oldUpSubsystemIndex = sp.getUpSubsystemIndex();
        // The combo holds the stockpile's first two children, so the upstream index can only be 0
        // or 1 here.
        comboUp.addItem(sp.getChildAt(0));
        comboUp.addItem(sp.getChildAt(1));
        // This selection fires the listener again, so the saved index is written back to the
        // stockpile and the flows are recomputed; an index outside 0..1 makes setSelectedIndex
        // throw IllegalArgumentException.
        comboUp.setSelectedIndex(oldUpSubsystemIndex);

        // Formatted with RmesNumberFormat so that buttonOkActionPerformed can read the text back
        // with RmesNumberFormat.parse.
        textInStream.setText(RmesNumberFormat.format(3, sp.getInStream()));
        textOutStream.setText(RmesNumberFormat.format(3, sp.getOutStream()));
        textInitCapacity.setText(RmesNumberFormat.format(3, sp.getQ0()));
        textMaxCapacity.setText(RmesNumberFormat.format(3, sp.getQMax()));

        int mode = sp.getMode();

        // Any mode other than MANUAL selects the flow radio; setSelected fires no action event, so
        // the enable and disable handlers for the stream fields do not run here.
        if (mode == POSStockpile.MANUAL) {
            radioManual.setSelected(true);
        } else {
            radioFlow.setSelected(true);
        }

        updateStreamsByFlow();
    }

    /**
     * Runs the processor over the whole tree and then reads the stockpile's computed in-flow and
     * out-flow. It is called after each upstream change so that the labels match the stockpile's
     * current upstream index.
     */
    private void updateStreamsByFlow() {
        fp.process(rootNode);
        upStreamFlow = sp.getInStreamFlow();
        dwStreamFlow = sp.getOutStreamFlow();

        labelInStreamFlowValue.setText(RmesNumberFormat.format(3, upStreamFlow));
        labelOutStreamFlowValue.setText(RmesNumberFormat.format(3, dwStreamFlow));
    }

    /**
     * Rejects zero and negative values; for example, an initial capacity of 0 throws with the
     * field's localized name placed in front of the "must be greater than zero" text.
     */
    private void check(double value, String name) throws POSException {
        if (value <= 0) {
            throw new POSException(name + POSKey.debe_ser_mayor_que_cero);
        }
    }

    /**
     * Equal flows pass: in 5 with out 5 is accepted, but in 4 with out 5 throws.
     */
    private void checkFlows(double inFlow, double outFlow) throws POSException {
        if (inFlow < outFlow) {
            throw new POSException(POSKey.El_flujo_de_entrada_debe_ser_mayor_que_el_flujo_de_salida);
        }
    }

    /**
     * Equal capacities pass: max 10 with initial 10 is accepted, but max 8 with initial 10 throws.
     */
    private void checkCapacities(double maxCap, double initCap) throws POSException {
        if (maxCap < initCap) {
            throw new POSException(POSKey.La_capacidad_maxima_debe_ser_mayor_que_la_capacidad_inicial);
        }
    }

    /**
     * Everything except the manual radio maps to FLOW, so exactly one of the two modes is always
     * returned.
     */
    private int getSelectedMode() {
        return (radioManual.isSelected()) ? POSStockpile.MANUAL : POSStockpile.FLOW;
    }

    /**
     * The checks run in a fixed order (each value positive, then flows, then capacities) and the
     * first one to fail decides the message. The upstream index is stored before the FLOW-mode
     * check, so it stays written even when that check throws. The manual stream values are checked
     * and stored in both modes, even while their fields are disabled.
     */
    private void configure(double in, double out, double q0, double max) throws POSException {
        check(in, POSKey.Flujo_de_Entrada);
        check(out, POSKey.Flujo_de_Salida);
        check(q0, POSKey.Capacidad_Inicial);
        check(max, POSKey.Capacidad_Maxima);
        checkFlows(in, out);
        checkCapacities(max, q0);

        int index = comboUp.getSelectedIndex();
        sp.setUpSubsystemIndex(index);

        int mode = getSelectedMode();

        // Un flujo de entrada de -1 indica que no hay flujos configurados
        if ((mode == POSStockpile.FLOW) && (upStreamFlow == -1)) {
            throw new POSException(POSKey.No_se_detectaron_flujos_configurados);
        }

        // Reached only when every check has passed, so the stockpile never gets a partial set of
        // values.
        sp.setInStream(in);
        sp.setOutStream(out);
        sp.setQ0(q0);
        sp.setQMax(max);

        sp.setMode(mode);
    }

    /**
     * Builds a vertical stack in the center (upstream row, initial capacity, maximum capacity, a
     * manual group and a flow group) with the buttons right-aligned at the south; every text set
     * here is later replaced in initI18NResources.
     */
    private void initComponents() {
        panelCenter = new javax.swing.JPanel();
        panelTextUp = new javax.swing.JPanel();
        labelup = new javax.swing.JLabel();
        comboUp = new javax.swing.JComboBox();
        panelInitCapacity = new javax.swing.JPanel();
        labelInitCap = new javax.swing.JLabel();
        textInitCapacity = new javax.swing.JTextField();
        panelMaxCapacity = new javax.swing.JPanel();
        labelMaxCap = new javax.swing.JLabel();
        textMaxCapacity = new javax.swing.JTextField();
        panelManual = new javax.swing.JPanel();
        panelRadioManual = new javax.swing.JPanel();
        radioManual = new javax.swing.JRadioButton();
        panelInStream = new javax.swing.JPanel();
        labelInStream = new javax.swing.JLabel();
        textInStream = new javax.swing.JTextField();
        panelOutStream = new javax.swing.JPanel();
        labelOutStream = new javax.swing.JLabel();
        textOutStream = new javax.swing.JTextField();
        panelFlow = new javax.swing.JPanel();
        panelRadioFlow = new javax.swing.JPanel();
        radioFlow = new javax.swing.JRadioButton();
        panelInStreamFlow = new javax.swing.JPanel();
        labelInStreamFlowKey = new javax.swing.JLabel();
        labelInStreamFlowValue = new javax.swing.JLabel();
        panelOutStreamFlow = new javax.swing.JPanel();
        labelOutStreamFlowKey = new javax.swing.JLabel();
        labelOutStreamFlowValue = new javax.swing.JLabel();
        panelButtons = new javax.swing.JPanel();
        buttonOk = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        // Closing from the window control disposes the dialog, and the listener restores the saved
        // upstream index just as the Close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                sp.setUpSubsystemIndex(oldUpSubsystemIndex);
            }
        });

        panelCenter.setLayout(new javax.swing.BoxLayout(panelCenter, javax.swing.BoxLayout.Y_AXIS));

        panelTextUp.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        labelup.setText("Subsistema Aguas Arriba");
        labelup.setMaximumSize(new java.awt.Dimension(150, 14));
        labelup.setMinimumSize(new java.awt.Dimension(150, 14));
        labelup.setPreferredSize(new java.awt.Dimension(150, 14));
        panelTextUp.add(labelup);

        // This listener also fires for the items added and the selection set in initValues, not
        // only for user choices.
        comboUp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboUpActionPerformed(evt);
            }
        });
        panelTextUp.add(comboUp);

        panelCenter.add(panelTextUp);

        panelInitCapacity.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        labelInitCap.setText("Capacidad Inicial");
        labelInitCap.setMaximumSize(new java.awt.Dimension(150, 14));
        labelInitCap.setMinimumSize(new java.awt.Dimension(150, 14));
        labelInitCap.setPreferredSize(new java.awt.Dimension(150, 14));
        panelInitCapacity.add(labelInitCap);

        textInitCapacity.setColumns(15);
        textInitCapacity.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        panelInitCapacity.add(textInitCapacity);

        panelCenter.add(panelInitCapacity);

        panelMaxCapacity.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        labelMaxCap.setText("Capacidad Maxima");
        labelMaxCap.setMaximumSize(new java.awt.Dimension(150, 14));
        labelMaxCap.setMinimumSize(new java.awt.Dimension(150, 14));
        labelMaxCap.setPreferredSize(new java.awt.Dimension(150, 14));
        panelMaxCapacity.add(labelMaxCap);

        textMaxCapacity.setColumns(15);
        textMaxCapacity.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        panelMaxCapacity.add(textMaxCapacity);

        panelCenter.add(panelMaxCapacity);

        // A titled border with an empty title draws only a frame around the manual group.
        panelManual.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        panelManual.setLayout(new javax.swing.BoxLayout(panelManual, javax.swing.BoxLayout.Y_AXIS));

        panelRadioManual.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        radioManual.setText("<Manual>");
        radioManual.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioManualActionPerformed(evt);
            }
        });
        panelRadioManual.add(radioManual);

        panelManual.add(panelRadioManual);

        panelInStream.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        labelInStream.setText("Flujo Entrada [1/h]");
        labelInStream.setMaximumSize(new java.awt.Dimension(150, 14));
        labelInStream.setMinimumSize(new java.awt.Dimension(150, 14));
        labelInStream.setPreferredSize(new java.awt.Dimension(150, 14));
        panelInStream.add(labelInStream);

        textInStream.setColumns(15);
        textInStream.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        panelInStream.add(textInStream);

        panelManual.add(panelInStream);

        panelOutStream.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        labelOutStream.setText("Flujo Salida [1/h]");
        labelOutStream.setMaximumSize(new java.awt.Dimension(150, 14));
        labelOutStream.setMinimumSize(new java.awt.Dimension(150, 14));
        labelOutStream.setPreferredSize(new java.awt.Dimension(150, 14));
        panelOutStream.add(labelOutStream);

        textOutStream.setColumns(15);
        textOutStream.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        panelOutStream.add(textOutStream);

        panelManual.add(panelOutStream);

        panelCenter.add(panelManual);

        panelFlow.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        panelFlow.setLayout(new javax.swing.BoxLayout(panelFlow, javax.swing.BoxLayout.Y_AXIS));

        panelRadioFlow.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        radioFlow.setText("<Flujo>");
        radioFlow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioFlowActionPerformed(evt);
            }
        });
        panelRadioFlow.add(radioFlow);

        panelFlow.add(panelRadioFlow);

        panelInStreamFlow.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        labelInStreamFlowKey.setText("Flujo Entrada [1/h]");
        labelInStreamFlowKey.setMaximumSize(new java.awt.Dimension(150, 14));
        labelInStreamFlowKey.setMinimumSize(new java.awt.Dimension(150, 14));
        labelInStreamFlowKey.setPreferredSize(new java.awt.Dimension(150, 14));
        panelInStreamFlow.add(labelInStreamFlowKey);

        labelInStreamFlowValue.setText("<inStreamFlow>");
        panelInStreamFlow.add(labelInStreamFlowValue);

        panelFlow.add(panelInStreamFlow);

        panelOutStreamFlow.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

        labelOutStreamFlowKey.setText("Flujo Salida [1/h]");
        labelOutStreamFlowKey.setMaximumSize(new java.awt.Dimension(150, 14));
        labelOutStreamFlowKey.setMinimumSize(new java.awt.Dimension(150, 14));
        labelOutStreamFlowKey.setPreferredSize(new java.awt.Dimension(150, 14));
        panelOutStreamFlow.add(labelOutStreamFlowKey);

        labelOutStreamFlowValue.setText("<outStreamFlow>");
        panelOutStreamFlow.add(labelOutStreamFlowValue);

        panelFlow.add(panelOutStreamFlow);

        panelCenter.add(panelFlow);

        getContentPane().add(panelCenter, java.awt.BorderLayout.CENTER);

        panelButtons.setLayout(new java.awt.FlowLayout(FlowLayout.RIGHT));

        buttonOk.setText("Aceptar");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonOkActionPerformed(evt);
            }
        });
        panelButtons.add(buttonOk);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        panelButtons.add(buttonClose);

        getContentPane().add(panelButtons, java.awt.BorderLayout.SOUTH);

        // The dialog is packed again in showMe, after the localized texts have changed the
        // component sizes.
        pack();
    }

    /**
     * Undoes upstream changes made by the combo, which writes to the stockpile at once; other
     * fields are stored only on OK. The window's close control does the same.
     */
    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
        sp.setUpSubsystemIndex(oldUpSubsystemIndex);
        dispose();
    }

    /**
     * All four fields are parsed before anything is validated. A parse failure or a failed check
     * shows a warning and keeps the dialog open; the dialog is disposed only after configure
     * succeeds.
     */
    private void buttonOkActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            double inFlow = RmesNumberFormat.parse(textInStream.getText());
            double outFlow = RmesNumberFormat.parse(textOutStream.getText());
            double q0 = RmesNumberFormat.parse(textInitCapacity.getText());
            double maxCap = RmesNumberFormat.parse(textMaxCapacity.getText());
            configure(inFlow, outFlow, q0, maxCap);
            dispose();
        } catch (java.text.ParseException e) {
            Utilities.showWarn(this, POSKey.Error_de_parseo);
        } catch (POSException e) {
            Utilities.showWarn(this, e.getI18NMessage());
        }
    }

    /**
     * Writes the index straight to the stockpile instead of waiting for OK, so the processor can
     * recompute and the flow labels update while the user chooses.
     */
    private void comboUpActionPerformed(java.awt.event.ActionEvent evt) {
        int index = comboUp.getSelectedIndex();
        sp.setUpSubsystemIndex(index);
        updateStreamsByFlow();
    }

    /**
     * In manual mode the user types the stream values, so the two stream fields are editable.
     */
    private void radioManualActionPerformed(java.awt.event.ActionEvent evt) {
        textInStream.setEnabled(true);
        textOutStream.setEnabled(true);
    }

    /**
     * In flow mode the stream values come from the processor, so the manual stream fields are
     * locked.
     */
    private void radioFlowActionPerformed(java.awt.event.ActionEvent evt) {
        textInStream.setEnabled(false);
        textOutStream.setEnabled(false);
    }
}
