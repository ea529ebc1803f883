/*
 * A panel for editing a fixed tuple's start date, its duration in whole hours and its slack in
 * days, each through a spinner. The constructor first builds the components, then seeds the
 * spinner models from the tuple, then sets the localized labels. updateTuple builds a new fixed
 * tuple from the spinner values. It removes the old tuple from the system's OPM tuple list and
 * passes the new one to OPMOverlapFilter.addTuple, together with the system's tuple list and the
 * date comparator.
 */
package cl.cgs.opm.ide.panels.dialogpanels;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.processor.OPMOverlapFilter;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.models.spinners.OPMSpinnerDateModel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.IITDateComparator;
import cl.cgs.rmes.utilities.Keys;

import java.util.Date;

import javax.swing.SpinnerNumberModel;

public class EditTupleDataPanel extends javax.swing.JPanel {

    private final OPMTuplaFija tupla;
    private final OPMSystem sys;
    /**
     * This field is set only inside updateTuple.
     */
    private IITDateComparator comparator;

    public EditTupleDataPanel(OPMTuplaFija tupla, OPMSystem sys) {
        this.tupla = tupla;
        this.sys = sys;
        initComponents();
        // The duration is cut down to whole hours, so 2.7 h shows as 2. SpinnerNumberModel rejects
        // a start value outside its bounds, so a duration below 1 or above 150 hours throws here.
        // The same holds for slack outside -1 to 10.
        int duracion = new Double(tupla.getDurInHours()).intValue();
        dateSpinner.setModel(new OPMSpinnerDateModel(tupla.getFromAsDate()));
        durSpinner.setModel(new SpinnerNumberModel(duracion, 1, 150, 1));
        flexSpinner.setModel(new SpinnerNumberModel(tupla.getDiasHolgura(), -1, 10, 1));
        this.i18n();
    }

    private void initComponents() {

        datePanel = new javax.swing.JPanel();
        dateText = new javax.swing.JLabel();
        dateSpinner = new javax.swing.JSpinner();
        configPanel = new javax.swing.JPanel();
        durPanel = new javax.swing.JPanel();
        durText = new javax.swing.JLabel();
        durSpinner = new javax.swing.JSpinner();
        flexPanel = new javax.swing.JPanel();
        flexText = new javax.swing.JLabel();
        flexSpinner = new javax.swing.JSpinner();

        setLayout(new java.awt.GridLayout(2, 1));

        dateText.setText("jLabel1");
        datePanel.add(dateText);
        datePanel.add(dateSpinner);

        add(datePanel);

        configPanel.setLayout(new java.awt.GridLayout(1, 0));

        durText.setText("jLabel1");
        durPanel.add(durText);
        durPanel.add(durSpinner);

        configPanel.add(durPanel);

        flexText.setText("jLabel1");
        flexPanel.add(flexText);
        flexPanel.add(flexSpinner);

        configPanel.add(flexPanel);

        add(configPanel);
    }

    public void updateTuple() {
        // Hours are turned into milliseconds, so 3 h gives 10,800,000. The 150-hour maximum
        // (540,000,000) still fits in an int.
        Long dur = new Long((Integer) durSpinner.getValue() * 3600 * 1000);
        Tuple tuple = new Tuple((Date) dateSpinner.getValue(), dur);
        tuple.setTupleType(tupla.getTupleType());
        OPMTuplaFija fija = new OPMTuplaFija(tuple, sys.getOriginalSystem(), (Integer) flexSpinner.getValue());
        // The edited tuple is removed before its replacement is added, so the old and new versions
        // are never both in the list.
        sys.getOPMTuples().remove(tupla);
        comparator = IITDateComparator.getInstance();
        OPMOverlapFilter.addTuple(fija, sys.getTuples(), comparator, sys);
    }
    // Variables declaration - do not modify
    private javax.swing.JPanel configPanel;
    private javax.swing.JSpinner dateSpinner;
    private javax.swing.JLabel dateText;
    private javax.swing.JPanel datePanel;
    private javax.swing.JSpinner durSpinner;
    private javax.swing.JLabel durText;
    private javax.swing.JPanel durPanel;
    private javax.swing.JSpinner flexSpinner;
    private javax.swing.JLabel flexText;
    private javax.swing.JPanel flexPanel;
    // End of variables declaration                   

    private void i18n() {
        // These localized texts replace the jLabel1 placeholders set in initComponents.
        dateText.setText(Keys.get("Fecha_de_Inicio") + ":");
        durText.setText(Keys.get("Duracion") + Keys.get("(H)"));
        flexText.setText(Keys.get("Holgura") + Keys.get("(D)"));
    }

}
