/*
 * Edits the measurement configured for one equipment of the chain. The form holds the equipment,
 * inspection and measurement data, type, unit, three threshold values and a detention answer. When
 * no measure is given, Save creates a new MeasureEquipment; when one is given, the form is
 * prefilled and Save writes the values back into that same object. Callers open the dialog with
 * showMe, then read isSave and getMeasureSubsystem. ManageMeasureDetentionDialog also lays out its
 * form with addRow.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Agrega o modifica la medicion configurada para un equipo: inspeccion, medicion, tipo, unidad y
 * los valores ideal, de alerta (P) y de falla (F).
 */
public class ManageMeasureDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JComboBox<Equipment> comboEquipment = new JComboBox<Equipment>();
    private final JTextField fieldInspectionCode = new JTextField(12);
    private final JTextField fieldInspectionName = new JTextField(12);
    private final JTextField fieldMeasureCode = new JTextField(12);
    private final JTextField fieldMeasureName = new JTextField(12);
    private final JTextField fieldMeasureType = new JTextField(12);
    private final JTextField fieldMeasureUnit = new JTextField(12);
    private final JTextField fieldIdeal = new JTextField(12);
    private final JTextField fieldAlert = new JTextField(12);
    private final JTextField fieldFailure = new JTextField(12);
    /**
     * Offers the two detention answers as text, and the chosen string is stored as is.
     */
    private final JComboBox<String> comboDetention = new JComboBox<String>(new String[] {"Sí", "No"});

    /**
     * Null when adding; when editing, it is the object passed in, which saveAction updates in
     * place.
     */
    private MeasureEquipment measure;
    private boolean save = false;

    public ManageMeasureDialog(Frame parent, boolean modal, Chain chain, String title) {
        // Used to add a measure: it delegates with no measure, so the form starts empty.
        this(parent, modal, chain, title, null);
    }

    public ManageMeasureDialog(Frame parent, boolean modal, Chain chain, String title, MeasureEquipment measure) {
        super(parent, modal);
        setTitle(title);
        // Stored before the form is built, so saveAction can tell whether to reuse an existing
        // object.
        this.measure = measure;
        List<Equipment> equipments = new TTSsModel(chain.getRootSubsystem()).getAllEquipmentsInTreeFromRootNode();
        for (Equipment eq : equipments) {
            comboEquipment.addItem(eq);
        }
        initComponents();
        // The prefill runs after the widgets exist and before pack, so the window is sized to the
        // loaded text.
        if (measure != null) {
            fill(measure, equipments);
        }
        pack();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {
        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        int row = 0;
        addRow(form, row++, Keys.Equipo, comboEquipment);
        addRow(form, row++, "Código inspección", fieldInspectionCode);
        addRow(form, row++, "Nombre inspección", fieldInspectionName);
        addRow(form, row++, "Código medición", fieldMeasureCode);
        addRow(form, row++, "Nombre medición", fieldMeasureName);
        addRow(form, row++, "Tipo", fieldMeasureType);
        addRow(form, row++, "Unidad", fieldMeasureUnit);
        addRow(form, row++, "Valor ideal", fieldIdeal);
        addRow(form, row++, "Valor alerta (P)", fieldAlert);
        addRow(form, row++, "Valor falla (F)", fieldFailure);
        addRow(form, row++, "Detención", comboDetention);

        JButton buttonSave = new JButton(Keys.get("Guardar"));
        buttonSave.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveAction();
            }
        });
        JButton buttonCancel = new JButton(Keys.get("Cancelar"));
        buttonCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonCancel);
        buttons.add(buttonSave);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Puts the label in column 0 and the field in column 1 of the given row. Only the field fills
     * horizontally and takes the extra width through weightx 1, so labels keep their natural size.
     * GridBagLayout copies the constraints when a component is added, so changing c before the
     * second add leaves the label's constraints unchanged.
     */
    static void addRow(JPanel form, int row, String label, JComponent field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(3, 3, 3, 3);
        c.anchor = GridBagConstraints.WEST;
        form.add(new JLabel(label), c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        form.add(field, c);
    }

    private void fill(MeasureEquipment me, List<Equipment> equipments) {
        for (Equipment eq : equipments) {
            // The stored equipment is matched by nickname, and the first match wins. If nothing
            // matches, the combo keeps its first item.
            if (eq.getNickname().equals(me.getNickname())) {
                comboEquipment.setSelectedItem(eq);
                break;
            }
        }
        fieldInspectionCode.setText(me.getInspectionCode());
        fieldInspectionName.setText(me.getInspectionName());
        fieldMeasureCode.setText(me.getMeausureCode());
        fieldMeasureName.setText(me.getMeasureName());
        fieldMeasureType.setText(me.getMeasureType());
        fieldMeasureUnit.setText(me.getMeasureUnit());
        fieldIdeal.setText(me.getIdealValue());
        fieldAlert.setText(me.getAlertValue());
        fieldFailure.setText(me.getFailureValue());
        // The combo is not editable, so a stored value other than one of its two items leaves the
        // selection unchanged.
        comboDetention.setSelectedItem(me.getDetention());
    }

    private void saveAction() {
        Equipment eq = (Equipment) comboEquipment.getSelectedItem();
        // Only the equipment and the measurement code are required here; apart from the thresholds
        // checked next, the text fields may be empty.
        if (eq == null || fieldMeasureCode.getText().trim().isEmpty()) {
            Utilities.showError(this, Keys.get("Debe_ingresar_todos_los_datos"));
            return;
        }
        // The thresholds are only checked as numbers and are still stored as trimmed text. For
        // example, "7.5" passes, while "7,5" or an empty field fails; the error quotes the
        // untrimmed text.
        for (JTextField f : new JTextField[] {fieldIdeal, fieldAlert, fieldFailure}) {
            try {
                Double.parseDouble(f.getText().trim());
            } catch (NumberFormatException ex) {
                Utilities.showError(this, Keys.get("Valor_invalido") + ": " + f.getText());
                return;
            }
        }
        // Reusing the edited object means any holder of that reference sees the changes; a new
        // object is created only when adding.
        MeasureEquipment me = measure != null ? measure : new MeasureEquipment();
        // Stores the equipment object itself as well as copies of its nickname and name.
        me.setSs(eq);
        me.setNickname(eq.getNickname());
        me.setName(eq.getName());
        me.setInspectionCode(fieldInspectionCode.getText().trim());
        me.setInspectionName(fieldInspectionName.getText().trim());
        me.setMeausureCode(fieldMeasureCode.getText().trim());
        me.setMeasureName(fieldMeasureName.getText().trim());
        me.setMeasureType(fieldMeasureType.getText().trim());
        me.setMeasureUnit(fieldMeasureUnit.getText().trim());
        me.setIdealValue(fieldIdeal.getText().trim());
        me.setAlertValue(fieldAlert.getText().trim());
        me.setFailureValue(fieldFailure.getText().trim());
        me.setDetention((String) comboDetention.getSelectedItem());
        measure = me;
        save = true;
        dispose();
    }

    public void showMe() {
        setVisible(true);
    }

    public boolean isSave() {
        return save;
    }

    /**
     * After a cancel, this returns the object passed in unchanged (or null when adding), so check
     * isSave first.
     */
    public MeasureEquipment getMeasureSubsystem() {
        return measure;
    }
}
