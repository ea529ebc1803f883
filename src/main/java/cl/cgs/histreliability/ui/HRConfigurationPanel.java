/*
 * Panel that shows the selected subsystem's name and whether it is included in the propagation,
 * above an HRConfigContainerPanel built from the context's manager. Callers set the subsystem with
 * setSubsystem and then call updateForm. updateForm refreshes both labels and passes the subsystem
 * on to the container panel. updateFormIncluded can later refresh only the inclusion state.
 */
package cl.cgs.histreliability.ui;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.calculators.reliability.HRData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigContainerPanel;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HRConfigurationPanel extends JPanel {

    private final HRContext context;
    private HRConfigContainerPanel panelContainer;
    /**
     * Currently shown subsystem; it is null until setSubsystem is called, and null is accepted.
     */
    private Subsystem ss;

    public HRConfigurationPanel(HRContext context) {
        this.context = context;
        initComponents();
        initI18NResources();
        // Both init steps run after initComponents because they set texts on labels it creates.
        initValues();
    }

    private void initI18NResources() {
        labelSelectedSubsystem.setText(Keys.get("Subsistema"));
        labelIncludedKey.setText(Keys.get("Incluido_en_la_Propagacion"));
    }

    private void initValues() {
        panelContainer = new HRConfigContainerPanel(context.getManager());
        // With the BorderLayout set in initComponents, add without a constraint puts the container
        // into the center region, where panelConf was also added. BorderLayout lays out only the
        // component added last there.
        add(panelContainer);
        labelTitle.setText("");
        labelIncludedValue.setText("");
    }

    public void setData(HRData data) {
    }

    public void setSubsystem(Subsystem ss) {
        this.ss = ss;
    }

    public void updateForm() {
        boolean included = false;
        if (ss != null) {
            // Inclusion is read from the container that the manager returns for this subsystem.
            included = context.getManager().getContainer(ss).isIncluded();
            labelTitle.setText(ss.getName());
            labelIncludedValue.setText(included ? Keys.get("Si") : Keys.get("No"));
        } else {
            labelTitle.setText("");
            labelIncludedValue.setText("");
        }
        panelContainer.setSsActual(ss);
        panelContainer.updateContent();
        // Runs in both branches, so with no subsystem the inclusion label ends as the No text
        // rather than the empty string set above. The container is then updated as not included.
        updateFormIncluded(included);
    }

    /**
     * Sets the Si or No text and forwards the flag to the container panel, without touching the
     * subsystem name.
     */
    public void updateFormIncluded(boolean included) {
        labelIncludedValue.setText(included ? Keys.get("Si") : Keys.get("No"));
        panelContainer.updateForIncluded(included);
    }

    public HRConfigContainerPanel getPanelContainer() {
        return panelContainer;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        panelTitle = new JPanel();
        labelSelectedSubsystem = new JLabel();
        jLabel2 = new JLabel();
        labelTitle = new JLabel();
        panelTitle1 = new JPanel();
        labelIncludedKey = new JLabel();
        jLabel3 = new JLabel();
        labelIncludedValue = new JLabel();
        panelConf = new JPanel();

        setLayout(new BorderLayout());

        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.PAGE_AXIS));

        panelTitle.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSelectedSubsystem.setText("<Subsistema>");
        panelTitle.add(labelSelectedSubsystem);

        jLabel2.setText(":");
        panelTitle.add(jLabel2);

        labelTitle.setText("<ss>");
        panelTitle.add(labelTitle);

        jPanel1.add(panelTitle);

        panelTitle1.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelIncludedKey.setText("<Incluido>");
        panelTitle1.add(labelIncludedKey);

        jLabel3.setText(":");
        panelTitle1.add(jLabel3);

        labelIncludedValue.setText("<include>");
        panelTitle1.add(labelIncludedValue);

        jPanel1.add(panelTitle1);

        add(jPanel1, BorderLayout.NORTH);

        panelConf.setLayout(new BoxLayout(panelConf, BoxLayout.LINE_AXIS));

        add(panelConf, BorderLayout.CENTER);

    }//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JLabel labelIncludedKey;
    private JLabel labelIncludedValue;
    private JLabel labelSelectedSubsystem;
    private JLabel labelTitle;
    private JPanel panelConf;
    private JPanel panelTitle;
    private JPanel panelTitle1;
    // End of variables declaration//GEN-END:variables
}
