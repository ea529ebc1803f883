/*
 * Offers the distribution type keys in a combo box and reports the user's choice to a
 * POSConfiguratorMonitor. On an INIT trigger, update refills the box from
 * POSConfiguratorMonitor.DISTRIBUTION_KEYS and selects the monitor's current type. Choosing an
 * entry stores its key in the monitor and notifies all observers with a TYPE trigger, the trigger
 * on which the parameters panel rebuilds its form.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

import javax.swing.JPanel;

/**
 * Parte del componente que despliega la distribucion de probabilidad en
 * el configurador de distribucion de probabilidad de POS-CGS.
 */
public class POSTypePanel extends JPanel implements IPOSConfiguratorObserver{


    private String[] distKeys;
    private POSConfiguratorMonitor monitor;
    
    public POSTypePanel(POSConfiguratorMonitor monitor) {
        this.monitor = monitor;
        initComponents();
    }
    
    @Override
    public void update() {
        POSConfiguratorTrigger trigger = monitor.getTrigger();
        // Only INIT refills the box; on TYPE the box already shows the user's choice, and
        // refilling it would change its items while they are in use.
        if(trigger == POSConfiguratorTrigger.INIT){

            initValues(monitor.getSelectedDistType());
        }

    }

    private void initValues(String selectedType){
        distKeys = POSConfiguratorMonitor.DISTRIBUTION_KEYS;
        // Clearing and adding items can fire action events on the combo box; the handler ignores
        // them unless canNotify returns true, and it skips the null selection of an empty box.
        comboDisType.removeAllItems();
        for(String type: distKeys)
            comboDisType.addItem(type);
        // On this non-editable box, a type that is not among the keys leaves the first added key
        // selected.
        comboDisType.setSelectedItem(selectedType);
    }

  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
        spacer = new javax.swing.JLabel();
        comboDisType = new javax.swing.JComboBox();

        setMaximumSize(new java.awt.Dimension(1200, 1200));
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        spacer.setMaximumSize(new java.awt.Dimension(50, 14));
        spacer.setMinimumSize(new java.awt.Dimension(50, 14));
        spacer.setPreferredSize(new java.awt.Dimension(50, 14));
        add(spacer);

        // Placeholder items, replaced on the first update with an INIT trigger.
        comboDisType.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboDisType.setMaximumSize(new java.awt.Dimension(150, 20));
        comboDisType.setMinimumSize(new java.awt.Dimension(150, 20));
        comboDisType.setPreferredSize(new java.awt.Dimension(150, 20));
        comboDisType.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboDisTypeActionPerformed(evt);
            }
        });
        add(comboDisType);
    }//GEN-END:initComponents

    
    private void comboDisTypeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboDisTypeActionPerformed
        if(monitor.canNotify() && monitor.canNotify() ){
            // The selection is null while the box is empty, for example just after removeAllItems.
            String distKey = (String)comboDisType.getSelectedItem();
            if(distKey != null){
                monitor.setSelectedDistType(distKey);
                monitor.notifyAllObservers(POSConfiguratorTrigger.TYPE);
            }
        }
    }//GEN-LAST:event_comboDisTypeActionPerformed
  
  
  // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JComboBox comboDisType;
    private javax.swing.JLabel spacer;
    // End of variables declaration//GEN-END:variables
  
}
