/*
 * Swing panel with a header row showing the current metric and the counting type, and a scrollable
 * text pane below it. The constructor first builds the components, then replaces their placeholder
 * texts with localized labels, and then fills the values from the global Configuration. The later
 * steps write into labels and the text pane that initComponents creates, so they must not run
 * before it.
 */
package cl.cgs.rmes.calculators.maintenance.ui;

import cl.cgs.rmes.ide.main.settings.metric.OperationKpisDefaultDescriptionHelper;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.properties.ConfigurationMetricOperation;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class MaintenanceHelpPanel extends JPanel {

    public MaintenanceHelpPanel() {
        initComponents();
        initI18NResources();
        initValues();
    }

    private void initI18NResources() {
        labelMetricKey.setText(Keys.get("Metrica_actual"));
        labelCountKey.setText(Keys.get("Tipo_de_conteo"));
        // The message row is emptied and coloured blue, and nothing else in the panel gives it
        // text.
        labelMsg.setText("");
        labelMsg.setForeground(Color.blue);
    }

    private void initValues() {
        ConfigurationMetric cmetric = Configuration.getInstance().getConfigurationMetric();
        ConfigurationMetricOperation coperation = cmetric.getConfigurationMetricOperation();

        // The metric value is the fixed text "DEFAULT", while the counting type is the name of the
        // counter from the operation configuration.
        labelMetricValue.setText("DEFAULT");
        labelCountValue.setText(coperation.getCounter().getName());
        // The content of the text pane is left entirely to OperationKpisDefaultDescriptionHelper.
        OperationKpisDefaultDescriptionHelper.fill(textpane);
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel5;
    private JPanel jPanel2;
    private JLabel labelCountKey;
    private JLabel labelCountValue;
    private JLabel labelMetricKey;
    private JLabel labelMetricValue;
    private JLabel labelMsg;
    private JPanel panelMetric;
    private JPanel panelMetric1;
    private JScrollPane scroll;
    private JTextPane textpane;

    private void initComponents() {

        jPanel2 = new JPanel();
        panelMetric = new JPanel();
        labelMetricKey = new JLabel();
        jLabel2 = new JLabel();
        labelMetricValue = new JLabel();
        jLabel1 = new JLabel();
        labelCountKey = new JLabel();
        jLabel5 = new JLabel();
        labelCountValue = new JLabel();
        panelMetric1 = new JPanel();
        labelMsg = new JLabel();
        scroll = new JScrollPane();
        textpane = new JTextPane();

        setLayout(new BorderLayout());

        // BoxLayout axis 1 is Y_AXIS, which stacks the key/value row above the message row.
        jPanel2.setLayout(new BoxLayout(jPanel2, 1));

        // The bracketed texts are placeholders that initI18NResources and initValues overwrite.
        labelMetricKey.setText("<Metrica_actual>");
        panelMetric.add(labelMetricKey);

        jLabel2.setText(":");
        panelMetric.add(jLabel2);

        labelMetricValue.setText("<metric>");
        panelMetric.add(labelMetricValue);

        // A label of spaces acts as a gap between the metric pair and the count pair in the
        // flow-laid row.
        jLabel1.setText("                               ");
        panelMetric.add(jLabel1);

        labelCountKey.setText("<Tipo_de_conteo>");
        panelMetric.add(labelCountKey);

        jLabel5.setText(":");
        panelMetric.add(jLabel5);

        labelCountValue.setText("<count>");
        panelMetric.add(labelCountValue);

        jPanel2.add(panelMetric);

        labelMsg.setText("<msg>");
        panelMetric1.add(labelMsg);

        jPanel2.add(panelMetric1);

        // The header rows take the north area, and the scroll pane in the center gets all
        // remaining space.
        add(jPanel2, BorderLayout.NORTH);

        scroll.setViewportView(textpane);

        add(scroll, BorderLayout.CENTER);
    }
}
