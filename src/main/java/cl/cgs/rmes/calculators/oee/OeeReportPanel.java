/*
 * Edits an effectiveness report through a name field at the top, the report's element tables on
 * the left, and a preview chart with a KPI selector on the right. Edits arrive from the left-hand
 * tables as property change events. Each event refills the KPI combo and redraws the preview from
 * the report. The report object is shared and changed directly: typing renames it, and choosing a
 * combo entry sets its first KPI. The updatingCombo flag makes the combo listener ignore selection
 * events produced while the combo is being refilled.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.oee.util.OeeUtils;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessElement;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessKpi;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

public class OeeReportPanel extends JPanel {

    private final Window window;
    private final EffectivenessReport report;
    private OeeReportPanelTables panelTables;
    private OeeChartPanel panelChart;
    private OeeUtils utils = new OeeUtils();
    /**
     * The flag starts true and is true whenever updateComboKpis is refilling the combo, so
     * programmatic selection changes are not written back to the report.
     */
    private boolean updatingCombo = true;

    /**
     * Creates new form OeeReportPanel
     */
    public OeeReportPanel(Window window, EffectivenessReport report) {
        this.window = window;
        this.report = report;
        // initComponents must run first, because initI18NResources overwrites the placeholder
        // label texts it sets and initValues fills the containers it creates.
        initComponents();
        initI18NResources();
        initValues();

    }

    private void initI18NResources() {
        labelReportKey.setText(Keys.get2("Reporte"));
        labelPlotFrom.setText(Keys.get2("Graficar desde"));
    }

    private void initValues() {
        textReportName.setText(this.report.getName());
        // The name is written to the report on each key release, so the report follows the field
        // as the user types, with no confirm step.
        textReportName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                OeeReportPanel.this.report.setName(OeeReportPanel.this.textReportName.getText());
            }
        });

        panelTables = new OeeReportPanelTables(window);
        panelTablesArea.add(panelTables);

        panelChart = new OeeChartPanel();
        // The preview hides the value axis and gives it an empty DecimalFormat pattern, so no
        // numeric values appear on that axis.
        panelChart.getyAxis().setNumberFormatOverride(new DecimalFormat(""));
        panelChart.getyAxis().setVisible(false);
        panelChart.getRenderer().setBaseItemLabelGenerator(new OeeCategoryItemLabelGeneratorEmpty());
        // The chart is added without a constraint, so BorderLayout places it in the center slot
        // that panelPlot took in initComponents.
        panelRight.add(panelChart);

        // All four events get the same response. The combo is refilled first, which may reset the
        // report's first KPI, and only then is the preview redrawn from the report.
        panelTables.addPropertyChangeListener("report.changed", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                OeeReportPanel.this.updateComboKpis();
                OeeReportPanel.this.panelChart.updateFormPreview(report, 5000, 200);
            }
        });
        panelTables.addPropertyChangeListener("element.added", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                OeeReportPanel.this.updateComboKpis();
                OeeReportPanel.this.panelChart.updateFormPreview(report, 5000, 200);
            }
        });
        panelTables.addPropertyChangeListener("element.removed", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                OeeReportPanel.this.updateComboKpis();
                OeeReportPanel.this.panelChart.updateFormPreview(report, 5000, 200);
            }
        });
        panelTables.addPropertyChangeListener("element.edited", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                OeeReportPanel.this.updateComboKpis();
                OeeReportPanel.this.panelChart.updateFormPreview(report, 5000, 200);
            }
        });
        // The combo is filled once before its listener is attached, so this first fill cannot
        // reach the listener; the flag guards later refills.
        this.updateComboKpis();
        comboKpis.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (!OeeReportPanel.this.updatingCombo) {
                    // JComboBox fires DESELECTED for the old item and SELECTED for the new one, so
                    // acting only on SELECTED writes to the report once per change.
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        OeeReportPanel.this.report.setFirstKpi((EffectivenessKpi) OeeReportPanel.this.comboKpis.getSelectedItem());
                        OeeReportPanel.this.panelChart.updateFormPreview(report, 5000, 200);
                    }
                }
            }
        });
    }

    /**
     * This reloads the tables from the report and redraws the preview, and only after the redraw
     * does it set the value axis range.
     */
    public void updateForm() {
        panelTables.updateForm(report);
        panelChart.updateFormPreview(this.report, 5000, 200);
        panelChart.getyAxis().setRange(0, 5100);
    }

    /**
     * Refills the combo with the report's type 0 elements and keeps the report's first KPI
     * pointing at one of the report's elements.
     */
    public void updateComboKpis() {
        this.updatingCombo = true;
        comboKpis.removeAllItems();
        List<EffectivenessElement> elements = this.report.getReportElements();
        for (EffectivenessElement element : elements) {
            // type 0 marks the KPI elements
            if (element.getType() == 0) {
                comboKpis.addItem(element);
            }
        }
        // Each entry is shown by its element name instead of its toString, and a new renderer is
        // installed on every refill.
        comboKpis.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value != null) {
                    label.setText(((EffectivenessElement) value).getName());
                }
                return label;
            }
        });
        // The check runs against all report elements, not only those in the combo. A missing first
        // KPI falls back to the first combo entry; with no type 0 elements, getItemAt(0) returns
        // null and the first KPI becomes null.
        if (!elements.contains(this.report.getFirstKpi())) {
            this.report.setFirstKpi((EffectivenessKpi) comboKpis.getItemAt(0));
        }
        comboKpis.setSelectedItem(this.report.getFirstKpi());
        comboKpis.updateUI();
        // The flag is cleared last, so events from setSelectedItem above are still ignored by the
        // listener.
        this.updatingCombo = false;

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelNorth = new JPanel();
        labelReportKey = new JLabel();
        jLabel1 = new JLabel();
        textReportName = new JTextField();
        split = new JSplitPane();
        panelLeft = new JPanel();
        panelTablesArea = new JPanel();
        panelRight = new JPanel();
        panelPlotOptions = new JPanel();
        labelPlotFrom = new JLabel();
        comboKpis = new JComboBox<>();
        panelPlot = new JPanel();

        setLayout(new BorderLayout());

        // This placeholder text is replaced by initI18NResources.
        labelReportKey.setText("<Reporte>");
        panelNorth.add(labelReportKey);

        jLabel1.setText(":");
        panelNorth.add(jLabel1);

        textReportName.setColumns(20);
        panelNorth.add(textReportName);

        add(panelNorth, BorderLayout.PAGE_START);

        // The left side holds the tables up to a 350-pixel divider, and the right side holds the
        // KPI selector above the plot area.
        split.setDividerLocation(350);

        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.Y_AXIS));

        panelTablesArea.setLayout(new BoxLayout(panelTablesArea, BoxLayout.LINE_AXIS));
        panelLeft.add(panelTablesArea);

        split.setLeftComponent(panelLeft);

        panelRight.setLayout(new BorderLayout());

        panelPlotOptions.setBackground(new Color(255, 255, 255));

        labelPlotFrom.setText("<Graficar_desde>");
        panelPlotOptions.add(labelPlotFrom);

        // These placeholder items are removed when updateComboKpis runs during initValues.
        comboKpis.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboKpis.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                comboKpisActionPerformed(evt);
            }
        });
        panelPlotOptions.add(comboKpis);

        panelRight.add(panelPlotOptions, BorderLayout.NORTH);

        panelPlot.setBackground(new Color(255, 255, 255));
        panelRight.add(panelPlot, BorderLayout.CENTER);

        split.setRightComponent(panelRight);

        add(split, BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void comboKpisActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboKpisActionPerformed
    }//GEN-LAST:event_comboKpisActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JComboBox comboKpis;
    private JLabel jLabel1;
    private JLabel labelPlotFrom;
    private JLabel labelReportKey;
    private JPanel panelLeft;
    private JPanel panelNorth;
    private JPanel panelPlot;
    private JPanel panelPlotOptions;
    private JPanel panelRight;
    private JPanel panelTablesArea;
    private JSplitPane split;
    private JTextField textReportName;
    // End of variables declaration//GEN-END:variables
}
