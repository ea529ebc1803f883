/*
 * Shows in a table the tuples of one subsystem that fall within a selected interval. Callers set
 * the subsystem and the interval, then call updateForm, which filters the subsystem's tuples
 * through TupleListUtilities and passes the result to the inner table model; clear empties the
 * table. The model maps each tuple to seven columns. The Origen column comes from the panel's
 * current selectedSubsystem rather than from the tuple. The inner renderer is registered for
 * Object, so it draws every column; it formats dates and numbers and shades each row by the sign
 * of its start value. A popup menu on the table offers select-all, CSV export and column
 * management.
 */
package cl.cgs.rmes.main.hidden.historic;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;
import cl.cgs.rmes.utilities.table.TableUtilities;
import cl.cgs.rmes.utilities.table.action.TableColumnManagerAction;
import cl.cgs.rmes.utilities.table.action.TableExportCsvAction;
import cl.cgs.rmes.utilities.table.action.TableSelectAllAction;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class MainHiddenHistoricDetentionsPanel extends javax.swing.JPanel {


    //***************************************************************************
    // Constants
    //***************************************************************************
    public static final String GOTO = "goto";
    
    
    //***************************************************************************
    // Fields
    //***************************************************************************    
    private TuplesTableModel tableModel;        
    /**
     * Formats numbers with at most three decimals and no trailing zeros, so 2.0 shows as "2" and
     * 1.23456 as "1.235"; the renderer uses it for duration and impact.
     */
    private DecimalFormat df = new DecimalFormat("0.###");
    
    // Selection
    private Subsystem selectedSubsystem;
    /**
     * Both selections must be set before updateForm fills the table; if either is null, the table
     * stays as it was.
     */
    private IInterval selectedInterval;
    
    
    //***************************************************************************
    // Inner class TuplesTableModel
    //***************************************************************************
    private class TuplesTableModel extends AbstractTableModel {
        
        
        //***********************************************************************
        // Constants
        //***********************************************************************
        String[] colNames = new String[] { 
            Utilities.getString("Inicio")
            , Utilities.getString("Fin")
            , "Duracion [H]"
            , Utilities.getString("Impacto")
            , Utilities.getString("Tipo")
            , "Origen"
            , "Modo"
        };
	
        
        //***********************************************************************
        // Fields
        //***********************************************************************
        private List<Tuple> tuples;


        //***********************************************************************
        // Getters y Setters
        //***********************************************************************        
        
        public void setTuples(List<Tuple> list) {
            // Keeps the given list as is; callers must fire a table change afterwards so the
            // JTable rereads the row count.
            tuples = list;                  
        }
        
        //***********************************************************************
        // Metodos de TableModel
        //***********************************************************************         
	@Override
	public int getRowCount() {	
		// A null list, as set by clear, gives an empty table.
		return (tuples != null ? tuples.size() : 0);
	}

	@Override
	public int getColumnCount() {
		return (colNames.length);
	}
	
	@Override
	public String getColumnName(int colum) {
		return colNames[colum];
	}

	@Override
	public Class<?> getColumnClass(int colum) {
		// Returning Object for every column makes the JTable use the renderer registered for
		// Object, TuplesTableRenderer, on all of them.
		return Object.class;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
            // Assumes a non-null list; the JTable only asks for rows below getRowCount, which is
            // zero when the list is null.
            Tuple tuple = tuples.get(rowIndex);
            switch(columnIndex) {
                case 0: return tuple.getFrom();
                case 1: return tuple.getTo();
                case 2: return tuple.getDurInHours();
                case 3: return tuple.getImpact();
		case 4: return tuple.getTupleType();
		// Not taken from the tuple: every row shows the panel's current selectedSubsystem, so
		// changing it without calling updateForm changes this column at the next repaint.
		case 5: return selectedSubsystem;
                // A missing failure mode shows as an empty string rather than null.
                case 6: return (tuple.getFailureModeId() != null ? tuple.getFailureModeId() : "");
                default: 
                    throw new RuntimeException("Columna no soportada");
            }
            
	}        
        
        public List<Tuple> getTuples() {
            return tuples;
        }
    }
    
    
    //***************************************************************************
    // Inner class TuplesTableRenderer
    //***************************************************************************
    private class TuplesTableRenderer extends DefaultTableCellRenderer {
        
	@Override
	public Component getTableCellRendererComponent(JTable table,
                                                       Object val, boolean sel,
						       boolean foc, 
                                                       int r, int c) {
            // The default renderer first applies the table's font, focus border and selection
            // colours; the code below then overrides the text and background.
            JLabel label = (JLabel)super.getTableCellRendererComponent(
                    table, val, sel, foc, r, c);
           
            String strVal = "";                                      
            
            // Reads the row's start value from model column 0, converting the view row to the
            // model row so that sorting cannot mismatch them. The value must be an Integer for the
            // cast. Its sign decides whether start, end and duration are shown and how the row is
            // shaded.
            int type = (int)table.getModel().getValueAt(table.convertRowIndexToModel(r), 0);
            switch(table.convertColumnIndexToModel(c)) {
                case 0: {
                    // RmesDateManager turns the integer value into a Date; for a negative start
                    // the cell stays blank, though the conversion still runs.
                    Date from = RmesDateManager.toDate((int)val);
                    strVal = 
                        type >= 0 
                            ? DateFormatRmes.getInstance().format(from)
                            : ""; 
                    }
                    break;
                case 1: {
                    Date to = RmesDateManager.toDate((int)val);
                    strVal = 
                        type >= 0 
                            ? DateFormatRmes.getInstance().format(to)
                            : ""; 
                    }
                    break;
                // Duration is blanked for rows with a negative start, while impact in column 3 is
                // always formatted.
                case 2: strVal = type >= 0 ? df.format(val) : "";
                        break;
                case 3: strVal = df.format(val);
                        break;
                case 4: 
                    // Ahora val es el enum y lo transformo a su valor nominal
                    strVal = ((Enum)val).name();
                    break;
                case 5: strVal = val != null ? val.toString() : ""; 
                        break;
                case 6: strVal = val != null ? val.toString() : ""; 
                        break;
                default: strVal = "?";
            }
            
            // Rows with a non-negative start are grey, darker when selected; other rows use white
            // or the table's selection colour. Every branch sets a colour because the same label
            // is reused for all cells.
            Color bgColor = type >= 0 
                ? (sel ? Color.GRAY : Color.LIGHT_GRAY )
                : (sel ? table.getSelectionBackground()
                       : Color.WHITE);  
                       
	    label.setBackground(bgColor);	    
            label.setText(strVal);
	    return(label);
	}
    }  
    
    
    //***************************************************************************
    // Constructor
    //***************************************************************************
    /**
     * Creates new form MainHiddenHistoricDetentionsPanel
     */
    public MainHiddenHistoricDetentionsPanel() {
        
        // Init components
        initComponents();
        // Init values
        this.initValues();
    }    
    
    private void initValues() {
        
        // Replaces the placeholder model built by initComponents, so this must run after
        // initComponents.
        this.tableModel = new TuplesTableModel();    
        this.table.setModel(tableModel);        
        this.table.setDefaultRenderer(
                Object.class, new TuplesTableRenderer());
                
        // Tamaño libre
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        
        // SelectAll
        this.table.setRowSelectionAllowed(true);
        // With both row and column selection enabled, the JTable selects single cells and
        // rectangular blocks.
        this.table.setColumnSelectionAllowed(true);
        
        // Fijo anchos por defecto
        TableUtilities.widths(table
                , new int[] { 
                    80
                    , 160
                    , 160
                    , 90
                    , 80
                    , 50
                    , 150
                    , 80
                });

        JPopupMenu popup = new JPopupMenu();
        popup.add(new TableSelectAllAction(table));
        popup.add(new TableExportCsvAction(table));
        popup.add(new TableColumnManagerAction(table));

        // The popup opens on the platform's popup trigger anywhere over the table.
        this.table.setComponentPopupMenu(popup);
        
    }    
    
    //***********************************************************************
    // Getters y Setters
    //***********************************************************************
    public void setSelectedSubsystem(Subsystem selectedSubsystem) {
        this.selectedSubsystem = selectedSubsystem;
    }

    public void setSelectedInterval(IInterval selectedInterval) {
        this.selectedInterval = selectedInterval;
    }
    
    
    //***************************************************************************
    // Metodos
    //***************************************************************************
    public void updateForm() {
        
        // Without both a subsystem and an interval, nothing changes; old rows are not cleared.
        if (this.selectedSubsystem == null) {
            return;
        }
        if (this.selectedInterval == null) {
            return;
        }
        
        List<Tuple> tuples = selectedSubsystem.getTuples();
        // Keeps only the tuples that TupleListUtilities places inside the selected interval; that
        // filtered list is what the model holds.
        List<Tuple> tuplesInRange = TupleListUtilities.getTuplesInRange(
                tuples, selectedInterval);
        this.tableModel.setTuples(tuplesInRange);
        
        // Needed so the JTable drops its cached row count and repaints; without it, the new rows
        // would not appear.
        this.tableModel.fireTableDataChanged();
        
    }  
    
    public void clear() {
        // A null list makes getRowCount return zero, which empties the table; the subsystem and
        // interval selections stay set.
        this.tableModel.setTuples(null);
        this.tableModel.fireTableDataChanged();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scrollTableRate = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        setLayout(new java.awt.BorderLayout());

        // Placeholder model from the form editor; initValues replaces it with TuplesTableModel
        // right after this method.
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
        scrollTableRate.setViewportView(table);

        // The scroll pane fills the panel's centre, so the table takes all the space.
        add(scrollTableRate, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane scrollTableRate;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
