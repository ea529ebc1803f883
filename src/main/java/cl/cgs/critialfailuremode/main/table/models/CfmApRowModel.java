/*
 * Table model for the action-plan row grid, showing each row's failure mode, cause, action,
 * responsible, notice, work order, dates, progress, status and, unless read-only, an include
 * checkbox. In edit mode cells read and write each row's temporary fields, which setup prepares
 * through setTempData; read-only mode shows stored values and keeps only rows the action plan
 * already contains. The constructor runs init, setup, sorting and column naming in that order,
 * since setup may replace the row list and the column names depend on size. Edits check start and
 * end dates against each other and the start date against the plan's entry date.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;
import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlanRow;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class CfmApRowModel extends AbstractTableModel {

	private String[] columnNames;
	/**
	 * Eleven columns; the read-only model drops the last one, INCLUIR, leaving ten.
	 */
	private int size = 11;
	private List<CriticalFailureActionPlanRow> listRows = new ArrayList<CriticalFailureActionPlanRow>();
	/**
	 * Rows new in this session; setup always marks them as included.
	 */
	private List<CriticalFailureActionPlanRow> listRowsNew;
	private final int M_FALLA = 0, CAUSA = 1, ACCION = 2, RESPONSABLE = 3, AVISO = 4, OT = 5;
	public final int FECHA_INICIO = 6, FECHA_TERMINO = 7, AVANCE = 8, ESTADO = 9, INCLUIR = 10;
	private CriticalFailureActionPlan actionPlan = null;
	private boolean readOnly = false;
	private String ssName = "";
	
	public CfmApRowModel(List<CriticalFailureActionPlanRow> listRowsFull, List<CriticalFailureActionPlanRow> listRowsNew, CriticalFailureActionPlan ap, boolean readOnly) {
		this.readOnly = readOnly;
		if (this.readOnly) {
			size = 10;
		}
		init(listRowsFull, listRowsNew, ap);
		setup();
		// Sorts listRows in place; when not read-only this is the caller's listRowsFull, so the
		// caller sees the new order.
		Collections.sort(listRows);
		setColumnNames();
	}

	/**
	 * A null listRowsNew becomes an empty list, and a null listRowsFull keeps the empty list the
	 * field starts with.
	 */
	public final void init(List<CriticalFailureActionPlanRow> listRowsFull, List<CriticalFailureActionPlanRow> listRowsNew, CriticalFailureActionPlan ap) {
		this.actionPlan = ap;
		if (listRowsNew != null) {
			this.listRowsNew = listRowsNew;
		} else {
			this.listRowsNew = new ArrayList<CriticalFailureActionPlanRow>();			
		}
		if (listRowsFull != null) {
			this.listRows = listRowsFull;
		}
	}
	
	/**
	 * Each row counts as included when there is no action plan or the plan already contains it.
	 * Read-only mode needs a non-null action plan, since its filter queries the plan.
	 */
	private void setup() {
		for (CriticalFailureActionPlanRow row : listRows) {
			row.setTempData();
			if (actionPlan == null) {
				row.setIncludeInAp(true);	
			} else {
				if (this.actionPlan.containsRow(row)) {
					row.setIncludeInAp(true);	
				} else {
					row.setIncludeInAp(false);	
				}
			}
		}
		for (CriticalFailureActionPlanRow row : listRowsNew) {
			row.setIncludeInAp(true);
		}
		if (readOnly) {
			List<CriticalFailureActionPlanRow> listRowsFiltered = new ArrayList<CriticalFailureActionPlanRow>();
			for (CriticalFailureActionPlanRow row : listRows) {
				if (this.actionPlan.containsRow(row)) {
					listRowsFiltered.add(row);
				}
			}
			listRows = listRowsFiltered;
		}
	}

	public String getSsName() {
		return ssName;
	}
	
	public List<CriticalFailureActionPlanRow> getListRowsNew() {
		return listRowsNew;
	}

	public void setListRowsNew(List<CriticalFailureActionPlanRow> listRowsNew) {
		this.listRowsNew = listRowsNew;
	}

	public void setSsName(String ssName) {
		this.ssName = ssName;
	}

	private void setColumnNames() {
		columnNames = new String[size];
		columnNames[M_FALLA] = Utilities.getString("M_Falla");
		columnNames[CAUSA] = Keys.Causa;
		columnNames[ACCION] = Utilities.getString("Accion");
		columnNames[RESPONSABLE] = Utilities.getString("Responsable");
		columnNames[AVISO] = Utilities.getString("Aviso_SAP");
		columnNames[OT] = Utilities.getString("OT");
		columnNames[FECHA_INICIO] = Utilities.getString("Fecha_Inicio");
		columnNames[FECHA_TERMINO] = Utilities.getString("Fecha_Termino");
		columnNames[AVANCE] = Utilities.getString("Avance") + " [%]";
		columnNames[ESTADO] = Utilities.getString("Estado");
		if (!readOnly ) {
			columnNames[INCLUIR] = Utilities.getString("Incluir");			
		}
	}

	public void  setActionPlan(CriticalFailureActionPlan actionPlan) {
		this.actionPlan = actionPlan;
	}
	
	public CriticalFailureActionPlan getActionPlan() {
		return actionPlan;
	}
	
	public List<CriticalFailureActionPlanRow> getListRows() {
		return listRows;
	}
	
	/**
	 * Preferred pixel widths; the text columns fall through to 250.
	 */
	public int getColumnWidth(int col) {
		switch (col) {
			case FECHA_INICIO: return 150;
			case FECHA_TERMINO: return 150;
			case AVANCE: return 100;
			case ESTADO: return 100;
			case INCLUIR: return 50;
			default: return 250;
		}
	}
	
	public CriticalFailureActionPlanRow getSelectedRow(int row) {
		return listRows.get(row);
	}
	
	@Override
	public Object getValueAt(int row, int col) {
		// Read-only mode shows the stored values and edit mode the temporary ones, so unsaved
		// edits appear only in the editable grid.
		CriticalFailureActionPlanRow apRow = listRows.get(row);		
		switch (col) {
			case M_FALLA:
				return apRow.getFailureMode().getName();
			case CAUSA:
				return apRow.getCausa();
			case ACCION:
				return apRow.getAccion();
			case RESPONSABLE:
				String responsable = "";
				if (readOnly) {
					responsable = apRow.getResponsable();					
				} else {
					responsable = apRow.getResponsableTemp();
				}
				return responsable;
			case AVISO:
				String aviso = "";
				if (readOnly) {
					aviso = apRow.getAvisoSAP();					
				} else {
					aviso = apRow.getAvisoSAPTemp();
				}
				return aviso;
			case OT:
				String ot = "";
				if (readOnly) {
					ot = apRow.getOT();					
				} else {
					ot = apRow.getOTTemp();
				}
				return ot;
			case FECHA_INICIO:
				Date fechaInicio = null;
				if (readOnly) {
					fechaInicio = apRow.getFechaInicio();					
				} else {
					fechaInicio = apRow.getFechaInicioTemp();
				}
				return fechaInicio;
			case FECHA_TERMINO:
				Date fechaTermino = null;
				if (readOnly) {
					fechaTermino = apRow.getFechaTermino();					
				} else {
					fechaTermino = apRow.getFechaTerminoTemp();
				}
				return fechaTermino;
			// Progress is kept as a fraction and shown as a percentage, so a stored 0.25 is passed
			// to RmesNumberFormat as 25.
			case AVANCE:
				if (readOnly) {
					return RmesNumberFormat.format(1, apRow.getAvance() * 100);
				}
				return RmesNumberFormat.format(1, apRow.getAvanceTemp() * 100);
			case ESTADO:
				if (readOnly) {
					return apRow.getStatus(new Date());
				}
				return apRow.getStatusTemp(new Date());
			// A Boolean, which together with the Boolean column class lets the table show a
			// checkbox.
			case INCLUIR:
				return apRow.isIncludeInAp();
			default: return "";
		}
	}
	
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		CriticalFailureActionPlanRow row = listRows.get(rowIndex);
		switch (columnIndex) {
			case RESPONSABLE:
				String responsable = (String) value;
				row.setResponsableTemp(responsable);
				break;
			case AVISO:
				String aviso = (String) value;
				row.setAvisoSAPTemp(aviso);
				break;
			case OT:
				String ot = (String) value;
				row.setOTTemp(ot);
				break;
			// The start date is only checked when a plan is set: it is cut to midnight, rejected
			// with a warning if later than the row's temporary end date, and, if earlier than the
			// plan's entry date, kept only when the user agrees to move that entry date back to
			// it.
			case FECHA_INICIO:
				Date date = (Date) value;
				if (actionPlan != null) {
					Date fechaIngresoPlan = actionPlan.getDateEntry();
					date = DateUtilities.setHourMinutesSecondsMilisToZero(date);
					Date fechaTermino = row.getFechaTerminoTemp();
					if (date.after(fechaTermino)) {
						String msg = "La fecha de inicio de la acción no puede ser posterior a la fecha de término de la acción: "
								+ DateFormatRmes.getInstance().formatOnlyDateFormatA(fechaTermino);
						Utilities.showWarn(null, msg);
						return;
					} else if (date.before(fechaIngresoPlan)) {
						String msg = "La fecha de inicio de la acción no puede ser anterior a la fecha de ingreso del plan. ¿Desea ajustar la fecha de ingreso del plan?";
						int option = Utilities.showYesNoQuestion(null, msg);
						if (option != JOptionPane.YES_OPTION) {
							return;
						}
						actionPlan.setDateEntry(date);
					}
				}
				row.setFechaInicioTemp(date);
				break;
			case FECHA_TERMINO:
				Date dateEnd = (Date) value;
				// The end moves to 23:59:59 of its day, so an end on the same day as a midnight
				// start passes the check against the start date.
				dateEnd = DateUtilities.setHourMinutesSeconds(dateEnd, 23, 59, 59);
				Date dateStart = row.getFechaInicioTemp();
				if (dateEnd.before(dateStart)) {
					String msg = "La fecha de término de la acción no puede ser anterior a la fecha de inicio de la acción: "
							+ DateFormatRmes.getInstance().formatOnlyDateFormatA(dateStart);
					Utilities.showWarn(null, msg);
					return;
				} 
				row.setFechaTerminoTemp(dateEnd);
				break;
			case AVANCE:
				// The editor supplies a percentage as text; for example 40 becomes 0.4.
				String text = (String) value;
				try {
					double avance = Double.valueOf(text);
					double avanceDouble = avance/100;
					// A completed row can only be reset to 0, whatever number was typed, and only
					// after the user confirms.
					if (row.getAvanceTemp() == 1) { // actual value is 1: ask before change
						int option = Utilities.showYesNoQuestion(null, Utilities.getString("El_avance_100%_solo_puede_ser_cambiado_a_0%_Esto_abrira_cualquier_plan_de_accion_que_dependa_de_la_apertura_de_esta_accion_¿Desea_continuar?"));
						if (option == JOptionPane.YES_OPTION) {
							row.setAvanceTemp(0.0);
						}
					} else { // only set if new value is between 0 and 1
						// Typed values below 0 or above 100 leave progress unchanged.
						if ((avanceDouble <= 1) && (avanceDouble >= 0)) {
							row.setAvanceTemp(avanceDouble);
							 // Reaching 100 percent sets the temporary end date to the current
							 // moment, including its time of day.
							 if (avanceDouble == 1) {
								row.setFechaTerminoTemp(new Date());
							}
						} // else do nothing
					}
				} catch (NumberFormatException e) {
					// invalid number: value is ignored
				}
				break;
			case INCLUIR:
				if (value instanceof Boolean) {
					// Ticking a completed row leaves it as it is and appends a copy that starts
					// now, ends one day later and is included; the structure change event lets the
					// table pick up the extra row.
					if (row.getAvanceTemp() == 1) { // completed action: a new copy is included instead
						CriticalFailureActionPlanRow rowCloned = row.getClone();
						rowCloned.setFechaInicio(new Date());
						rowCloned.setFechaTermino(getDatePlusOne((new Date())));
						rowCloned.setTempData();
						rowCloned.setIncludeInAp(true);
						listRows.add(rowCloned);
						fireTableStructureChanged();
					} else {
						row.setIncludeInAp((Boolean) value);	
					}
				}
				break;
			// isCellEditable keeps the first three columns from reaching this method.
			default: throw new RuntimeException("Columna desconocida: " + columnIndex);				
		}
	}
	

	/**
	 * Rules in order: nothing is editable when read-only or in the first three columns; the
	 * include box of a completed row locks once it is included; a completed row otherwise allows
	 * only its progress, and only when included, so it can be reset to 0; the start date of an
	 * included row with progress needs the owner check below; any other column follows the include
	 * flag.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		CriticalFailureActionPlanRow row = listRows.get(rowIndex);
		if ((readOnly) || (columnIndex < RESPONSABLE)) {
			return false;
		} else if (columnIndex == INCLUIR) {
			if (row.getAvanceTemp() == 1) {
				if (row.isIncludeInAp()) {
					return false;
				} else {
					return true;
				}
			} else {
				return true;
			}
		}

		if (row.getAvanceTemp() == 1) {
			return columnIndex == AVANCE  && row.isIncludeInAp();
		} else if ( (columnIndex == FECHA_INICIO) && row.isIncludeInAp() && row.getAvanceTemp() > 0) {
			// Once progress has started, the start date is editable only in the plan that owns the
			// row, matched by name. A row without an owner yet is new in this plan, which takes it
			// on save.
			if ((row.getActionPlanOwner() == null)
					|| ((this.actionPlan != null) && row.getActionPlanOwner().getName().equals(this.actionPlan.getName()))) {
				return true;
			}
			return false;
		}
		return (row.isIncludeInAp());
	}

	/**
	 * Adds one calendar day; Calendar rolls month and year over, so 31 January gives 1 February.
	 */
	private Date getDatePlusOne(Date dt) {
		Calendar c = Calendar.getInstance();
		c.setTime(dt);
		c.add(Calendar.DATE, 1);
		return c.getTime();
	}
	

	@Override
	public int getColumnCount() { return size; }

	@Override
	public int getRowCount() { return listRows.size(); }

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public Class getColumnClass(int col) {
		// Date columns report Date.class so the table renders and edits them as dates; INCLUIR is
		// Boolean and the rest are text.
		if ((col == FECHA_INICIO) || (col == FECHA_TERMINO)) {
			return Date.class;
		} else if (col == INCLUIR) {
			return Boolean.class;
		} else {
			return String.class;			
		}
	}
	
}
