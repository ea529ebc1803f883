/*
 * Builds a split view with a results table on the left and one tab per given plot panel on the
 * right, all sharing one HRContext. updateForm gathers rows from the context's database for every
 * subsystem and estimator key, gives each row a colour and refills the table model. updatePlots
 * then passes the chosen rows to every plot panel. updatePlots runs whenever a selection settles
 * and through updateForm, which runs each time the panel becomes visible, so the plots follow both
 * the stored data and the selection.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.common.Subsystem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Comparative view of the estimations: a table with one row per analysed subsystem and estimator
 * that has a stored result, and the given plots with the curves of the selected rows (all rows
 * when none is selected). It reloads the stored results each time it is shown.
 */
public class HRPanelMultiple extends JPanel {

    /**
     * Ten colours, assigned by row position. When there are more than ten rows they repeat: the
     * eleventh row gets BLUE again.
     */
    private static final Color[] COLORS = {
        Color.BLUE, Color.RED, new Color(0, 150, 0), Color.MAGENTA, Color.ORANGE, Color.CYAN.darker(),
        Color.DARK_GRAY, Color.PINK.darker(), new Color(128, 0, 128), new Color(128, 128, 0)
    };

    private final HRContext context;
    /**
     * The same keys are asked for every subsystem in this order, which fixes the row order within
     * each subsystem.
     */
    private final HREstimatorKey[] keys;
    /**
     * Each panel receives the same row list on every update.
     */
    private final HRPanelMultiplePlotPanel[] panels;
    private final HRPanelMultipleTableModel tableModel = new HRPanelMultipleTableModel();
    private final JTable table = new JTable(tableModel);

    public HRPanelMultiple(Window window, HRContext context, HREstimatorKey[] keys, HRPanelMultiplePlotPanel[] panels) {
        this.context = context;
        this.keys = keys;
        this.panels = panels;
        setLayout(new BorderLayout());

        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Draws a filled swatch with no text for columns whose class is Color. Any value that is
        // not a Color falls back to the table background.
        table.setDefaultRenderer(Color.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                // The empty string keeps the Color's toString from being drawn. setOpaque is
                // needed for the label to paint its background.
                JLabel label = (JLabel) super.getTableCellRendererComponent(t, "", isSelected, hasFocus, row, column);
                label.setOpaque(true);
                label.setBackground(value instanceof Color ? (Color) value : t.getBackground());
                return label;
            }
        });
        // Caps the first column at 20 pixels.
        table.getColumnModel().getColumn(0).setMaxWidth(20);
        table.getSelectionModel().addListSelectionListener(e -> {
            // Skips the intermediate events of a drag or shift-selection, so the plots are redrawn
            // once, after the selection settles.
            if (!e.getValueIsAdjusting()) {
                updatePlots();
            }
        });

        JTabbedPane tabbed = new JTabbedPane();
        for (HRPanelMultiplePlotPanel panel : panels) {
            tabbed.addTab(panel.getTitle(), panel);
        }
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(table), tabbed);
        split.setDividerLocation(400);
        add(split, BorderLayout.CENTER);

        // Reloading on show makes results stored while the panel was hidden appear when it is
        // shown again.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                updateForm();
            }
        });
    }

    /**
     * Reloads the stored estimations of the analysed subsystems and redraws the plots.
     */
    public void updateForm() {
        List<HRPanelMultipleTableModelRow> rows = new ArrayList<HRPanelMultipleTableModelRow>();
        // For each subsystem, all keys are loaded with one database call and then picked out of
        // the returned map.
        for (Subsystem ss : context.getSsList()) {
            Map<HREstimatorKey, HRDataBean> map = context.getDb().loadEstimationMap(ss, keys);
            for (HREstimatorKey key : keys) {
                HRDataBean bean = map.get(key);
                // Keeps a bean only if it exists, isContains is exactly Boolean.TRUE (null counts
                // as false) and it holds data. Anything else produces no row.
                if (bean != null && Boolean.TRUE.equals(bean.isContains()) && bean.getData() != null) {
                    HRPanelMultipleTableModelRow row = new HRPanelMultipleTableModelRow(ss, bean);
                    // The colour depends on the row's position among kept rows, not on the
                    // subsystem or key. A skipped estimation therefore shifts the colours of every
                    // later row.
                    row.setColor(COLORS[rows.size() % COLORS.length]);
                    rows.add(row);
                }
            }
        }
        tableModel.setRows(rows);
        // A whole-table data change makes JTable drop its selection, so the updatePlots that
        // follows plots every row.
        tableModel.fireTableDataChanged();
        updatePlots();
    }

    private void updatePlots() {
        List<HRPanelMultipleTableModelRow> all = tableModel.getRows();
        List<HRPanelMultipleTableModelRow> shown = new ArrayList<HRPanelMultipleTableModelRow>();
        // View indices are converted to model indices, so the right rows are picked even if the
        // table is sorted or filtered.
        for (int viewRow : table.getSelectedRows()) {
            shown.add(all.get(table.convertRowIndexToModel(viewRow)));
        }
        // With nothing selected every row is plotted. For example, with 5 rows and rows 1 and 3
        // selected, two curves are drawn; after the selection is cleared, all 5 are.
        if (shown.isEmpty()) {
            shown.addAll(all);
        }
        for (HRPanelMultiplePlotPanel panel : panels) {
            panel.updateForm(shown);
        }
    }
}
