/*
 * Shows one localized message inside an etched border for a node that cannot be configured. The
 * constructor replaces the placeholder label text set in initComponents.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.rmes.resources.Utilities;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class POSWsTabNoLeafPanel extends JPanel {

     private JLabel labelInfo;

     public POSWsTabNoLeafPanel() {
          initComponents();
          labelInfo.setText(Utilities.getString("Este_nodo_no_puede_ser_configurado"));
     }

     private void initComponents() {//GEN-BEGIN:initComponents
          labelInfo = new JLabel();

          setBorder(BorderFactory.createEtchedBorder());

          labelInfo.setText("<Este nodo sera simulado>");
          add(labelInfo);
     }//GEN-END:initComponents
}
