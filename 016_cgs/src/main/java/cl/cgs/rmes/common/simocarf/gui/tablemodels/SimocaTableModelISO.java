/*
 * Presents a list of ISO objects as an editable table, each wrapped in a SimocaIsoTableModelRow
 * that carries a check flag. The constructor copies the caller's list into listISOs and builds
 * listRows from it. updateList replaces both and notifies listeners, which discards earlier check
 * states. The type passed in fixes the column set, and failure modes get a fourth type column.
 * Edits in setValueAt write straight into the wrapped ISO objects, while the ticket column toggles
 * check flags under the multiple-ticket rule.
 */
package cl.cgs.rmes.common.simocarf.gui.tablemodels;

import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.SimocaObjectTypesEnum;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.exported.table.ARmesTableModel;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimocaTableModelISO extends ARmesTableModel {
    private static final PluginLogger log = PluginServices.getLogger( SimocaTableModelISO.class );
    private
    String[] columnNames;
    /**
     * Set by setColumnNames to 3, or to 4 for failure modes, and returned as the column count.
     */
    private int sizeColumns = 3;

    /**
     * Rows shown by the table: one per ISO, plus any added through addRow.
     */
    private final List<SimocaIsoTableModelRow> listRows = new ArrayList<SimocaIsoTableModelRow>();
    private final List<ISO> listISOs;

    /**
     * Column indexes; COL_TYPE is only a real column when the type is FailureMode.
     */
    public static final int COL_TICKET = 0;
    public static final int COL_CODIGO = 1;
    public static final int COL_NOMBRE = 2;
    public static final int COL_TYPE = 3;

	private final StringCellManager stringCellManager;
	private final SimocaObjectTypesEnum type;

	/**
	 * When false, column 0 shows an empty string and ignores edits.
	 */
	private boolean useColTicket = true;
	/**
	 * When false, checking one row unchecks every other row.
	 */
	private boolean allowMultipleTickets = true;
	private boolean isEditable = true;
	/**
	 * Charset used to re-encode names before they are displayed.
	 */
	private String charset = "UTF-8";
	private final SimocaManagerNew simocaManager;
	private boolean useDescriptor = false;

	public SimocaTableModelISO( List<ISO> list, SimocaObjectTypesEnum type, SimocaManagerNew simocaManager ) {
		this( list, type, true, simocaManager );
	}
	public SimocaTableModelISO( List<ISO> list, SimocaObjectTypesEnum type, boolean useTicketCol
            , SimocaManagerNew simocaManager
	) {
		// The list is copied, so later changes to the caller's list do not alter the table; the
		// ISO objects themselves are shared, and edits reach anyone else holding them.
		this.listISOs = new ArrayList<ISO>();
		this.listISOs.addAll( list );
		this.type = type;
		this.useColTicket = useTicketCol;
		this.initContainerList();
		// Relies on type being assigned above, since type picks the column count.
		this.setColumnNames();
        this.stringCellManager = new StringCellManager();
        this.simocaManager = simocaManager;
	}

	/**
	 * setea si la tabla es editable
	 * @param isEditable
	 */
	public void setIsEditable(boolean isEditable){
		this.isEditable = isEditable;
	}

	public boolean isAllowMultipleTickets() {
		return this.allowMultipleTickets;
	}

	public void setAllowMultipleTickets( boolean allowMultipleTickets ) {
		this.allowMultipleTickets = allowMultipleTickets;
	}

	public void setCharset( String charset ) {
		this.charset = charset;
	}

	public void setUseDescriptor( boolean useDescriptor ) {
		this.useDescriptor = useDescriptor;
	}

	public void updateList( List<ISO> list ) {
		this.listISOs.clear();
		this.listISOs.addAll( list );
		this.initContainerList();
		this.fireTableDataChanged();
	}
	private void initContainerList() {
		// Rows are rebuilt fresh, so every check flag starts at false.
		this.listRows.clear();
		for ( ISO iso : this.listISOs ) {
			SimocaIsoTableModelRow container = new SimocaIsoTableModelRow( iso );
			this.listRows.add( container );
		}
	}
	private void updateCharsetIso( ISO iso ) {
		try {
			String nameNew = new String( iso.getName().getBytes( this.charset ) );
			String codeNew = new String( iso.getCode().getBytes( this.charset ) );
			iso.setName( nameNew );
			iso.setCode( codeNew );
		} catch ( UnsupportedEncodingException e ) {

		}
	}
	public void updateCheckedList( CriticalFailureManager manager ) {
		// Maps subsystem nicknames to the failure modes selected for them; only the list for the
		// selected subsystem is used.
		Map<String, List<FailureModeRf>> map = manager.getMapSsToSelectedCfmsFromCatalog();
		List<FailureModeRf> list = map.get( manager.getSelectedSubsystem().getNickname() );
		if( list != null ) {
			// A row is checked when any failure mode code equals its ISO code after trimming. Rows
			// with no match keep their current flag, and no table event is fired.
			for ( SimocaIsoTableModelRow row : this.listRows ) {
				for ( FailureModeRf fm : list ) {
					if ( fm.getCode().trim().equals( row.getISO().getCode().trim() ) ) {
						row.setCheck( true );
					}
				}
			}
		}
	}
	public List<SimocaIsoTableModelRow> getCheckedRows() {
		List<SimocaIsoTableModelRow> list = new ArrayList<SimocaIsoTableModelRow>();
		for ( SimocaIsoTableModelRow row : this.listRows ) {
			if ( row.isChecked() ) {
				list.add( row );
			}
		}
		return list;
	}
	/**
	 * Returns the live internal list, not a copy; getRows does the same.
	 */
	public List<SimocaIsoTableModelRow> getListRows() {
		return this.listRows;
	}
	public void checkAllRows( boolean check ) {
		for ( SimocaIsoTableModelRow row : this.listRows ) {
			row.setCheck( check );
		}
		this.fireTableDataChanged();
	}
	public void checkRows( List<ISO> list ) {
		for ( SimocaIsoTableModelRow row : this.listRows ) {
			// Membership is decided by the list's contains, which relies on the ISO objects'
			// equals.
			row.setCheck( list.contains( row.getISO() ) );
		}
		this.fireTableDataChanged();
	}
	public List<SimocaIsoTableModelRow> getRows() {
	    return this.listRows;
    }
    private void setColumnNames(){
    	if(this.type == SimocaObjectTypesEnum.FailureMode){
    		sizeColumns = 4;
    	} else {
    		sizeColumns = 3;
    	}
		this.columnNames = new String[sizeColumns];
		// The switch fills each slot through its column constant; the ticket column header is
		// empty.
		for(int col = 0; col < sizeColumns; col++){
			switch( col ){
				case 0: columnNames[COL_TICKET] = "";
					break;
				case 1: columnNames[COL_CODIGO] = Keys.Codigo;
					break;
				case 2: columnNames[COL_NOMBRE] = Keys.Nombre;
					break;
				case 3: columnNames[COL_TYPE] = Keys.Tipo;
					break;
			}
		}
    }
    public void addRow( FailureModeRf fm, boolean checked ) {
    	// The row goes only into listRows, not listISOs, so it is lost when updateList rebuilds
    	// the rows.
    	SimocaIsoTableModelRow row = new SimocaIsoTableModelRow( fm );
    	row.setCheck( checked );
    	this.listRows.add( row );
    	this.fireTableDataChanged();
    }

    public int getColumnWidth( int col ) {
    	return 200;
    }
    @Override public Object getValueAt( final int row, final int col ) {
        SimocaIsoTableModelRow container = this.listRows.get( row );
        ISO iso = container.getISO();
        switch( col ){
	        // Returns the check flag as a Boolean when the ticket column is in use, and an empty
	        // string otherwise.
	        case COL_TICKET: if(this.useColTicket){
	        						return container.isChecked();
	        					} else {
	        						return "";
	        					}
            case COL_CODIGO: return iso.getCode();
            case COL_NOMBRE:
                try {
                    // Encodes the name with the set charset and decodes it with the platform
                    // default charset; an unsupported charset falls back to the raw name.
                    return new String( iso.getName().getBytes( this.charset ) );
                } catch ( UnsupportedEncodingException ex ) {
                    return iso.getName();
                }
            case COL_TYPE: try {
                        // Only failure modes have a tuple type; any other ISO lands in the catch,
                        // is logged, and shows " - ".
                        FailureModeRf fm = (FailureModeRf) iso;
                        TupleType tt = fm.getTupleType();
                        if ( tt == null ) {
                            return " - ";
                        }
                        // With useDescriptor the text is the display name followed by the raw name
                        // in brackets, as in "display (name)"; otherwise it is the name alone.
                        String typeStr = this.useDescriptor ?
                                            TupleTypeUtilities.getDisplayName( tt, true ) + " (" + tt.getName() + ")" :
                                            tt.getName();
                        return typeStr;
                    } catch ( ClassCastException ex ) {
                        log.error( "Error casteando un ISO!! esto no debería ocurrir. Clase " + this.getClass(), ex );
                        return " - ";
                    }
            default:
        		return " - ";
        }
    }

    @Override
    public void setValueAt( final Object value, final int rowIndex, final int columnIndex ) {
        SimocaIsoTableModelRow row = this.listRows.get( rowIndex );
        switch ( columnIndex ) {
            case COL_CODIGO:
                // A code already present for this type is rejected silently, and the old code
                // stays.
                String code = (String) value;
                // no se permite repetir el código
                if ( !this.simocaManager.containsIsoType( this.type, code ) ) {
                    row.getISO().setCode( code );
                }
                break;
            case COL_NOMBRE:
                String name = (String) value;
                row.getISO().setName( name );
                break;
            case COL_TICKET:
            	if(this.useColTicket && value instanceof Boolean){
            		// Unchecking always affects only this row; checking depends on
            		// allowMultipleTickets.
            		final boolean check = (Boolean)value;
	    	        // define cuántas filas pueden activar el checkBox
	    	        if ( !check ) {
	    	            row.setCheck( check );
	    	        } else {
	    	            // Single-selection mode: if row A is checked and the user checks B, the
	    	            // loop sets B to true and A to false.
	    	            if ( !this.allowMultipleTickets ) {
	    	                for ( SimocaIsoTableModelRow rowTemp : this.listRows ) {
	    	                    if ( rowTemp == row ) {
	    	                        rowTemp.setCheck( true );
	    	                    } else {
	    	                        rowTemp.setCheck( false );
	    	                    }
	    	                }
	    	            } else {
	    	                row.setCheck( check );
	    	            }
	    	        }
            	}
            	break;
            	case COL_TYPE:
                    TupleType tupleType = (TupleType) value;
                    // Only failure modes carry a tuple type, so any other ISO here throws.
                    if ( row.getISO() instanceof FailureModeRf ) {
                        FailureModeRf failureMode = (FailureModeRf) row.getISO();
                        failureMode.setTupleType( tupleType );
                    } else {
                        throw new RuntimeException( "ISO de tipo invalido! deberia ser un failure mode!!" );
                    }
            	break;
        }
        // Fires after every edit, including a rejected code change.
        this.fireTableDataChanged();
    }

    @Override public int getColumnCount() {
        return this.sizeColumns;
    }

    @Override public int getRowCount() {
        return this.listRows.size();
    }

    public String getColumnName( int column ) {
        return this.columnNames[column];
    }

    @Override
    public ICellManager getCellManagerAt( final int rowIndex, final int columnIndex ) {
        // Every cell shares one string cell manager.
        return this.stringCellManager;
    }

    @Override public Class getColumnClass( final int col ) {
    	// Column 0 is typed as Boolean only when it holds the check flag.
    	if( col == 0 && useColTicket ) {
            return Boolean.class;
    	} else {
    		return String.class;
    	}
    }

    @Override public boolean isCellEditable( final int rowIndex, final int columnIndex ) {
    	// A read-only table with a ticket column still lets column 0 be toggled; otherwise every
    	// cell follows isEditable.
    	if(!this.isEditable && useColTicket){
    		return columnIndex == 0;
    	}
        return this.isEditable;
    }
	public String getCharset() {
		return this.charset;
	}
}
