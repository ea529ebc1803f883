/*
 * A selectable row that pairs a checkbox with a read-only TupleDataPanel. isSelected reports the
 * checkbox state and getTuple returns the tuple shown by the wrapped panel. The checkbox starts
 * checked and has no text. toString joins the tuple's text with the selection flag.
 */
package cl.cgs.opm.ide.panels.dialogpanels;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;

public class SelectTupleDataPanel extends javax.swing.JPanel {

    /**
     * Creates new form SelectTupleDataPanel
     */
    public SelectTupleDataPanel(OPMTuplaFija fija) {
        // This convenience constructor builds the display panel from the tuple itself.
        this(new TupleDataPanel(fija));
    }

    private final TupleDataPanel panel;

    public SelectTupleDataPanel(TupleDataPanel panel) {
        initComponents();
        // The wrapped panel is kept so that getTuple and toString can reach its tuple.
        this.panel = panel;
        tuplePanel.add(panel);
        jCheckBox1.setText("");
        jCheckBox1.setSelected(true);
        this.setSize(120, 400);
        panel.setSize(panel.getPreferredSize());
        checkPanel.setSize(checkPanel.getPreferredSize());
    }

    public boolean isSelected() {
        return jCheckBox1.isSelected();
    }

    public OPMTuplaFija getTuple() {
        return panel.getFija();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        checkPanel = new javax.swing.JPanel();
        jCheckBox1 = new javax.swing.JCheckBox();
        tuplePanel = new javax.swing.JPanel();

        // The row is 500 by 120. Grid column 0 holds the 50-wide checkbox panel and column 1 holds
        // the 450-wide tuple area.
        setMinimumSize(new java.awt.Dimension(500, 120));
        setName(""); // NOI18N
        setPreferredSize(new java.awt.Dimension(500, 120));
        setLayout(new java.awt.GridBagLayout());

        checkPanel.setMaximumSize(new java.awt.Dimension(50, 120));
        checkPanel.setMinimumSize(new java.awt.Dimension(50, 120));
        checkPanel.setPreferredSize(new java.awt.Dimension(50, 120));
        checkPanel.setLayout(new java.awt.BorderLayout());

        jCheckBox1.setText("jCheckBox1");
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        checkPanel.add(jCheckBox1, java.awt.BorderLayout.CENTER);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(checkPanel, gridBagConstraints);

        tuplePanel.setMinimumSize(new java.awt.Dimension(450, 120));
        tuplePanel.setPreferredSize(new java.awt.Dimension(450, 120));

        javax.swing.GroupLayout tuplePanelLayout = new javax.swing.GroupLayout(tuplePanel);
        tuplePanel.setLayout(tuplePanelLayout);
        tuplePanelLayout.setHorizontalGroup(
                tuplePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 450, Short.MAX_VALUE)
        );
        tuplePanelLayout.setVerticalGroup(
                tuplePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 120, Short.MAX_VALUE)
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        add(tuplePanel, gridBagConstraints);
    }// </editor-fold>                        

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    // Variables declaration - do not modify                     
    private javax.swing.JPanel checkPanel;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JPanel tuplePanel;
    // End of variables declaration  

    @Override
    public String toString() {
        // This gives the tuple's string followed by true or false for the checkbox.
        return panel.getFija() + " "+isSelected();
    }
    
    
}
