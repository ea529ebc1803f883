/*
 * A read-only panel that shows a fixed tuple's type, start date and time, duration in hours and
 * slack in days as four labels in two rows of two. All label texts are computed once in the
 * constructor from the tuple's getters. getFija hands the same tuple back to callers such as
 * SelectTupleDataPanel.
 */
package cl.cgs.opm.ide.panels.dialogpanels;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;

public class TupleDataPanel extends javax.swing.JPanel {

    private final OPMTuplaFija fija;

    public TupleDataPanel(OPMTuplaFija fija) {
        initComponents();
        // It uses the same pattern as the date cell editor, so both show start times alike.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        dateText.setText(Keys.get("Fecha_de_Inicio") + ":" + df.format(fija.getFromAsDate()));
        // Duration and slack values are joined directly between their localized keys, with no
        // separator.
        durText.setText(Keys.get("Duracion") + fija.getDurInHours() + Keys.get("(H)"));
        flexText.setText(Keys.get("Holgura") + fija.getDiasHolgura() + Keys.get("(D)"));
        // The type label shows the tuple type's toString.
        typeText.setText(Keys.get("Tipo") + ": " + fija.getTupleType());
        this.fija = fija;
        // This sizes the panel to the 450 by 120 preferred size set in initComponents.
        this.setSize(this.getPreferredSize());
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        row1 = new javax.swing.JPanel();
        typeText = new javax.swing.JLabel();
        dateText = new javax.swing.JLabel();
        row2 = new javax.swing.JPanel();
        durText = new javax.swing.JLabel();
        flexText = new javax.swing.JLabel();

        setMinimumSize(new java.awt.Dimension(450, 150));
        setPreferredSize(new java.awt.Dimension(450, 120));
        setLayout(new java.awt.GridLayout(2, 1));

        row1.setLayout(new java.awt.GridLayout(1, 2));

        typeText.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14)); // NOI18N
        typeText.setText("jLabel1");
        row1.add(typeText);

        dateText.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14)); // NOI18N
        dateText.setText("jLabel1");
        row1.add(dateText);

        add(row1);

        row2.setLayout(new java.awt.GridLayout(1, 2));

        durText.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14)); // NOI18N
        durText.setText("jLabel1");
        row2.add(durText);

        flexText.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14)); // NOI18N
        flexText.setText("jLabel2");
        row2.add(flexText);

        add(row2);
    }// </editor-fold>                        

    // Variables declaration - do not modify                     
    private javax.swing.JLabel dateText;
    private javax.swing.JLabel durText;
    private javax.swing.JLabel flexText;
    private javax.swing.JPanel row1;
    private javax.swing.JPanel row2;
    private javax.swing.JLabel typeText;
    // End of variables declaration  

    /**
     * @return the fija
     */
    public OPMTuplaFija getFija() {
        // This returns the instance passed to the constructor, not a copy made here.
        return fija;
    }

}
