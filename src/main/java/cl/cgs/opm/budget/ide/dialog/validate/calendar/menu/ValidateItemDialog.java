/*
 * Modal dialog that pairs an executed stoppage, the appointment's tuple, with one of the candidate
 * forecast tuples listed on the left. Picking a list entry shows that tuple in the forecast panel
 * and enables the save button. Saving stores a BudgetValidatedTuple in the shared map under the
 * appointment's subsystem nickname, marks the appointment validated and closes the dialog. The
 * same map feeds ValidateListModel and the visitors, so a tuple validated here drops out of later
 * candidate lists.
 */
package cl.cgs.opm.budget.ide.dialog.validate.calendar.menu;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.opm.budget.data.BudgetValidatedTuple;
import cl.cgs.opm.budget.data.BudgetValidatedTupleList;
import cl.cgs.opm.budget.ide.dialog.validate.calendar.data.BudgetValidateAppointment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;

import javax.swing.AbstractListModel;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The dialog is its own list selection listener and registers itself in the constructor.
 */
public class ValidateItemDialog extends JDialog implements ListSelectionListener{

    private final ValidateListModel listModel;
    private final BudgetValidateAppointment appointment;
    private final Map<String, BudgetValidatedTupleList> map;
    /**
     * Creates the dialog to validate the given appointment against the
     * forecast tuples.
     */
    public ValidateItemDialog(BudgetValidateAppointment appointment,
            Subsystem forecast,
            Map<String, BudgetValidatedTupleList> map) {
        // APPLICATION_MODAL means showMe's setVisible call blocks until the dialog is disposed.
        super(BudgetDataController.getpContext().getMainForm(),
                Keys.get("Validar_Detencion"),
                Dialog.ModalityType.APPLICATION_MODAL);
        // Must run first: i18n and the panel setup below use the components this call creates.
        initComponents();
        i18n();
        this.appointment = appointment;
        this.map = map;
        forecastTuplePanel.
                setBorder(new TitledBorder(Keys.Detencion_Programada));
        realTuplePanel.
                setBorder(new TitledBorder(Keys.get("Detencion_Realizada")));
        // The top panel always shows the executed tuple; only the forecast panel changes with the
        // selection.
        realTuplePanel.add(new ValidateTuplePanel(appointment.getTuple()));
        listModel = new ValidateListModel(appointment, forecast, map);
        // Replaces the placeholder string model installed by initComponents.
        posibleList.setModel(listModel);
        posibleList.addListSelectionListener(this);
        // Save stays disabled until a list entry is selected, so the save handler never sees index
        // -1.
        saveButton.setEnabled(false);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new JPanel();
        realTuplePanel = new JPanel();
        forecastTuplePanel = new JPanel();
        optionPanel = new JPanel();
        saveButton = new JButton();
        closeButton = new JButton();
        posiblePanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        posibleList = new JList<Tuple>();

        // Closing from the window frame hides and disposes the dialog without saving.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.PAGE_AXIS));

        realTuplePanel.setLayout(new BorderLayout());
        mainPanel.add(realTuplePanel);

        forecastTuplePanel.setLayout(new BorderLayout());
        mainPanel.add(forecastTuplePanel);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        optionPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Placeholder label; i18n replaces it with the localized text.
        saveButton.setText("jButton1");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        optionPanel.add(saveButton);

        closeButton.setText("jButton2");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        optionPanel.add(closeButton);

        getContentPane().add(optionPanel, BorderLayout.SOUTH);

        posiblePanel.setLayout(new BorderLayout());

        // Placeholder model only; the constructor swaps in the ValidateListModel.
        posibleList.setModel(new AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });
        jScrollPane1.setViewportView(posibleList);

        posiblePanel.add(jScrollPane1, BorderLayout.CENTER);

        getContentPane().add(posiblePanel, BorderLayout.WEST);

        // pack gives an initial size; showMe later overrides it with the standard plugin size.
        pack();
    }

    private void closeDialog(WindowEvent evt) {
        this.setVisible(false);
        this.dispose();
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        // Relies on save being enabled only while an entry is selected, so the index is valid for
        // getTupleAt.
        int index = posibleList.getSelectedIndex();
        Tuple tuple = listModel.getTupleAt(index);
        BudgetValidatedTuple validated = 
                new BudgetValidatedTuple(tuple, appointment.getTuple());
        Subsystem ss = appointment.getContact().getSs();
        // Creates the subsystem's list on first use so the add below always has a target.
        if(map.get(ss.getNickname()) == null){
            map.put(ss.getNickname(), new BudgetValidatedTupleList());
        }
        map.get(ss.getNickname()).add(validated);
        // Flags the appointment after the pair is stored, so its validated state matches the map.
        appointment.validate(true);
        dispose();
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        dispose();
    }

    private JButton closeButton;
    private JPanel forecastTuplePanel;
    private JScrollPane jScrollPane1;
    private JPanel mainPanel;
    private JPanel optionPanel;
    private JList posibleList;
    private JPanel posiblePanel;
    private JPanel realTuplePanel;
    private JButton saveButton;

    /**
     * Sets the standard size and centers the dialog on screen, since the location is relative to
     * null. Because the dialog is modal, this call returns only after the dialog is closed.
     */
    public void showMe(){
        this.setSize(Utilities.getStandardSizeForPlugin());
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    private void i18n() {
        saveButton.setText(Keys.Validar);
        closeButton.setText(Keys.Cerrar);
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        int index = posibleList.getSelectedIndex();
        // Selection cleared: nothing to show or save
        if (index < 0) {
            saveButton.setEnabled(false);
            return;
        }
        saveButton.setEnabled(true);
        Tuple tuple = listModel.getTupleAt(index);
        // Drops the panel from the previous selection; updateUI makes the new one appear at once.
        forecastTuplePanel.removeAll();
        forecastTuplePanel.add(new ValidateTuplePanel(tuple));
        forecastTuplePanel.updateUI();
    }
}
