/*
 * Modal dialog that shows one appointment's equipment, start and end dates and duration. It lets
 * the user change the start date and duration of the appointment's tuple, delete it, or cancel.
 * The constructor builds the generated layout first; init then fills in localized texts and adds
 * the spinner panel, so init depends on the components initComponents creates. Saving brackets the
 * tuple change between the schedule's startItemChange and endItemChange, re-registers the tuple
 * with the calendar using its old and new from/to dates, and refreshes the view. The outcome is
 * recorded as DELETED, MODIFIED or CANCELED and returned by getResult.
 */
package cl.cgs.opm.budget.ide.dialog.forecast.options.modificar;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.ide.dialog.forecast.calendar.ForecastCalendar;
import cl.cgs.opm.budget.ide.dialog.forecast.data.BudgetAppointment;
import cl.cgs.opm.budget.ide.dialog.forecast.options.eliminar.EliminarAction;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import com.mindfusion.scheduling.model.ChangeItemCommand;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

public class ModificarDialog extends JDialog {

    private BudgetAppointment app;
    private ForecastCalendar calendar;
    /**
     * Holds the chosen start date; save reads it through getDate rather than through the spinner's
     * string value.
     */
    private ForecastDateSpinnerModel fechaModel;
    /**
     * Duration in hours, read back as a Double in save.
     */
    private SpinnerNumberModel duracionModel;
    private boolean editable;

    private JPanel editablePanel;
    private JLabel fechaText;
    private JLabel duracionText;
    private JSpinner fechaSpinner;
    private JSpinner duracionSpinner;

    /**
     * Outcome codes stored in result and returned by getResult.
     */
    public final static int DELETED = 0;
    public final static int MODIFIED = 1;
    public final static int CANCELED = 2;

    private int result;

    /**
     * Creates new form ModificarDialog
     */
    public ModificarDialog(BudgetAppointment app, ForecastCalendar calendar, boolean editable) {
        // The owner is the application's main form and the modality is APPLICATION_MODAL, so while
        // the dialog is shown it blocks input to the application's other windows.
        super(BudgetDataController.getpContext().getMainForm(), "", Dialog.ModalityType.APPLICATION_MODAL);
        this.app = app;
        this.calendar = calendar;
        this.editable = editable;
        // initComponents must run first: init sets texts and borders on the labels, buttons and
        // infoPanel that initComponents creates.
        initComponents();
        init();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        infoPanel = new JPanel();
        jPanel9 = new JPanel();
        equipoText = new JLabel();
        jPanel10 = new JPanel();
        fechaInicioText = new JLabel();
        jPanel11 = new JPanel();
        fechaTerminoText = new JLabel();
        jPanel12 = new JPanel();
        horasText = new JLabel();
        jPanel2 = new JPanel();
        deleteButton = new JButton();
        saveButton = new JButton();
        cancelButton = new JButton();

        // Closing through the window frame is treated as a cancel.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.PAGE_AXIS));

        FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT);
        flowLayout1.setAlignOnBaseline(true);
        jPanel9.setLayout(flowLayout1);

        equipoText.setText("jLabel1");
        jPanel9.add(equipoText);

        infoPanel.add(jPanel9);

        jPanel10.setLayout(new FlowLayout(FlowLayout.LEFT));

        fechaInicioText.setText("jLabel1");
        jPanel10.add(fechaInicioText);

        infoPanel.add(jPanel10);

        jPanel11.setLayout(new FlowLayout(FlowLayout.LEFT));

        fechaTerminoText.setText("jLabel1");
        jPanel11.add(fechaTerminoText);

        infoPanel.add(jPanel11);

        jPanel12.setLayout(new FlowLayout(FlowLayout.LEFT));

        horasText.setText("jLabel1");
        jPanel12.add(horasText);

        infoPanel.add(jPanel12);

        getContentPane().add(infoPanel, java.awt.BorderLayout.PAGE_START);

        jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));

        deleteButton.setText("jButton1");
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });
        jPanel2.add(deleteButton);

        saveButton.setText("jButton1");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        jPanel2.add(saveButton);

        cancelButton.setText("jButton2");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        jPanel2.add(cancelButton);

        getContentPane().add(jPanel2, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Hides and disposes the dialog, then marks the outcome as CANCELED.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
        result = CANCELED;
    }//GEN-LAST:event_closeDialog

    /**
     * save disposes the dialog itself; the result is set to MODIFIED afterwards, in the same
     * handler.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        save();
        result = MODIFIED;
    }//GEN-LAST:event_saveButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        cancel();
        result = CANCELED;
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * The result is preset to CANCELED so that declining the confirmation leaves a canceled
     * outcome; delete overwrites it with DELETED only when the user confirms.
     */
    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        result = CANCELED;
        delete();

    }//GEN-LAST:event_deleteButtonActionPerformed

    private void cancel() {
        dispose();
    }

    private void save() {

        // Paired with endItemChange at the end of this method, so every change to the tuple
        // happens inside that bracket.
        calendar.getSchedule().startItemChange(app);

        // The original from and to dates are captured before any change, because registerTuple
        // needs both the old and the new ranges.
        Tuple tuple = app.getTuple();
        Date originalFrom = tuple.getFromAsDate();
        Date originalTo = tuple.getToAsDate();

        // The spinner holds hours as a Double. Multiplying by 3600 and truncating to int gives
        // seconds, for example 1.5 h becomes 5400 s. The end date passed to registerTuple is read
        // back from the tuple after both setters have run.
        tuple.setDurInSecs((int) ((Double) duracionSpinner.getValue() * 3600));
        tuple.setFromAsDate(fechaModel.getDate());

        calendar.registerTuple(app.getTuple(), originalFrom, tuple.getFromAsDate(), originalTo, tuple.getToAsDate());

        // The description is rebuilt so that the appointment text reflects the new tuple values.
        app.setDescriptionText(app.createDescriptionText());

        calendar.getSchedule().endItemChange(new ChangeItemCommand(calendar.getSchedule(), app));

        // Refreshes the calendar display before the dialog is closed.
        calendar.update();
        dispose();

    }

    /**
     * Fills the generated components with localized texts and the appointment's current values. It
     * then builds a two-column grid of labels and spinners for the start date and the duration,
     * and adds that grid to the dialog.
     */
    private void init() {

        editablePanel = new JPanel(new GridLayout(0, 2));

        infoPanel.setBorder(new TitledBorder(Keys.Informacion));
        editablePanel.setBorder(new TitledBorder(Keys.Editar));

        equipoText.setText(Keys.Equipo + ": " + app.getContact().getName());
        horasText.setText(Keys.Duracion + ": " + RmesNumberFormat.format(2, app.getTuple().getDurInHours()) + "(Hrs.)");
        fechaInicioText.setText(Keys.Fecha_Inicio_Parada + ": " + app.getStartDateString());
        fechaTerminoText.setText(Keys.Fecha_Termino_Parada + ": " + app.getEndDateString());
        fechaText = new JLabel(Keys.Fecha_Inicio_Parada + ":", JLabel.TRAILING);
        duracionText = new JLabel(Keys.Duracion + ":", JLabel.TRAILING);
        saveButton.setText(Keys.Guardar);
        cancelButton.setText(Keys.Cancelar);
        deleteButton.setText(Keys.Eliminar);

        // The date spinner starts at the tuple's current start. Its model clamps values to
        // forecastStart..budgetEnd and exchanges them as formatted strings.
        fechaModel = new ForecastDateSpinnerModel(app.getTuple().getFromAsDate());
        fechaSpinner = new JSpinner();
        fechaSpinner.setModel(fechaModel);
        fechaText.setLabelFor(fechaSpinner);

        // Duration bounds in hours: minimum 1/3600 (one second), maximum 365*24 = 8760, step 0.5.
        // SpinnerNumberModel throws IllegalArgumentException if the tuple's current duration falls
        // outside these bounds.
        duracionModel = new SpinnerNumberModel(app.getTuple().getDurInHours(), (1d / 3600), 365 * 24, 0.5);
        duracionSpinner = new JSpinner();
        duracionSpinner.setModel(duracionModel);
        duracionText.setLabelFor(duracionSpinner);

        ((JSpinner.DefaultEditor) fechaSpinner.getEditor()).getTextField().setEditable(true);

        // When editable is false, delete, save and both spinners are disabled, leaving only the
        // information and the cancel button usable.
        deleteButton.setEnabled(editable);
        this.editablePanel.setEnabled(editable);
        duracionSpinner.setEnabled(editable);
        fechaSpinner.setEnabled(editable);
        saveButton.setEnabled(editable);

        editablePanel.add(fechaText);
        editablePanel.add(fechaSpinner);

        editablePanel.add(duracionText);
        editablePanel.add(duracionSpinner);

        // Added without a constraint, so the panel goes to the content pane's center, between
        // infoPanel at PAGE_START and the buttons at SOUTH.
        this.add(this.editablePanel);

    }

    /**
     * Sizes the dialog through Utilities.adjustSize and centres it on the screen (null reference
     * component) before showing it. Because the dialog is modal, setVisible returns only once the
     * dialog is hidden or disposed.
     */
    public void showMe() {
        setSize(Utilities.adjustSize(300, 300, 0.8, 0.4));
        setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * Asks for confirmation, then reuses EliminarAction to remove the appointment and its tuple,
     * clears the calendar selection and refreshes the visible items. The dialog is disposed
     * whether or not the user confirms.
     */
    private void delete() {

        // The local result shadows the field, which is why the field is written as this.result
        // below. OK_OPTION and YES_OPTION share the value 0, so the YES_OPTION check matches the
        // OK button.
        int result = JOptionPane.showConfirmDialog(
                null,
                Keys.get("Esta_Seguro_que_desea_eliminar_la_detencion"),
                Keys.get("Confirmacion"),
                JOptionPane.OK_CANCEL_OPTION
        );

        if (result == JOptionPane.YES_OPTION) {
            EliminarAction action = new EliminarAction(app, calendar);
            // EliminarAction does not read its event argument, so null is passed.
            action.actionPerformed(null);
            calendar.getItemSelection().clear();
            calendar.updateVisibles(calendar.getCurrentView() == 1);
            this.result = DELETED;
        }

        dispose();

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JLabel equipoText;
    private javax.swing.JLabel fechaInicioText;
    private javax.swing.JLabel fechaTerminoText;
    private javax.swing.JLabel horasText;
    private javax.swing.JPanel infoPanel;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JButton saveButton;
    // End of variables declaration//GEN-END:variables

    /**
     * @return the result
     */
    public int getResult() {
        // Returns the outcome last recorded by a button or by closing the window; before any of
        // them runs, the field holds its default value 0, the same value as DELETED.
        return result;
    }
}
