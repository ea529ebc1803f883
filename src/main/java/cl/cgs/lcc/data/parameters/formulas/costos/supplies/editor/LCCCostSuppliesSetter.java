/*
 * Modal dialog that edits the supplies cost of one subsystem in one of three modes: a flat yearly
 * amount, price times quantity, or an itemized table. setSubsystem loads the subsystem's stored
 * values into the widgets and selects the radio button that matches its stored type. save writes
 * all three sets of values back, whatever mode is selected, and getSetterValue reports the mode as
 * an LCCCostosInsumosType. The owning cell editor must call setEditor and setSubsystem before
 * showMe, because the save and close handlers end editing through that editor and save looks up
 * parameters by the subsystem.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.supplies.editor;

import cl.cgs.lcc.data.parameters.config.LCCParameters;
import cl.cgs.lcc.data.parameters.config.LCCSystemParameters;
import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCostSetter;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.selection.LCCCostosInsumosType;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.types.LCCCostDetailsSuppliesList;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.types.LCCCostPriceSupplies;
import cl.cgs.lcc.data.parameters.formulas.costos.supplies.types.LCCCostQuantitySupplies;
import cl.cgs.lcc.gui.main.equipment.table.costdetails.LCCCostDetailsSuppliesTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

public class LCCCostSuppliesSetter extends JDialog implements LCCCostSetter {
    /**
     * Backs detalleTable in place of the placeholder model from initComponents; holds the itemized
     * supplies that are loaded from and saved to the parameters.
     */
    private LCCCostDetailsSuppliesTableModel model;
    /**
     * Flat yearly amount, editable only in gasto mode; it holds a Double, which save casts back.
     */
    private JFormattedTextField gastoValue;
    /**
     * Unit price, editable only in costo mode together with cantidadValue.
     */
    private JFormattedTextField precioValue;
    /**
     * Purchased quantity; these three value fields are created in init, so they are null while
     * initComponents runs.
     */
    private JFormattedTextField cantidadValue;
    /**
     * Editor stopped or cancelled when the dialog closes; it stays null until setEditor, and until
     * then the save and close buttons throw NullPointerException.
     */
    private TableCellEditor editor;
    /**
     * Subsystem whose parameters are shown and saved; set by setSubsystem.
     */
    private Subsystem ss;
    /**
     * Source of the per-subsystem parameter objects that are read and then changed in place.
     */
    private final LCCParameters lccParameters;
    private JButton addButton;
    private JPanel bottomPanel;
    private JLabel cantidadLabel;
    private JPanel cantidadPanel;
    private JPanel centerPanel;
    private JButton closeButton;
    private JRadioButton costoRadio;
    private JRadioButton detalleRadio;
    private JTable detalleTable;
    private JPanel gastoPanel;
    private JRadioButton gastoRadio;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JPanel leftPanel;
    private JLabel precioLabel;
    private JPanel precioPanel;
    private JButton removeButton;
    private JButton saveButton;

    /**
     * Creates new form LCCCostSuppliesSetter
     */
    public LCCCostSuppliesSetter(Frame parent, boolean modal, LCCParameters parameters) {
        // Order matters: initComponents builds the widgets, init then replaces the table model and
        // adds the value fields, and i18n last overwrites the placeholder texts.
        super(parent, modal);
        this.lccParameters = parameters;
        initComponents();
        init();
        i18n();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        centerPanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        detalleTable = new JTable();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        detalleRadio = new JRadioButton();
        jPanel1 = new JPanel();
        addButton = new JButton();
        removeButton = new JButton();
        leftPanel = new JPanel();
        gastoRadio = new JRadioButton();
        gastoPanel = new JPanel();
        costoRadio = new JRadioButton();
        precioLabel = new JLabel();
        precioPanel = new JPanel();
        cantidadLabel = new JLabel();
        cantidadPanel = new JPanel();
        bottomPanel = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();

        // Closing the window disposes it without stopping or cancelling the cell edit; only the
        // save and close buttons do that.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        centerPanel.setLayout(new BorderLayout());

        // Placeholder four-by-four model that init replaces.
        detalleTable.setModel(new DefaultTableModel(
                new Object[][]{
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null},
                        {null, null, null, null}
                },
                new String[]{
                        "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        jScrollPane1.setViewportView(detalleTable);

        centerPanel.add(jScrollPane1, BorderLayout.CENTER);

        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.PAGE_AXIS));

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        // This placeholder text, like those below it, is overwritten by init or i18n.
        detalleRadio.setText("jRadioButton3");
        detalleRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                detalleRadioActionPerformed(evt);
            }
        });
        jPanel3.add(detalleRadio);

        jPanel2.add(jPanel3);

        jPanel1.setLayout(new FlowLayout(FlowLayout.LEFT));

        addButton.setText("jButton1");
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });
        jPanel1.add(addButton);

        removeButton.setText("jButton1");
        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });
        jPanel1.add(removeButton);

        jPanel2.add(jPanel1);

        centerPanel.add(jPanel2, BorderLayout.NORTH);

        getContentPane().add(centerPanel, BorderLayout.CENTER);

        leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.PAGE_AXIS));

        gastoRadio.setText("jRadioButton1");
        gastoRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                gastoRadioActionPerformed(evt);
            }
        });
        leftPanel.add(gastoRadio);

        // Capping the height at 20 pixels keeps the vertical BoxLayout from stretching the field
        // that init puts in this panel.
        gastoPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        gastoPanel.setLayout(new BorderLayout());
        leftPanel.add(gastoPanel);

        costoRadio.setText("jRadioButton2");
        costoRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                costoRadioActionPerformed(evt);
            }
        });
        leftPanel.add(costoRadio);

        precioLabel.setText("jLabel1");
        leftPanel.add(precioLabel);

        precioPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        precioPanel.setLayout(new BorderLayout());
        leftPanel.add(precioPanel);

        cantidadLabel.setText("jLabel1");
        leftPanel.add(cantidadLabel);

        cantidadPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 20));
        cantidadPanel.setLayout(new BorderLayout());
        leftPanel.add(cantidadPanel);

        getContentPane().add(leftPanel, BorderLayout.WEST);

        bottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        saveButton.setText("jButton1");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        bottomPanel.add(saveButton);

        closeButton.setText("jButton1");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        bottomPanel.add(closeButton);

        getContentPane().add(bottomPanel, BorderLayout.SOUTH);

        // Sizes the dialog to its contents; showMe resizes it again before showing it.
        pack();
    }

    private void gastoRadioActionPerformed(ActionEvent evt) {
        enableGasto();
    }

    private void detalleRadioActionPerformed(ActionEvent evt) {
        enableDetalle();
    }

    private void costoRadioActionPerformed(ActionEvent evt) {
        enableCosto();
    }

    /**
     * Saves before stopping the edit, so the parameters already hold the new values when the
     * editor ends, and only then closes.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        save();
        editor.stopCellEditing();
        dispose();
    }

    /**
     * Cancels without saving; whatever was typed stays in the widgets until the next setSubsystem
     * reloads them.
     */
    private void closeButtonActionPerformed(ActionEvent evt) {
        editor.cancelCellEditing();
        dispose();
    }

    private void addButtonActionPerformed(ActionEvent evt) {
        model.addRow();
    }

    private void removeButtonActionPerformed(ActionEvent evt) {
        // With no row selected, getSelectedRow returns -1, which is passed on unchanged.
        model.deleteRow(detalleTable.getSelectedRow());
    }

    private void init() {
        this.model = new LCCCostDetailsSuppliesTableModel();
        this.detalleTable.setModel(model);
        // The group makes the three mode radios mutually exclusive, which getCostSupplies relies
        // on when it tests them in order.
        ButtonGroup group = new ButtonGroup();
        group.add(costoRadio);
        group.add(gastoRadio);
        group.add(detalleRadio);
        this.gastoRadio.setSelected(true);
        // Each field starts at 0.0 as a Double, the type that save casts its value back to.
        this.gastoValue = new JFormattedTextField(new Double(0.0));
        this.precioValue = new JFormattedTextField(new Double(0.0));
        this.cantidadValue = new JFormattedTextField(new Double(0.0));

        this.gastoPanel.add(gastoValue);
        this.precioPanel.add(precioValue);
        this.cantidadPanel.add(cantidadValue);
        this.addButton.setText(Keys.get("+"));
        this.removeButton.setText(Keys.get("-"));
        // Starts in gasto mode to match the selected gastoRadio; setSubsystem later switches to
        // the stored mode.
        enableGasto();
    }

    private void i18n() {
        this.gastoRadio.setText(Keys.get("Monto_[$/ano]"));
        this.costoRadio.setText(Keys.get("Costo_de_compra_[$/ano]_por_desglose"));
        this.detalleRadio.setText(Keys.get("Costo_de_compra_[$/ano]_por_detalle"));
        this.precioLabel.setText(Keys.get("Precio_Insumo_[$/u]"));
        this.cantidadLabel.setText(Keys.get("Cantidad_Comprada_[u/ano]"));
        this.saveButton.setText(Keys.Guardar);
        this.closeButton.setText(Keys.Cerrar);
    }

    /**
     * Checks gasto, then costo; any other state, including no selection, counts as DETALLE.
     */
    private LCCCostosInsumosType getCostSupplies() {
        if (gastoRadio.isSelected()) {
            return LCCCostosInsumosType.TOTAL;
        } else if (costoRadio.isSelected()) {
            return LCCCostosInsumosType.COSTO;
        } else {
            return LCCCostosInsumosType.DETALLE;
        }
    }

    public void setSubsystem(Subsystem ss) {
        this.ss = ss;
        // Copies the stored price, quantity, flat amount and item list into the widgets; save
        // fetches the parameters again for the same subsystem.
        LCCSystemParameters parameters = this.lccParameters.getSystemParameters(ss);
        LCCCostPriceSupplies price = parameters.getCostPriceSupplies();
        this.precioValue.setValue(price.getPrecio());
        this.cantidadValue.setValue(price.getCantidad());
        LCCCostQuantitySupplies quantity = parameters.getCostQuantitySupplies();
        this.gastoValue.setValue(quantity.getSuppliesCost());
        LCCCostDetailsSuppliesList details = parameters.getCostDetailsSuppliesList();
        // Loads the stored items into the table; save later writes model.getSupplies back.
        this.model.setSuppliesList(details.getSupplies());
        LCCCostosInsumosType costosType = parameters.getCostosType();
        // COSTO and PROPAGATED both open costo mode, TOTAL opens gasto mode, and every other type
        // opens the detail table, so a stored PROPAGATED is later reported by getSetterValue as
        // COSTO. Each branch enables its widgets itself, because setSelected fires no action
        // event.
        if (costosType.isCosto() || costosType.isPropagated()) {
            this.costoRadio.setSelected(true);
            enableCosto();
        } else {
            if (costosType.isTotal()) {
                this.gastoRadio.setSelected(true);
                enableGasto();
            } else {
                this.detalleRadio.setSelected(true);
                enableDetalle();
            }
        }

    }

    /**
     * Uses the shared large plugin dialog size and centers the dialog on screen; for a modal
     * dialog, setVisible blocks until save or close disposes it.
     */
    public void showMe() {
        setSize(Utilities.getLargeSizeForPluginDialog());
        setLocationRelativeTo(null);
        setVisible(true);

    }

    /**
     * Each enable method turns on the widgets of one mode and turns off the rest, always setting
     * the same six widgets.
     */
    private void enableGasto() {
        this.gastoValue.setEnabled(true);
        this.precioValue.setEnabled(false);
        this.cantidadValue.setEnabled(false);
        this.detalleTable.setEnabled(false);
        this.addButton.setEnabled(false);
        this.removeButton.setEnabled(false);
    }

    /**
     * Price-times-quantity mode: only the price and quantity fields are editable.
     */
    private void enableCosto() {
        this.gastoValue.setEnabled(false);
        this.precioValue.setEnabled(true);
        this.cantidadValue.setEnabled(true);
        this.detalleTable.setEnabled(false);
        this.addButton.setEnabled(false);
        this.removeButton.setEnabled(false);
    }

    /**
     * Detail mode: only the table and its add and remove buttons are active.
     */
    private void enableDetalle() {
        this.gastoValue.setEnabled(false);
        this.precioValue.setEnabled(false);
        this.cantidadValue.setEnabled(false);
        this.detalleTable.setEnabled(true);
        this.addButton.setEnabled(true);
        this.removeButton.setEnabled(true);
    }

    /**
     * Writes the values of every mode, not just the selected one, so data in the other modes
     * survives a mode switch; the chosen mode itself is not stored here but returned by
     * getSetterValue.
     */
    private void save() {
        LCCSystemParameters parameters = this.lccParameters.getSystemParameters(ss);
        LCCCostPriceSupplies price = parameters.getCostPriceSupplies();
        // getValue returns the last committed value rather than unparsed text, and the cast
        // assumes that value is a Double.
        price.setPrecio(((Double) this.precioValue.getValue()).doubleValue());
        price.setCantidad(((Double) this.cantidadValue.getValue()).doubleValue());
        LCCCostQuantitySupplies quantity = parameters.getCostQuantitySupplies();
        quantity.setCost(((Double) this.gastoValue.getValue()).doubleValue());
        LCCCostDetailsSuppliesList detalle = parameters.getCostDetailsSuppliesList();
        // Replaces the stored item list with the table model's list.
        detalle.setSupplies(this.model.getSupplies());

    }

    /**
     * Returns the selected mode rather than a cost; LCCCostEditor passes it on from getValue.
     */
    public Object getSetterValue() {
        return getCostSupplies();
    }

    /**
     * Receives the table model from LCCCostEditor.edit; the save and close handlers stop or cancel
     * editing through it.
     */
    public void setEditor(TableCellEditor editor) {
        this.editor = editor;

    }
}
