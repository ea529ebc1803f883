/*
 * Shows one subsystem in two side-by-side tables inside a split pane: a fixed list of its
 * properties on the left and its detention intervals on the right. A caller stores the subsystem
 * with setSelectedSubsystem and then calls updateForm, which passes it to both table models and
 * fires a refresh. Without that second call the tables keep showing the previous subsystem. The
 * property model computes every value each time it is read, and the detention table formats its
 * cells through a renderer that knows each column's value type. Both tables offer CSV export from
 * a popup menu.
 */
package cl.cgs.rmes.main.hidden.historic;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class MainHiddenHistoricDetentionPanel extends javax.swing.JPanel {

    /**
     * Formats durations with up to three decimals and no trailing zeros, e.g. 2.5 shows as 2.5,
     * 1.23456 as 1.235 and 3.0 as 3.
     */
    private DecimalFormat df;
    private InfoTableModel modelInfo;
    private TuplesTableModel modelTuples;
    private Subsystem selectedSubsystem = null;

    public MainHiddenHistoricDetentionPanel() {

        this.df = new DecimalFormat("0.###");
        initComponents();
        initValues();
    }

    private void initValues() {
        // The real models replace the design-time placeholders set in initComponents, so this must
        // run after it.
        modelInfo = new InfoTableModel();
        this.tableInfo.setModel(modelInfo);
        TableUtilities.widths(tableInfo, new int[]{230, 300});

        JPopupMenu popup1 = TableUtilities.addEmptyPopup(tableInfo);
        popup1.add(new cl.cgs.rmes.utilities.table.action.TableExportCsvAction(tableInfo));

        modelTuples = new TuplesTableModel();
        this.tableDetentions.setModel(modelTuples);
        // The renderer is registered for Object.class. Because TuplesTableModel reports
        // Object.class for every column, this renderer draws all five columns, including dates and
        // numbers that would otherwise get type-specific renderers.
        this.tableDetentions.setDefaultRenderer(Object.class, new TupleTableRenderer());
        TableUtilities.widths(tableDetentions, new int[]{150, 150, 80, 80, 150});

        JPopupMenu popup2 = TableUtilities.addEmptyPopup(tableDetentions);
        popup2.add(new cl.cgs.rmes.utilities.table.action.TableExportCsvAction(tableDetentions));
    }

    /**
     * Only stores the subsystem; nothing is redrawn until updateForm is called.
     */
    public void setSelectedSubsystem(Subsystem selectedSubsystem) {
        this.selectedSubsystem = selectedSubsystem;
    }

    public void updateForm() {
        modelInfo.setSs(this.selectedSubsystem);
        modelInfo.fireTableDataChanged();

        // A null subsystem clears the detention table, because a null list yields zero rows.
        modelTuples.setTupleList(this.selectedSubsystem != null ? this.selectedSubsystem.getTuples() : null);
        modelTuples.fireTableDataChanged();
    }

    /**
     * Rows are fixed by rowNames. Column 0 shows the row label, and column 1 shows the value
     * derived from the current subsystem.
     */
    private class InfoTableModel extends javax.swing.table.AbstractTableModel {

        private String[] colNames = {"Propiedad", "Valor"};
        private String[] rowNames = {"Nombre",
            "Nick",
            "Impacto",
            "MinToWork",
            "Contiene Detenciones?",
            "Inicio Detenciones Propias",
            "Fin  Detenciones Propias",
            "Inicio Detenciones Descendientes",
            "Fin Detenciones Descendientes"
        };

        private Subsystem ss;

        InfoTableModel() {
        }

        public void setSs(Subsystem ss) {
            this.ss = ss;
        }

        @Override
        public int getRowCount() {
            return rowNames.length;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int col) {
            return colNames[col];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {

            if (columnIndex == 0) {
                return rowNames[rowIndex];
            }

            // With no subsystem the labels still appear and every value cell is blank.
            if (ss == null) {
                return "";
            }

            // These lookups run on every read of a value cell in any row, so each repaint
            // recomputes the tuple range and the data interval.
            IHistoricData hd = ss.getImportedData();
            boolean hasTuples = hd.getTuples() != null && !hd.getTuples().isEmpty();
            // Rows 5 and 6 show index 0 and index 1 of this range, and a null range shows a dash.
            Date[] tuplesRange = hd.getTuplesRange();
            // Rows 7 and 8 show the start and end of this interval, and a null interval likewise
            // shows a dash.
            IInterval dataInterval = Utilities.getDataInterval(ss);

            switch (rowIndex) {
                case 0:
                    return ss.getName();
                case 1:
                    return ss.getNickname();
                case 2:
                    return ss.getImpact();
                case 3:
                    return ss.getMinToWork();
                case 4:
                    // The answer comes from the imported data's tuples, and a null or empty list
                    // gives No.
                    return hasTuples ? "Si" : "No";
                case 5:
                    return tuplesRange != null ? DateFormatRmes.getInstance().format(tuplesRange[0]) : "-";
                case 6:
                    return tuplesRange != null ? DateFormatRmes.getInstance().format(tuplesRange[1]) : "-";
                case 7:
                    return dataInterval != null ? DateFormatRmes.getInstance().format(dataInterval.getFromAsDate()) : "-";
                case 8:
                    return dataInterval != null ? DateFormatRmes.getInstance().format(dataInterval.getToAsDate()) : "-";
                // Not reached while getRowCount returns rowNames.length, which is nine rows
                // covered by cases 0 to 8.
                default:
                    return "?";
            }
        }
    }

    /**
     * Holds one row per tuple of the list set by setTupleList. The list is read live, so a change
     * to it needs fireTableDataChanged before the table redraws.
     */
    private class TuplesTableModel extends javax.swing.table.AbstractTableModel {

        private String[] colNames = {"Inicio", "Fin", "Duracion", "Tipo", "Modo de Falla"};

        private List<Tuple> tupleList;

        TuplesTableModel() {
        }

        public void setTupleList(List<Tuple> tupleList) {
            this.tupleList = tupleList;
        }

        @Override
        public int getRowCount() {
            // A null list means zero rows, so getValueAt is never called when there is no list.
            return tupleList != null ? tupleList.size() : 0;
        }

        @Override
        public int getColumnCount() {
            return colNames.length;
        }

        @Override
        public String getColumnName(int colum) {
            return colNames[colum];
        }

        @Override
        public Class<?> getColumnClass(int colum) {
            return Object.class;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            Tuple tuple = tupleList.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return tuple.getFromAsDate();//fechas
                case 1:
                    return tuple.getToAsDate();//fechas
                case 2:
                    return tuple.getDurInHours();
                case 3:
                    return tuple.getTupleType();
                case 4:
                    return tuple.getFailureModeId();
                default:
                    // Column indexes outside 0 to 4 are rejected, because the five colNames bound
                    // the valid range.
                    throw new RuntimeException("columna no soportada: " + columnIndex);
            }
        }
    }

    /**
     * Reuses the label from the default renderer, keeping its selection and focus colours, and
     * only replaces its text.
     */
    private class TupleTableRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object val, boolean sel, boolean foc, int r, int c) {
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, val, sel, foc, r, c);

            String strVal = "";
            switch (c) {
                case 0:
                    // The casts follow the model's column order: 0 and 1 hold dates, 2 holds the
                    // duration in hours, 3 holds an enum shown by its constant name, and 4 holds
                    // the failure mode id shown via toString.
                    strVal = DateFormatRmes.getInstance().format((Date) val);
                    break;
                case 1:
                    strVal = DateFormatRmes.getInstance().format((Date) val);
                    break;
                case 2:
                    strVal = df.format(val);
                    break;
                case 3:
                    strVal = ((Enum<?>) val).name();
                    break;
                case 4:
                    strVal = val.toString();
                    break;
                default:
                    strVal = "?";
                    break;
            }
            label.setText(strVal);
            return label;
        }
    }

    private void initComponents() {

        splitInfo = new javax.swing.JSplitPane();
        panelInfoArea = new javax.swing.JPanel();
        scrollInfo = new javax.swing.JScrollPane();
        tableInfo = new javax.swing.JTable();
        panelDetentionArea = new javax.swing.JPanel();
        scrollDetentions = new javax.swing.JScrollPane();
        tableDetentions = new javax.swing.JTable();

        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        // The divider starts 550 pixels from the left, which leaves room for most of the property
        // table's 230+300 preferred width.
        splitInfo.setDividerLocation(550);
        splitInfo.setToolTipText("");

        panelInfoArea.setBorder(javax.swing.BorderFactory.createTitledBorder("Detalles"));
        panelInfoArea.setLayout(new javax.swing.BoxLayout(panelInfoArea, javax.swing.BoxLayout.LINE_AXIS));

        tableInfo.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollInfo.setViewportView(tableInfo);

        panelInfoArea.add(scrollInfo);

        splitInfo.setLeftComponent(panelInfoArea);

        panelDetentionArea.setBorder(javax.swing.BorderFactory.createTitledBorder("Detenciones"));
        panelDetentionArea.setLayout(new javax.swing.BoxLayout(panelDetentionArea, javax.swing.BoxLayout.LINE_AXIS));

        tableDetentions.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollDetentions.setViewportView(tableDetentions);

        panelDetentionArea.add(scrollDetentions);

        splitInfo.setRightComponent(panelDetentionArea);

        add(splitInfo);
    }

      // Variables declaration - do not modify
    private javax.swing.JPanel panelDetentionArea;
    private javax.swing.JPanel panelInfoArea;
    private javax.swing.JScrollPane scrollDetentions;
    private javax.swing.JScrollPane scrollInfo;
    private javax.swing.JSplitPane splitInfo;
    private javax.swing.JTable tableDetentions;
    private javax.swing.JTable tableInfo;
    // End of variables declaration
}
