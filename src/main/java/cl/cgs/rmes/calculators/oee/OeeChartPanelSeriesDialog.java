/*
 * Modal dialog whose two-row table edits the display settings of an OeeChartPanel. Row 0 is the
 * indicators series and row 1 is the types-and-variables series. The table model keeps no copy:
 * each getValueAt reads the colour or label visibility straight from the chart panel. A mouse
 * listener on the table writes changes back through the panel's setters. Callers construct the
 * dialog and then call showMe, which sizes and centres it and blocks until it is closed.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.RmesRowNotSupportedRuntimeException;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class OeeChartPanelSeriesDialog extends JDialog {

    private final Window window;
    /**
     * The panel whose colours and label flags the table reads and changes.
     */
    private final OeeChartPanel chartPanel;
    private SeriesTableModel tableModel;
    private JTable table;

    public OeeChartPanelSeriesDialog(Window window, OeeChartPanel panel) {
        super(window, "Series", Dialog.ModalityType.APPLICATION_MODAL);

        this.window = window;
        this.chartPanel = panel;

        setIconImage(new ImageIcon(getClass().getResource("/icons/mes-logo-64.png")).getImage());
        setLayout(new BorderLayout());

        add(createPanelTable(), BorderLayout.CENTER);
        add(createPanelButtons(), BorderLayout.SOUTH);
    }

    private JPanel createPanelTable() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

        tableModel = new SeriesTableModel();
        table = new JTable(tableModel);
        panel.add(new JScrollPane(table));
        // Column 1 reports Color.class, so this renderer draws the colour cells.
        table.setDefaultRenderer(Color.class, new OeeColorTableCellRenderer());
        // Widths in column order: series name, colour, points.
        int[] columns = {200, 50, 50};
        TableUtilities.widths(table, columns);

        // column 1 picks the series color, column 2 toggles the point labels
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {

                int row = table.rowAtPoint(e.getPoint());
                int col = table.columnAtPoint(e.getPoint());
                // Row 0 edits the indicator colour and any other row edits the types-and-variables
                // colour.
                if (col == 1) {
                    if (row == 0) {
                        // JColorChooser returns null when the user cancels, and the panel is then
                        // left unchanged. It opens on the current colour.
                        Color color = JColorChooser.showDialog(window, "Color", chartPanel.getKpiColor());
                        if (color != null) {
                            chartPanel.setKpiColor(color);
                            chartPanel.updateUI();
                        }
                    }
                    else {
                        Color color = JColorChooser.showDialog(window, "Color", chartPanel.getTypeAndVarColor());
                        if (color != null) {
                            chartPanel.setTypeAndVarColor(color);
                            chartPanel.updateUI();
                        }
                    }
                    
                }
                else if (col == 2)
                {
                    // Reads the current flag through the model, negates it and writes it to the
                    // panel. fireTableCellUpdated then makes the checkbox cell read the new value
                    // back from the panel.
                    boolean visible = (boolean)table.getValueAt(row , col);
                    visible = !visible;
                    if (row == 0) {
                        chartPanel.setKpiLabelsVisible(visible);
                    }
                    else {
                        chartPanel.setTypeAndVarLabelsVisible(visible);
                    }
                    tableModel.fireTableCellUpdated(row, col);
                }

            }
        });

        return panel;
    }

    private JPanel createPanelButtons() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        JButton buttonClose = new JButton(Keys.get("Cerrar"));
        buttonClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                OeeChartPanelSeriesDialog.this.dispose();
            }
        });
        panel.add(buttonClose);

        return panel;
    }

    /**
     * The dialog is application-modal, so setVisible blocks the caller until Close disposes it.
     */
    public void showMe() {
        setSize(500, 200);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Fixed table of 2 rows by 3 columns: name, colour and label visibility. An index outside
     * these ranges throws an Rmes not-supported runtime exception.
     */
    private class SeriesTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return 2;
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getColumnName(int col) {
            switch (col) {
                case 0:
                    return Keys.get("Serie");
                case 1:
                    return Keys.get("Color");
                case 2:
                    return Keys.get("Puntos");
                default:
                    throw new RmesColumnNotSupportedRuntimeException(col);
            }
        }

        @Override
        public Class<?> getColumnClass(int col) {
            switch (col) {
                case 0:
                    return String.class;
                case 1:
                    return Color.class;
                case 2:
                    return Boolean.class;
                default:
                    throw new RmesColumnNotSupportedRuntimeException(col);
            }

        }

        /**
         * Colour and visibility are read live from the chart panel. That is why firing a cell
         * update after a change is enough to refresh a cell.
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            switch (rowIndex) {
                case 0:
                    switch (columnIndex) {
                        case 0:
                            return Keys.get("Indicadores");
                        case 1:
                            return chartPanel.getKpiColor();
                        case 2:
                            return chartPanel.isKpiLabelsVisible();
                        default:
                            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
                    }
                case 1:
                    switch (columnIndex) {
                        case 0:
                            return Keys.get2("Tipos y Variables");
                        case 1:
                            return chartPanel.getTypeAndVarColor();
                        case 2:
                            return chartPanel.isTypeAndVarLabelsVisible();
                        default:
                            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
                    }
                default:
                    throw new RmesRowNotSupportedRuntimeException(columnIndex);
            }
        }
    }
}
