/*
 * Lets the user choose, for one tuple type of a simulable, whether its mixed simulation model uses
 * rules or historic data. The panel also shows the matching editor in a tab. The constructor reads
 * the stored choice to preselect one of two grouped radio buttons. It then embeds a rules editor
 * and a historic editor in the two tabs. Clicking either button writes the rules flag straight
 * into the shared mixed model and switches to the matching tab. Switching tabs by hand changes
 * nothing in the model.
 */
package cl.cgs.pos.ide.model.mixed;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSMixedSimulationModel;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.ide.main.POSWsTabHistoricMixedSimulationModelPanel;
import cl.cgs.pos.ide.model.rule.POSMixedRulesPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

public class POSMixedSchedulePanel extends JPanel {

    /**
     * Converted with toTupleType for every model call and passed on to both embedded editors.
     */
    private final POSTupleType tt;
    /**
     * Shared with the simulable's simulation model; the buttons write to it directly, with no
     * separate save step.
     */
    private final POSMixedSimulationModel mixedModel;

    /** Creates new form POSMixedSchedulePanel */
    public POSMixedSchedulePanel(IPOSSimulable simulable, POSTupleType tt) {
        // Runs before anything else because the following lines use the buttons and panels it
        // creates.
        initComponents();
        this.tt = tt;
        mixedModel = simulable.getSimulationModel().getMixedSimulationModel();

        // The group makes the two buttons mutually exclusive, so exactly one of them mirrors the
        // stored flag.
        ButtonGroup group = new ButtonGroup();
        group.add(historicButton);
        group.add(rulesButton);

        // Both buttons read the same flag so they always agree. The visible tab is not synced
        // here: the historic tab shows first because it was added first.
        historicButton.setSelected(!mixedModel.isRulesSelected(tt.toTupleType()));
        rulesButton.setSelected(mixedModel.isRulesSelected(tt.toTupleType()));

        rulesPanel.add(new POSMixedRulesPanel(simulable, tt));
        historicPanel.add(new POSWsTabHistoricMixedSimulationModelPanel(simulable, tt.toTupleType()));
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        historicPanel = new JPanel();
        rulesPanel = new JPanel();
        jPanel1 = new JPanel();
        historicButton = new JRadioButton();
        rulesButton = new JRadioButton();

        // Tabs fill the center and the radio-button strip sits above them (PAGE_START).
        setLayout(new BorderLayout());

        historicPanel.setLayout(new BorderLayout());
        jTabbedPane1.addTab(Keys.Historico, historicPanel);

        rulesPanel.setLayout(new BorderLayout());
        jTabbedPane1.addTab(Keys.get("Reglas"), rulesPanel);

        add(jTabbedPane1, BorderLayout.CENTER);

        historicButton.setText(Keys.Historico);
        historicButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                historicButtonActionPerformed(evt);
            }
        });
        jPanel1.add(historicButton);

        rulesButton.setText(Keys.get("Reglas"));
        rulesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rulesButtonActionPerformed(evt);
            }
        });
        jPanel1.add(rulesButton);

        add(jPanel1, BorderLayout.PAGE_START);
    }// </editor-fold>//GEN-END:initComponents

    private void rulesButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_rulesButtonActionPerformed
        // Both handlers store rulesButton.isSelected(). Because the buttons are grouped, a rules
        // click stores true and a historic click stores false.
        mixedModel.setRulesSelected(tt.toTupleType(), rulesButton.isSelected());
        jTabbedPane1.setSelectedComponent(rulesPanel);
}//GEN-LAST:event_rulesButtonActionPerformed

    private void historicButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_historicButtonActionPerformed
        mixedModel.setRulesSelected(tt.toTupleType(), rulesButton.isSelected());
        jTabbedPane1.setSelectedComponent(historicPanel);
}//GEN-LAST:event_historicButtonActionPerformed
           // Variables declaration - do not modify//GEN-BEGIN:variables
    private JRadioButton historicButton;
    private JPanel historicPanel;
    private JPanel jPanel1;
    private JTabbedPane jTabbedPane1;
    private JRadioButton rulesButton;
    private JPanel rulesPanel;
    // End of variables declaration//GEN-END:variables
}
