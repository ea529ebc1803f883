/*
 * Abstract Swing panel that each report module extends: a horizontal center area that subclasses
 * fill through getPanelCenter, above a titled south area holding a scrollable text area. When a
 * notifier delivers an "update" event, it calls the subclass's updateForm. Subclasses also supply
 * the chart, table and observation text by index.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.JFreeChart;

@SuppressWarnings("serial")
public abstract class KpiClusterReportMultipleModulePanelAbstract extends JPanel implements RmesNotifierListener {

    /**
     * initComponents runs first, so the center panel already exists when a subclass constructor
     * body starts adding content to it.
     */
    public KpiClusterReportMultipleModulePanelAbstract() {
        initComponents();
        initValues();
    }

    private void initValues() {
    }

    public abstract void updateForm();

    public abstract JFreeChart getChart(int index);

    public abstract JTable getTable(int index);

    public abstract String getObservacion();

    @Override
    public void listen(Object source, String eventName, Map<String, Object> params) {
        // Only the "update" event is handled and all other names are ignored. A null eventName
        // throws a NullPointerException here.
        if (eventName.equals("update")) {
            updateForm();
        }
    }

    /**
     * Subclasses place their module content in this line-axis panel, which fills the BorderLayout
     * center.
     */
    public JPanel getPanelCenter() {
        return panelCenter;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        panelCenter = new JPanel();
        panelSouth = new JPanel();
        scrollComment = new JScrollPane();
        textareaComment = new JTextArea();

        setLayout(new BorderLayout());

        panelCenter.setLayout(new BoxLayout(panelCenter, BoxLayout.LINE_AXIS));
        add(panelCenter, BorderLayout.CENTER);

        panelSouth.setBorder(BorderFactory.createTitledBorder("<Observaciones>"));
        panelSouth.setLayout(new BoxLayout(panelSouth, BoxLayout.LINE_AXIS));

        // Twenty columns by five rows gives the text area its preferred size inside the scroll
        // pane, and that sets the height of the south area.
        textareaComment.setColumns(20);
        textareaComment.setRows(5);
        scrollComment.setViewportView(textareaComment);

        panelSouth.add(scrollComment);

        add(panelSouth, BorderLayout.SOUTH);
    }
    // Variables declaration - do not modify
    private javax.swing.JPanel panelCenter;
    private javax.swing.JPanel panelSouth;
    private javax.swing.JScrollPane scrollComment;
    private javax.swing.JTextArea textareaComment;
    // End of variables declaration
}
