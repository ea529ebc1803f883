/*
 * Modal form that adds one maintenance stop to the planner calendar. The constructor builds the
 * generated widgets and then replaces their placeholder models with real ones: the subsystems, a
 * start date, a slack value and whole hours. On Guardar, the values become a Tuple, wrapped with
 * the subsystem and slack in an OPMTuplaFija. An AddVisitor walks the calendar's system tree in
 * preorder and inserts that tuple into the matching node. The same tuple is also added to the
 * schedule as an OPMAppointment, so both the tree and the visible schedule get the entry.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.menu.agregar;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMContact;
import cl.cgs.opm.ide.models.combobox.OpmSsPrincipalesComboBoxModel;
import cl.cgs.opm.ide.models.spinners.OPMHolguraSpinnerModel;
import cl.cgs.opm.ide.models.spinners.OPMSpinnerDateModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class AgregarDialog extends Dialog {
    
    /**
     * Source of the system tree root and the schedule that Guardar writes into.
     */
    private final OPMCalendar calendar;

    /**
     * Creates new form AgregarDialog
     */
    public AgregarDialog(List<Subsystem> principales, OPMCalendar calendar, 
            Date date) {
        // A new, unshown Frame serves as owner, and the true flag makes the dialog modal, so
        // setVisible(true) in showMe blocks until dispose.
        super(new Frame(), true);
        // Must run first, because the widget fields stay null until initComponents creates them.
        this.initComponents();
        this.calendar=calendar;
        // Replaces the "Item 1..4" placeholder strings set in initComponents, so the combo yields
        // Subsystem objects, which Guardar casts to.
        this.ssComboBox.setModel(new OpmSsPrincipalesComboBoxModel(principales));
        this.inicioSpinner.setModel(new OPMSpinnerDateModel(date));
        this.holguraSpinner.setModel(new OPMHolguraSpinnerModel());
        // Starts at 1 and allows 1 to 168 in steps of 1, so a stop lasts from one hour up to 168
        // hours, which is seven days.
        this.duracionSpinner.setModel(new SpinnerNumberModel(1, 1, 168, 1));
        this.setTitle(Keys.get("Agregar Detención"));
        // Runs after initComponents so the localized texts overwrite the hard-coded ones.
        this.i18n();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titlePanel = new JPanel();
        titleLabel = new JLabel();
        mainPanel = new JPanel();
        ssPanel = new JPanel();
        ssLabel = new JLabel();
        ssComboBox = new JComboBox<>();
        inicioPanel = new JPanel();
        inicioLabel = new JLabel();
        inicioSpinner = new JSpinner();
        duracionPanel = new JPanel();
        duracionLabel = new JLabel();
        duracionSpinner = new JSpinner();
        holguraPanel = new JPanel();
        holguraLabel = new JLabel();
        holguraSpinner = new JSpinner();
        optionsPanel = new JPanel();
        botonGuardar = new JButton();
        botonCancelar = new JButton();

        // Closing the window through its frame hides and disposes the dialog without saving, the
        // same as Cancelar.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        titleLabel.setText("Agregar Mantención");
        titlePanel.add(titleLabel);

        add(titlePanel, BorderLayout.NORTH);

        mainPanel.setLayout(new GridLayout(2, 2));

        ssPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        ssLabel.setText("Equipo");
        ssPanel.add(ssLabel);

        // Placeholder only, overwritten in the constructor.
        ssComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        ssPanel.add(ssComboBox);

        mainPanel.add(ssPanel);

        inicioPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        inicioLabel.setText("Fecha Inicio");
        inicioPanel.add(inicioLabel);
        inicioPanel.add(inicioSpinner);

        mainPanel.add(inicioPanel);

        duracionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        duracionLabel.setText("Duración (H)");
        duracionPanel.add(duracionLabel);
        duracionPanel.add(duracionSpinner);

        mainPanel.add(duracionPanel);

        holguraPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        holguraLabel.setText("Holgura (d)");
        holguraPanel.add(holguraLabel);
        holguraPanel.add(holguraSpinner);

        mainPanel.add(holguraPanel);

        add(mainPanel, BorderLayout.CENTER);

        optionsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        botonGuardar.setText("Guardar");
        botonGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonGuardarActionPerformed(evt);
            }
        });
        optionsPanel.add(botonGuardar);

        botonCancelar.setText("Cancelar");
        botonCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonCancelarActionPerformed(evt);
            }
        });
        optionsPanel.add(botonCancelar);

        add(optionsPanel, BorderLayout.SOUTH);

        // Computes a preferred size, but showMe later sets a fixed size of 500 by 300.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_closeDialog

    private void botonGuardarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_botonGuardarActionPerformed
        // Hours are turned into milliseconds as a long. For example, 5 hours gives 5*3600*1000 =
        // 18,000,000 ms.
        long dur=((Integer) this.duracionSpinner.getValue()).longValue()*3600*1000;
        Tuple tuple=new Tuple((Date) this.inicioSpinner.getValue(), dur);
        int holgura;
        Object aux = this.holguraSpinner.getValue();
        // A String value from the slack spinner is stored as -1; any other value must be an
        // Integer or the cast throws.
        if (aux instanceof String) {
            holgura = -1;
        } else {
            holgura = ((Integer) aux).intValue();
        }
        OPMTuplaFija fija=new OPMTuplaFija(tuple, (Subsystem) 
                this.ssComboBox.getSelectedItem(), holgura);
        // The selected item is read again here and on the contact line, so all three objects refer
        // to the same subsystem.
        AddVisitor visitor = new AddVisitor((Subsystem) 
                this.ssComboBox.getSelectedItem(), fija);
        // The tree is updated first and the schedule second; if the visitor throws, no appointment
        // is added and the dialog stays open.
        this.calendar.getRoot().preOrden(visitor);
        OPMContact contact = new OPMContact((Subsystem) this.ssComboBox.getSelectedItem());
        this.calendar.getSchedule().getItems().add(new OPMAppointment(fija, contact));
        // Disposing ends the modal wait in showMe.
        this.dispose();
    }//GEN-LAST:event_botonGuardarActionPerformed

    private void botonCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_botonCancelarActionPerformed
        this.dispose();
    }//GEN-LAST:event_botonCancelarActionPerformed


    // Variables declaration//GEN-BEGIN:variables
    private JButton botonCancelar;
    private JButton botonGuardar;
    private JLabel duracionLabel;
    private JPanel duracionPanel;
    private JSpinner duracionSpinner;
    private JLabel holguraLabel;
    private JPanel holguraPanel;
    private JSpinner holguraSpinner;
    private JLabel inicioLabel;
    private JPanel inicioPanel;
    private JSpinner inicioSpinner;
    private JPanel mainPanel;
    private JPanel optionsPanel;
    private JComboBox ssComboBox;
    private JLabel ssLabel;
    private JPanel ssPanel;
    private JLabel titleLabel;
    private JPanel titlePanel;
    // End of variables declaration//GEN-END:variables

    public void showMe() {
        Dimension dimension=new Dimension(500, 300);      
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }
    
    
    /**
     * Every visible label gets a colon appended to its translated key text.
     */
    private void i18n() {
        this.ssLabel.setText(Keys.get("Equipo") + ":");
        this.inicioLabel.setText(Keys.get("Fecha_de_Inicio") + ":");
        this.duracionLabel.setText(Keys.get("Duracion") + ":");
        this.holguraLabel.setText(Keys.get("Holgura") + ":");
        this.botonGuardar.setText(Keys.get("Guardar"));
        this.botonCancelar.setText(Keys.get("Cancelar"));
    }
    
}
