/*
 * Shows how one failure mode's cost is split among subsystems, in a modal dialog titled with the
 * mode's code and name. initValues reads the node-to-cost map from CostsParetoModeData, wraps each
 * subsystem in a Bean, feeds the costs to a 3D pie chart and sums them into acumCost. The colour
 * the chart gives each section becomes a small round icon keyed by subsystem name. The table model
 * reads beans, acumCost and these icons directly to show, per row, the icon, name, cost and share
 * of the total. The chart sits in the top pane of a vertical split and the table in the bottom
 * pane.
 */
package cl.cgs.rmes.calculators.histcosts.plot.pareto;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.comparator.DoubleComparator;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.table.LabelCellRenderer;
import cl.cgs.rmes.utilities.table.SimpleTableModel;
import cl.cgs.rmes.utilities.table.TableRendererFactory;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.util.Rotation;

public class CostsParetoModePieDialog
                extends javax.swing.JDialog {

    /**
     * Supplies the cost per subsystem shown in both the pie and the table.
     */
    private final CostsParetoModeData paretoData;
    /**
     * Holds one row per subsystem, in the iteration order of the cost map's key set; the table
     * model indexes it directly by row.
     */
    private List<Bean> beans;
    /**
     * Sum of all subsystem costs and the denominator of the percentage column; it must be complete
     * before the table is painted.
     */
    private double acumCost = 0;
    private int acumCount = 0;
    /**
     * Maps a pie section key, which is the subsystem name, to an icon drawn in that section's
     * colour.
     */
    private Map<String, ColorIcon> nameToIcon;

    /**
     * APPLICATION_MODAL blocks input to the application's other windows while the dialog is open.
     * initComponents must run first, because the later steps set text on the button and fill the
     * panelPlot and table it creates.
     */
    public CostsParetoModePieDialog(Component parentComponent, 
            FailureModeRf fm, CostsParetoModeData paretoData) {
        super(UtilitiesGUI.findWindow(parentComponent), 
            fm.getCode() + ": " + fm.getName(), 
            Dialog.ModalityType.APPLICATION_MODAL);        
        this.paretoData = paretoData;
        initComponents();        
        initI18NResources();
        initValues();
    }
    
    private void initI18NResources() {
        buttonClose.setText(Keys.Cerrar);
    }

    /**
     * Builds the chart and the table. Pie sections are keyed by subsystem name, so two subsystems
     * with the same name share one section and one icon, because setValue on an existing key
     * replaces that section's value; each subsystem still gets its own table row.
     */
    private void initValues() {        
        Map<Subsystem, Double> nodeToCost = paretoData.getNodeToCost();

        Set<Subsystem> nodes = nodeToCost.keySet();

        beans = new ArrayList<CostsParetoModePieDialog.Bean>();
        for (Subsystem ss : nodes)
            beans.add(new Bean(ss));

        DefaultPieDataset datasetHours = new DefaultPieDataset();
        for (Bean bean : beans) {
            Subsystem node = bean.getNode();
            double cost = nodeToCost.get(node);
            
            datasetHours.setValue(node.getName(), cost);            

            bean.setCost(cost);

            acumCost += cost;
        }

        ChartPanel chartPanel = createPie(Keys.get("Costo"), datasetHours);
        panelPlot.add(chartPanel);

        // createPie removes the chart's legend, but the plot still reports one legend item per
        // section, each with its fill paint; these paints are read here to colour the table icons.
        PiePlot plot = (PiePlot)chartPanel.getChart().getPlot();
        Iterator iterator = plot.getLegendItems().iterator();
        nameToIcon = new HashMap<String, ColorIcon>();
        while (iterator.hasNext()) {
            LegendItem item = (LegendItem)iterator.next();
            String text = item.getLabel();
            // Each icon is 10 pixels across, and the item's fill paint is cast to Color.
            ColorIcon icon = new ColorIcon(10, (Color)item.getFillPaint());
            nameToIcon.put(text, icon);
        }

        TableModel tableModel = new TableModel();
        table.setModel(tableModel);
        table.setDefaultRenderer(Object.class, new TableRenderer());
        // Passes one value for each of the four model columns.
        TableUtilities.configure(table, new int[]{30, 150, 100, 100});
        
        // Columns 2 and 3 hold Double values and are sorted numerically; columns 0 and 1 use the
        // string comparator.
        TableRowSorter rowSorter = new TableRowSorter(tableModel);
        rowSorter.setComparator(0, StringComparator.getInstance());
        rowSorter.setComparator(1, StringComparator.getInstance());
        rowSorter.setComparator(2, DoubleComparator.getInstance());
        rowSorter.setComparator(3, DoubleComparator.getInstance());
        table.setRowSorter(rowSorter);
    }

    /**
     * Asks ChartFactory for a 3D pie with a legend, tooltips and no URLs. Sections start at 270
     * degrees and run anticlockwise, and the null label generator turns off section labels. The
     * legend is then removed, so only the table identifies the sections.
     */
    private ChartPanel createPie(String title, DefaultPieDataset dataset) {
        JFreeChart chart =
                        ChartFactory.createPieChart3D(title, dataset, true,
                        true, false);

        PiePlot plot = (PiePlot) chart.getPlot();
        plot.setStartAngle(270);
        plot.setDirection(Rotation.ANTICLOCKWISE);
        plot.setNoDataMessage(Utilities.getString("Sin_datos"));
        plot.setCircular(false);
        plot.setLabelGap(0.02);
        plot.setBackgroundPaint(Color.WHITE);
        plot.setShadowPaint(null);
        plot.setLabelGenerator(null);

        chart.removeLegend();
        chart.setTitle(title);

        return new ChartPanel(chart);
    }

    /**
     * Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
     * disposed, for example by the close button. Passing null to setLocationRelativeTo centres the
     * dialog on the screen.
     */
    void showMe() {
        setSize(700, 600);
        setLocationRelativeTo(null);
        setVisible(true);
    }
    
    /**
     * Draws an antialiased filled circle whose diameter is the given size, inside a square of the
     * same width and height.
     */
    private static class ColorIcon
                    implements Icon {

        private int size;
        private Color color;

        public ColorIcon(int size, Color color) {
            this.size = size;
            this.color = color;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2d = (Graphics2D)g;
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
            g2d.setColor(color);
            g2d.fillOval(x, y, size, size);
        }

        @Override
        public int getIconWidth() {
            return size;
        }

        @Override
        public int getIconHeight() {
            return size;
        }
    }

    /**
     * Pairs a subsystem with its cost; the cost stays 0 until initValues sets it.
     */
    private class Bean {

        private Subsystem node;
        private double cost;

        public Bean(Subsystem node) {
            this.node = node;
        }

        public Subsystem getNode() {
            return node;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }
    }

    /**
     * Reads the dialog's beans, acumCost and nameToIcon whenever it is asked, so it shows them as
     * they are at paint time.
     */
    private class TableModel
                    extends SimpleTableModel {

        private final String[] colNames = {"", Keys.get("Subsistema"),
                            Keys.get("Costo"), "% " + Keys.get("Costo")};

        @Override
        public String getColumnName(int column) {
            return colNames[column];
        }

        @Override
        public int getRowCount() {
            return beans.size();
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Bean bean = beans.get(rowIndex);
            switch (columnIndex) {
                case 0: {
                    return nameToIcon.get(bean.getNode().getName());
                }
                case 1: {
                    return bean.getNode().getName();
                }
                case 2: {
                    return bean.getCost();
                }
                // Returns the share as a fraction: 250 out of a 1000 total gives 0.25, which the
                // renderer formats as a percentage. The conditional promotes the int 0 to double,
                // so the value is always a Double and the renderer's cast holds.
                case 3: {
                    return acumCost > 0 ? bean.getCost() / acumCost
                                    : 0;
                }
            }
            throw new RuntimeException("Columna no soportada: "
                            + columnIndex);
        }
    }
    
    /**
     * Renders the four model columns by view index; any other index throws.
     */
    private class TableRenderer implements TableCellRenderer {

        private final TableRendererFactory factory;
        public TableRenderer() {
            factory = new TableRendererFactory();
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                        boolean isSelected, boolean hasFocus, int row,
                        int column) {
            switch (column) {
                case 0: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.CENTER);
                    JLabel label = (JLabel)lcr.getComponent("", isSelected);
                    label.setIcon((Icon)value);
                    return label;
                }
                case 1: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.LEFT);
                    JLabel label = (JLabel)lcr.getComponent((String)value, isSelected);
                    label.setIcon(null);
                    return label;
                }
                // Costs are shown with two decimals.
                case 2: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    JLabel label = (JLabel)lcr.getComponent(RmesNumberFormat.
                                    format(2, (Double)value), isSelected);
                    label.setIcon(null);
                    return label;
                }
                case 3: {
                    LabelCellRenderer lcr = factory.getLabel(SwingConstants.RIGHT);
                    JLabel label = (JLabel)lcr.getComponent(RmesNumberFormat.porcentualFormat(2, (Double)value), isSelected);
                    label.setIcon(null);
                    return label;
                }
            }
            throw new RuntimeException("Columna no soportada: " + column);
        }
    }

    /**
     * Builds the layout with placeholders: initValues replaces the four-row table model, and
     * initI18NResources replaces the button text. In a vertical split the left component is the
     * top pane and the right component the bottom, with the divider 450 pixels down.
     */
    private void initComponents() {
        splitArea = new JSplitPane();
        tabPlot = new JPanel();
        scrollPlot = new JScrollPane();
        panelPlot = new JPanel();
        tabData = new JPanel();
        scroll = new JScrollPane();
        table = new JTable();
        panelButtonsArea = new JPanel();
        buttonClose = new JButton();

        // Closing the window disposes the dialog, just as the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.
            DISPOSE_ON_CLOSE);

        splitArea.setDividerLocation(450);
        splitArea.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitArea.setOneTouchExpandable(true);

        tabPlot.setLayout(new javax.swing.BoxLayout(tabPlot, 
            javax.swing.BoxLayout.LINE_AXIS));

        panelPlot.setLayout(new javax.swing.BoxLayout(panelPlot, 
            javax.swing.BoxLayout.Y_AXIS));
        scrollPlot.setViewportView(panelPlot);

        tabPlot.add(scrollPlot);

        splitArea.setLeftComponent(tabPlot);

        tabData.setLayout(new javax.swing.BoxLayout(tabData, 
            javax.swing.BoxLayout.LINE_AXIS));

        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        scroll.setViewportView(table);

        tabData.add(scroll);

        splitArea.setRightComponent(tabData);

        getContentPane().add(splitArea, java.awt.BorderLayout.CENTER);

        panelButtonsArea.setLayout(new java.awt.FlowLayout(
            java.awt.FlowLayout.RIGHT));

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        panelButtonsArea.add(buttonClose);

        getContentPane().add(panelButtonsArea, java.awt.BorderLayout.SOUTH);

        pack();
    }

    private void buttonCloseActionPerformed(
            java.awt.event.ActionEvent evt) {
        dispose();
    }

    private JButton buttonClose;
    private JPanel panelButtonsArea;
    private JPanel panelPlot;
    private JScrollPane scroll;
    private JScrollPane scrollPlot;
    private JSplitPane splitArea;
    private JPanel tabData;
    private JPanel tabPlot;
    private JTable table;

}
