/*
 * A titled panel that lists the series of one dataset in a table: name, visibility and label
 * checkboxes, and a colour swatch. Edits are written straight into the MesSeriesI objects. apply()
 * then asks the MesChart to update the dataset through updateRenderer, and the edited row is
 * repainted. The model reads dataset.getSeries() on every call, so the rows follow that list
 * directly and nothing is copied.
 */
package cl.cgs.rmes.ide.chartThemes.chart;

import cl.cgs.rmes.ide.chartThemes.dataset.MesDatasetI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The series of one dataset, for the series manager: each can be shown or hidden, show its value
 * labels, and change colour (double click on the colour). Changes reach the chart at once.
 */
public class DatasetPanel extends JPanel {

    private final MesChart mesChart;
    private final MesDatasetI dataset;

    public DatasetPanel(MesChart mesChart, MesDatasetI dataset) {
        this.mesChart = mesChart;
        this.dataset = dataset;
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder(dataset.getName()));

        final SeriesModel model = new SeriesModel();
        final JTable table = new JTable(model);
        // The colour column shows the colour as the cell background; a value that is not a Color
        // shows white.
        table.getColumnModel().getColumn(3).setCellRenderer(new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                // Passes an empty string so the colour's text form is never written in the cell.
                JLabel label = (JLabel) super.getTableCellRendererComponent(t, "", isSelected, hasFocus, row, column);
                label.setOpaque(true);
                label.setBackground(value instanceof Color ? (Color) value : Color.WHITE);
                return label;
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = table.rowAtPoint(e.getPoint());
                int col = table.columnAtPoint(e.getPoint());
                // Colour is changed by double click because the model does not let column 3 be
                // edited; rowAtPoint returns -1 below the last row, hence the row check.
                if (e.getClickCount() == 2 && row >= 0 && col == 3) {
                    MesSeriesI serie = series().get(row);
                    Color chosen = JColorChooser.showDialog(DatasetPanel.this, serie.getName(), serie.getColor());
                    // A cancelled chooser returns null and leaves the series unchanged.
                    if (chosen != null) {
                        serie.setColor(chosen);
                        // The chart is updated first, then the table row is repainted with the new
                        // colour.
                        apply();
                        model.fireTableRowsUpdated(row, row);
                    }
                }
            }
        });
        JScrollPane scroll = new JScrollPane(table);
        // Height is 30 px plus 20 per series, capped at 200: 3 series give 90 px, and 10 series
        // give 230 px, cut to 200. Width is fixed at 480.
        scroll.setPreferredSize(new Dimension(480, Math.min(200, 30 + 20 * series().size())));
        add(scroll, BorderLayout.CENTER);
    }

    private List<MesSeriesI> series() {
        return dataset.getSeries();
    }

    private void apply() {
        mesChart.updateRenderer(dataset);
    }

    private class SeriesModel extends AbstractTableModel {

        private final String[] columns = { Keys.get("Serie"), Keys.get("Visible"), Keys.get("Etiquetas"), Keys.get("Color") };

        @Override
        public int getRowCount() {
            return series().size();
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return columns[column];
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // The Boolean class makes JTable use its checkbox renderer and editor for the two flag
            // columns.
            return column == 1 || column == 2 ? Boolean.class : column == 3 ? Color.class : String.class;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the two checkbox columns can be edited; colour is changed through the mouse
            // listener.
            return column == 1 || column == 2;
        }

        @Override
        public Object getValueAt(int row, int column) {
            MesSeriesI s = series().get(row);
            switch (column) {
                case 0:
                    return s.getName();
                case 1:
                    return s.isVisible();
                case 2:
                    return s.isLabelVisible();
                // Column 3, the colour.
                default:
                    return s.getColor();
            }
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            MesSeriesI s = series().get(row);
            if (column == 1) {
                // JTable's Boolean editor supplies a Boolean here, so the cast holds for these
                // columns.
                s.setVisible((Boolean) value);
            } else if (column == 2) {
                s.setLabelVisible((Boolean) value);
            }
            // Runs for every edit; since only columns 1 and 2 are editable, each call follows a
            // change to one series flag.
            apply();
            fireTableRowsUpdated(row, row);
        }
    }
}
