/*
 * Collects one measurement reading for an equipment of the chain and returns it as a
 * MeasureDetention. The equipment combo is filled with every equipment in the chain's subsystem
 * tree, the form reuses ManageMeasureDialog.addRow for its labelled rows, and Save validates the
 * input and builds the reading. Callers open the dialog with showMe, then check isSave before
 * reading getMeasureSubsystem. Cancelling or closing the window leaves isSave false and the
 * reading null.
 */
package cl.cgs.mrbm.gui.configpanel;

import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Ingresa una lectura al repositorio de mediciones: equipo, inspeccion, medicion, fecha
 * (dia/mes/año), hora, duracion, valor leido y si el equipo estuvo detenido.
 */
public class ManageMeasureDetentionDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JComboBox<Equipment> comboEquipment = new JComboBox<Equipment>();
    private final JTextField fieldInspectionCode = new JTextField(12);
    private final JTextField fieldInspectionName = new JTextField(12);
    private final JTextField fieldMeasureCode = new JTextField(12);
    private final JTextField fieldMeasureName = new JTextField(12);
    private final JTextField fieldDate = new JTextField(12);
    /**
     * Starts as 00:00:00, which is the value stored when the user does not change it.
     */
    private final JTextField fieldHour = new JTextField("00:00:00", 12);
    private final JTextField fieldDuration = new JTextField(12);
    private final JTextField fieldValue = new JTextField(12);
    private final JCheckBox checkStop = new JCheckBox();

    /**
     * Null until a successful save; it is then a new object built from the form.
     */
    private MeasureDetention measure;
    /**
     * Set to true only by a successful save, just before the dialog closes.
     */
    private boolean save = false;

    public ManageMeasureDetentionDialog(Frame parent, boolean modal, Chain chain) {
        super(parent, modal);
        setTitle("Agregar Medición");
        // Equipments are added in the order TTSsModel lists them from the root subsystem, and the
        // combo selects the first one by default.
        for (Equipment eq : new TTSsModel(chain.getRootSubsystem()).getAllEquipmentsInTreeFromRootNode()) {
            comboEquipment.addItem(eq);
        }
        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // row is post-incremented, so each addRow call takes the next grid row, from 0 to 9.
        int row = 0;
        ManageMeasureDialog.addRow(form, row++, Keys.Equipo, comboEquipment);
        ManageMeasureDialog.addRow(form, row++, "Código inspección", fieldInspectionCode);
        ManageMeasureDialog.addRow(form, row++, "Nombre inspección", fieldInspectionName);
        ManageMeasureDialog.addRow(form, row++, "Código medición", fieldMeasureCode);
        ManageMeasureDialog.addRow(form, row++, "Nombre medición", fieldMeasureName);
        ManageMeasureDialog.addRow(form, row++, "Fecha (dd/mm/aaaa)", fieldDate);
        ManageMeasureDialog.addRow(form, row++, "Hora", fieldHour);
        ManageMeasureDialog.addRow(form, row++, "Duración", fieldDuration);
        ManageMeasureDialog.addRow(form, row++, "Valor", fieldValue);
        ManageMeasureDialog.addRow(form, row++, "Detención", checkStop);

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
        // Cancel is added before Save, so Save ends up as the rightmost button.
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonCancel);
        buttons.add(buttonSave);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
    }

    private void saveAction() {
        Equipment eq = (Equipment) comboEquipment.getSelectedItem();
        // Only the equipment and the measurement code are required; every other text field may be
        // left empty.
        if (eq == null || fieldMeasureCode.getText().trim().isEmpty()) {
            Utilities.showError(this, Keys.get("Debe_ingresar_todos_los_datos"));
            return;
        }
        String date = fieldDate.getText().trim();
        Date dateDate;
        int value;
        // Any RuntimeException from parsing the date or the value shows an error and keeps the
        // dialog open with its input. For example, "12.5" or an empty value makes Integer.parseInt
        // throw NumberFormatException.
        try {
            dateDate = MeasureRespositoryTablePanel.getFormattedDate(date);
            value = Integer.parseInt(fieldValue.getText().trim());
        } catch (RuntimeException ex) {
            Utilities.showError(this, Keys.get("Valor_invalido") + ": " + ex.getMessage());
            return;
        }
        // A new object is built on each save, and it keeps both the raw date text and its parsed
        // Date.
        MeasureDetention md = new MeasureDetention();
        // Nickname and name are copied from the selected equipment as values; the equipment object
        // itself is not stored.
        md.setNickname(eq.getNickname());
        md.setName(eq.getName());
        md.setInspectionCode(fieldInspectionCode.getText().trim());
        md.setInspectionName(fieldInspectionName.getText().trim());
        md.setMeasureCode(fieldMeasureCode.getText().trim());
        md.setMeasureName(fieldMeasureName.getText().trim());
        md.setDate(date);
        md.setDateDate(dateDate);
        md.setHour(fieldHour.getText().trim());
        md.setDuration(fieldDuration.getText().trim());
        md.setValue(value);
        md.setStop(checkStop.isSelected());
        // The result is published only after every field is set, and only then is the dialog
        // closed.
        measure = md;
        save = true;
        dispose();
    }

    /**
     * Does not pack or position the dialog, because the constructor already did. When the dialog
     * was built with modal true, this call blocks until the dialog is disposed.
     */
    public void showMe() {
        setVisible(true);
    }

    public boolean isSave() {
        return save;
    }

    public MeasureDetention getMeasureSubsystem() {
        return measure;
    }
}
