/*
 * Modal form that adds a stop of a chosen type to the planner calendar. It differs from the plain
 * add dialog in two ways: the subsystems come from the calendar's active list, and a second combo
 * picks the TupleType. The type list depends on the selected subsystem. DO is always offered, and
 * MP is offered only for subsystems that are not among the calendar's principals. The list is
 * rebuilt whenever the subsystem selection changes. Saving stamps the chosen type on the Tuple,
 * then inserts it into the system tree through AddVisitor and into the schedule as an appointment.
 */
package cl.cgs.opm.ide.dialog.modificar.planner.menu.agregarcompleto;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.ide.dialog.modificar.planner.calendar.OPMCalendar;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMAppointment;
import cl.cgs.opm.ide.dialog.modificar.planner.data.OPMContact;
import cl.cgs.opm.ide.dialog.modificar.planner.menu.agregar.AddVisitor;
import cl.cgs.opm.ide.models.combobox.OpmSsPrincipalesComboBoxModel;
import cl.cgs.opm.ide.models.combobox.OpmTTComboBoxModel;
import cl.cgs.opm.ide.models.spinners.OPMHolguraSpinnerModel;
import cl.cgs.opm.ide.models.spinners.OPMSpinnerDateModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class AgregarCompletoDialog extends Dialog {
    
    /**
     * Supplies the active and principal subsystems, the tree root and the schedule; getPosibles
     * reads it, so it is assigned before the type model is built.
     */
    private final OPMCalendar calendar;

    /**
     * Creates new form AgregarCompletoDialog
     */
    public AgregarCompletoDialog(OPMCalendar calendar, Date date) {
        // A new, unshown Frame is the owner, and the true flag makes the dialog modal, so
        // setVisible(true) in showMe blocks until dispose.
        super(new Frame(), true);
        this.initComponents();
        this.calendar = calendar;
        // getActivos is passed through a raw List cast to fit the combo model's constructor.
        this.ssComboBox.setModel(new OpmSsPrincipalesComboBoxModel((List) calendar.getActivos()));
        this.fechaInicioSpinner.setModel(new OPMSpinnerDateModel(date));
        this.holguraSpinner.setModel(new OPMHolguraSpinnerModel());
        this.duracionSpinner.setModel(new SpinnerNumberModel(1, 1, 168, 1));
        // Must follow the assignments of the calendar and the subsystem model, because getPosibles
        // reads both to build the first type list.
        this.ttComboBox.setModel(new OpmTTComboBoxModel(this.getPosibles()));
        // Added only after all models are set, so the initial setup does not fire it. JComboBox
        // sends one ItemEvent for the deselected item and one for the selected item, so a single
        // change rebuilds the type model twice.
        this.ssComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // The current type is read before the model is replaced so it can be handed to the
                // new model.
                TupleType tt = (TupleType) ttComboBox.getSelectedItem();
                ttComboBox.setModel(new OpmTTComboBoxModel(getPosibles(), tt));
            }
        
        });
        this.setTitle(Keys.get("Agregar Detención"));
        this.i18n();
    }
    
    /**
     * Returns [DO] when the selected subsystem is one of the calendar's principals and [DO, MP]
     * otherwise. DO is always first.
     */
    private List<TupleType> getPosibles() {
        List<TupleType> list = new ArrayList<>();
        list.add(TupleType.DO);
        Subsystem ss = (Subsystem) this.ssComboBox.getSelectedItem();
        if (!this.calendar.getPrincipales().contains(ss)) {
            list.add(TupleType.MP);
        }
        return list;
    }
    
    /**
     * Wider than the plain add dialog, at 850 by 300, to fit a row of three fields. Blocks until
     * disposed because the dialog is modal.
     */
    public void showMe() {
        Dimension dimension=new Dimension(850, 300);      
        this.setSize(dimension);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        optionsPanel = new JPanel();
        botonGuardar = new JButton();
        botonCancelar = new JButton();
        mainPanel = new JPanel();
        jPanel1 = new JPanel();
        ssPanel = new JPanel();
        ssLabel = new JLabel();
        ssComboBox = new JComboBox<>();
        ttPanel = new JPanel();
        ttLabel = new JLabel();
        ttComboBox = new JComboBox<>();
        jPanel2 = new JPanel();
        fechaInicioPanel = new JPanel();
        fechaInicioLabel = new JLabel();
        fechaInicioSpinner = new JSpinner();
        duracionPanel = new JPanel();
        duracionLabel = new JLabel();
        duracionSpinner = new JSpinner();
        holguraPanel = new JPanel();
        holguraLabel = new JLabel();
        holguraSpinner = new JSpinner();
        titlePanel = new JPanel();
        titleLabel = new JLabel();

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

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

        // Two rows: subsystem and type side by side, then start date, duration and slack in three
        // columns.
        mainPanel.setLayout(new GridLayout(2, 1));

        jPanel1.setLayout(new GridLayout(1, 2));

        ssLabel.setText("Equipo");
        ssPanel.add(ssLabel);

        // Placeholder only, overwritten in the constructor.
        ssComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        ssPanel.add(ssComboBox);

        jPanel1.add(ssPanel);

        ttLabel.setText("Tipo");
        ttPanel.add(ttLabel);

        // Placeholder only, overwritten in the constructor by the type model.
        ttComboBox.setModel(new DefaultComboBoxModel<String>(
            new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        ttPanel.add(ttComboBox);

        jPanel1.add(ttPanel);

        mainPanel.add(jPanel1);

        jPanel2.setLayout(new GridLayout(1, 3));

        fechaInicioLabel.setText("Fecha Inicio");
        fechaInicioPanel.add(fechaInicioLabel);
        fechaInicioPanel.add(fechaInicioSpinner);

        jPanel2.add(fechaInicioPanel);

        duracionLabel.setText("Duracion (H)");
        duracionPanel.add(duracionLabel);
        duracionPanel.add(duracionSpinner);

        jPanel2.add(duracionPanel);

        holguraLabel.setText("Holgura (d)");
        holguraPanel.add(holguraLabel);
        holguraPanel.add(holguraSpinner);

        jPanel2.add(holguraPanel);

        mainPanel.add(jPanel2);

        add(mainPanel, BorderLayout.CENTER);

        titleLabel.setText("Agregar Mantención");
        titlePanel.add(titleLabel);

        add(titlePanel, BorderLayout.NORTH);

        // Computes a preferred size that showMe then replaces with a fixed one.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
        this.setVisible(false);
        this.dispose();
    }//GEN-LAST:event_closeDialog

    private void botonGuardarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_botonGuardarActionPerformed
        // Hours to milliseconds as a long. For example, 2 hours gives 2*3600*1000 = 7,200,000 ms.
        long dur=((Integer) this.duracionSpinner.getValue()).longValue()*3600*1000;
        Tuple tuple=new Tuple((Date) this.fechaInicioSpinner.getValue(), dur);
        TupleType tt = (TupleType) this.ttComboBox.getSelectedItem();
        // The type is stamped on the Tuple before it is wrapped, so the tree node and the
        // appointment both see it.
        tuple.setTupleType(tt);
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
        AddVisitor visitor = new AddVisitor((Subsystem) 
                this.ssComboBox.getSelectedItem(), fija);
        // The preorder walk inserts the tuple into each tree node equal to the selected subsystem.
        this.calendar.getRoot().preOrden(visitor);
        OPMContact contact = new OPMContact((Subsystem) this.ssComboBox.getSelectedItem());
        // Also lists the entry in the schedule; without this, the tree would hold the tuple but
        // the schedule would not show it.
        this.calendar.getSchedule().getItems().add(new OPMAppointment(fija, contact));
        // Disposing ends the modal wait, and showMe returns.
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
    private JLabel fechaInicioLabel;
    private JPanel fechaInicioPanel;
    private JSpinner fechaInicioSpinner;
    private JLabel holguraLabel;
    private JPanel holguraPanel;
    private JSpinner holguraSpinner;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel mainPanel;
    private JPanel optionsPanel;
    private JComboBox ssComboBox;
    private JLabel ssLabel;
    private JPanel ssPanel;
    private JLabel titleLabel;
    private JPanel titlePanel;
    private JComboBox ttComboBox;
    private JLabel ttLabel;
    private JPanel ttPanel;
    // End of variables declaration//GEN-END:variables
    
    
    private void i18n() {
        this.ssLabel.setText(Keys.get("Equipo") + ":");
        this.fechaInicioLabel.setText(Keys.get("Fecha_de_Inicio") + ":");
        this.duracionLabel.setText(Keys.get("Duracion") + ":");
        this.holguraLabel.setText(Keys.get("Holgura") + ":");
        this.botonGuardar.setText(Keys.get("Guardar"));
        this.botonCancelar.setText(Keys.get("Cancelar"));
        this.ttLabel.setText(Keys.get("Tipo") + ":");
    }

}
