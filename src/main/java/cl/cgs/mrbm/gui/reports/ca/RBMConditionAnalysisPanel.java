/*
 * Shows a condition-analysis table of equipment measures and fills it for an interval the user
 * picks. Pressing "Calcular" opens an interval dialog. calculate() then reads the context's
 * measure map and detention repository, matches detentions to each measure by measure code and
 * date, and builds one row per measure with a condition and a tendency. The rows from every
 * subsystem are flattened into the table model. A text field filters the sorted view with a
 * case-insensitive regex, a listener tracks the table selection, and the "V" button opens a
 * vulnerability panel for the rows whose own selected flag is set.
 */
package cl.cgs.mrbm.gui.reports.ca;

import cl.cgs.mrbm.gui.modal.ModalAlertNoFunction;
import cl.cgs.mrbm.gui.modal.RbmIntervalChooserDialog;
import cl.cgs.mrbm.gui.reports.ca.calculator.RBMTendencyCalculator;
import cl.cgs.mrbm.gui.reports.ca.table.renderer.RbmRendererStatusColumn;
import cl.cgs.mrbm.gui.reports.ca.table.renderer.TendencyColumnCellRenderer;
import cl.cgs.mrbm.gui.reports.vulnerability.RBMVulnerabilityPanel;
import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.mrbm.module.RbmCondAnalysisConditionsEnum;
import cl.cgs.mrbm.module.RbmRowCondAnalysis;
import cl.cgs.mrbm.utilities.ButtonStyle;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.comparator.StringComparator;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.swing.JPanel;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class RBMConditionAnalysisPanel extends JPanel
{

	/**
	 * Shared report state: supplies the chain for the interval dialog and the measure map and
	 * detention repository read by calculate, and receives the vulnerability panel.
	 */
	private RBMReportContext context;
	private RBMCAReportTableModel model;
 	private SelectionListener selectionListener;
	/**
	 * Recreated on every Calcular press; calculate reads the chosen interval from it, so this
	 * field must be set before calculate runs.
	 */
	private RbmIntervalChooserDialog intervalChooserDialog;
	/**
	 * Rows per subsystem from the latest calculation; calculate replaces this with a new map
	 * instead of clearing it, so a map passed to setMapMeca is dropped on the next Calcular.
	 */
	private Map<Subsystem, List<RbmRowCondAnalysis>> mapSsToListReports = new HashMap<Subsystem, List<RbmRowCondAnalysis>>();
	private TableRowSorter<TableModel> rowSorter;
	private List<RbmRowCondAnalysis> listReports;

	/**
	 * initComponents must run first, because initValues installs the model, renderers and filter
	 * on the table and text field it creates, and the button styling needs addMeasure to exist.
	 */
	public RBMConditionAnalysisPanel(RBMReportContext context)
	{
		this.context = context;
		selectionListener = new SelectionListener();
		initComponents();
		initValues();
		ButtonStyle.paintSuccessButton(addMeasure);
	}

	/**
	 * Sets up the table model, renderers, sorting and the text filter.
	 */
	private void initValues()
	{
		// Replaces the four-column placeholder model set in initComponents; the column indexes
		// used below refer to the columns created from this model.
		model = new RBMCAReportTableModel();
		this.table.setModel(model);
		this.table.getSelectionModel().addListSelectionListener(selectionListener);
		// Column 12 holds the condition enum and column 15 the tendency Double, the same types
		// getMeasureSelected casts them to.
		this.table.getColumnModel().getColumn(12).setCellRenderer(new RbmRendererStatusColumn());
		this.table.getColumnModel().getColumn(15).setCellRenderer(new TendencyColumnCellRenderer());

		// Seventeen preferred widths, one for each column index from 0 to 16.
		TableUtilities.configure(table, new int[] { 120, 120, 100, 100, 100, 100, 50, 40, 80, 80, 80, 90, 100, 100, 100,
				50, 50 });
		setSorterTable();
		// The table keeps this sorter, and the document listener below filters through it, so
		// header sorting and text filtering both act on the same view.
		rowSorter = new TableRowSorter<TableModel>(table.getModel());
		table.setRowSorter(rowSorter);

		filter.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				// The typed text is used as a regular expression behind "(?i)", so case is ignored
				// and a match in any column keeps the row; for example "ecf" keeps rows whose
				// nickname contains "ECF". Regex characters such as '.' keep their meaning, and
				// text that is empty or only spaces removes the filter so every row shows.
				String text = filter.getText();
				if (text.trim().length() == 0)
				{
					rowSorter.setRowFilter(null);
				}
				else
				{
					rowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
				}
			}

			public void removeUpdate(DocumentEvent e)
			{
				// Deleting characters applies the same rule, so erasing all the text restores
				// every row.
				String text = filter.getText();
				if (text.trim().length() == 0)
				{
					rowSorter.setRowFilter(null);
				}
				else
				{
					rowSorter.setRowFilter(RowFilter.regexFilter("(?i)" + text));
				}
			}

			public void changedUpdate(DocumentEvent e)
			{
				throw new UnsupportedOperationException("Not supported yet.");
			}
		});
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents()
	{

		panelTableHeader = new javax.swing.JPanel();
		filter = new javax.swing.JTextField();
		jLabel2 = new javax.swing.JLabel();
		jLabel3 = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
		panelButton = new javax.swing.JPanel();
		jPanel1 = new javax.swing.JPanel();
		addMeasure = new javax.swing.JButton();
		buttonExport = new javax.swing.JButton();
		jButton1 = new javax.swing.JButton();

		// Stacks three parts vertically: the header with the title and filter, the scrolling
		// table, and the button bar.
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));

		panelTableHeader.setMaximumSize(new java.awt.Dimension(32767, 50));
		panelTableHeader.setMinimumSize(new java.awt.Dimension(0, 50));
		panelTableHeader.setPreferredSize(new java.awt.Dimension(400, 50));

		filter.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				filterActionPerformed(evt);
			}
		});

		jLabel2.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
		jLabel2.setForeground(new java.awt.Color(39, 125, 179));
		jLabel2.setText("Análisis de Condiciones");

		jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/cgs/mrbm/gui/icons/search.png")));

		javax.swing.GroupLayout panelTableHeaderLayout = new javax.swing.GroupLayout(panelTableHeader);
		panelTableHeader.setLayout(panelTableHeaderLayout);
		panelTableHeaderLayout
				.setHorizontalGroup(panelTableHeaderLayout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								panelTableHeaderLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 201,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 472,
												Short.MAX_VALUE)
										.addComponent(jLabel3)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(filter, javax.swing.GroupLayout.PREFERRED_SIZE, 178,
												javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()));
		panelTableHeaderLayout.setVerticalGroup(panelTableHeaderLayout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				panelTableHeaderLayout
						.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								panelTableHeaderLayout
										.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
										.addComponent(jLabel2).addComponent(jLabel3)
										.addComponent(filter, javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addContainerGap(19, Short.MAX_VALUE)));

		add(panelTableHeader);

		jScrollPane1.setBorder(null);

		table.setModel(new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null },
				{ null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] {
				"Title 1", "Title 2", "Title 3", "Title 4" }));
		table.setFocusable(false);
		table.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseReleased(java.awt.event.MouseEvent evt)
			{
				tableMouseReleased(evt);
			}
		});
		jScrollPane1.setViewportView(table);

		add(jScrollPane1);

		panelButton.setMaximumSize(new java.awt.Dimension(99999, 45));
		panelButton.setMinimumSize(new java.awt.Dimension(151, 45));
		panelButton.setPreferredSize(new java.awt.Dimension(400, 45));
		panelButton.setRequestFocusEnabled(false);
		panelButton.setLayout(new javax.swing.BoxLayout(panelButton, javax.swing.BoxLayout.X_AXIS));

		addMeasure.setText("Calcular");
		addMeasure.setFocusPainted(false);
		addMeasure.setMaximumSize(new java.awt.Dimension(70, 30));
		addMeasure.setMinimumSize(new java.awt.Dimension(70, 30));
		addMeasure.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				addMeasureActionPerformed(evt);
			}
		});

		buttonExport.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/cl/cgs/mrbm/gui/icons/export-icon.png"))); 
		buttonExport.setToolTipText("Exportar Reporte");
		buttonExport.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				buttonExportActionPerformed(evt);
			}
		});

        jButton1.setText("V");
        jButton1.setToolTipText(Keys.get("Vulnerabilidad"));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								jPanel1Layout
										.createSequentialGroup()
										.addGap(93, 93, 93)
										.addComponent(buttonExport)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 49, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 607,
												Short.MAX_VALUE)
										.addComponent(addMeasure, javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()));
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel1Layout
														.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel1Layout
																		.createSequentialGroup()
																		.addComponent(buttonExport)
																		.addGap(0, 3, Short.MAX_VALUE))
														.addGroup(
																jPanel1Layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(addMeasure,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				0, Short.MAX_VALUE)
                                                                        .addComponent(jButton1)))
										.addContainerGap()));

		panelButton.add(jPanel1);

		add(panelButton);
	}// </editor-fold>//GEN-END:initComponents

	private void addMeasureActionPerformed(java.awt.event.ActionEvent evt)
	{// GEN-FIRST:event_addMeasureActionPerformed

		// The dialog is built from the context's chain; calculate reads the interval through
		// getIntervals, so it runs only after showMe returns.
		intervalChooserDialog = new RbmIntervalChooserDialog(null, true, context.getChain());
		intervalChooserDialog.showMe();
		calculate();

		// Flattens every subsystem's rows into one list; HashMap iteration gives the subsystems no
		// fixed order, while within a subsystem the rows follow its measure list.
		List<RbmRowCondAnalysis> data = new ArrayList<RbmRowCondAnalysis>();
		for (Map.Entry<Subsystem, List<RbmRowCondAnalysis>> entry : mapSsToListReports.entrySet())
			data.addAll(entry.getValue());
		// The data-changed event makes the table redraw from the new rows; the filter set on the
		// row sorter is left in place.
		model.setRows(data);
		model.fireTableDataChanged();
		
	}// GEN-LAST:event_addMeasureActionPerformed
	private void filterActionPerformed(java.awt.event.ActionEvent evt)
	{// GEN-FIRST:event_filterActionPerformed

	}// GEN-LAST:event_filterActionPerformed

	private void buttonExportActionPerformed(java.awt.event.ActionEvent evt)
	{// GEN-FIRST:event_buttonExportActionPerformed
		new ModalAlertNoFunction(null, true);

	}// GEN-LAST:event_buttonExportActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)
    {// GEN-FIRST:event_jButton1ActionPerformed
        vulnerabilityReportAction();
    }// GEN-LAST:event_jButton1ActionPerformed

	private void tableMouseReleased(java.awt.event.MouseEvent evt)
	{// GEN-FIRST:event_tableMouseReleased

	}// GEN-LAST:event_tableMouseReleased

	/**
	 * Returns a random int in the inclusive range [min, max]: with min 1 and max 6, nextInt(6)
	 * gives 0 to 5, and adding 1 gives 1 to 6. If max is below min, the bound passed to nextInt is
	 * not positive and nextInt throws IllegalArgumentException.
	 */
	public static int randInt(int min, int max)
	{
		Random rand = new Random();
		return rand.nextInt((max - min) + 1) + min;
	}

	public RBMCAReportTableModel getTableModel()
	{
		return model;
	}

	/**
	 * Returns the map field itself; the next calculate swaps in a new map, so a reference taken
	 * here keeps the older rows.
	 */
	public Map<Subsystem, List<RbmRowCondAnalysis>> getMapMeca()
	{
		return mapSsToListReports;
	}

	public void setMapMeca(Map<Subsystem, List<RbmRowCondAnalysis>> mapMeca)
	{
		this.mapSsToListReports = mapMeca;
	}

	/**
	 * Builds its own sorter with the string comparator on column 0, then sets the selection and
	 * text colours and a row height of 25 pixels.
	 */
	private void setSorterTable()
	{
		// Ordenamiento de la primera columna
		TableRowSorter rowSorter = new TableRowSorter(model);
		rowSorter.setComparator(0, StringComparator.getInstance());
		table.setRowSorter(rowSorter);

		this.table.setSelectionBackground(new Color(0, 175, 242));
		this.table.setForeground(new Color(65, 65, 65));
		// Tamaño altura filas
		table.setRowHeight(25);
	}

	private void calculate()
	{
		// Measures to analyse per subsystem, and the recorded detention values used to evaluate
		// them.
		Map<Subsystem, List<MeasureEquipment>> mapSsToListMeasuresEq = context.getMsMap();

		HashMap<Subsystem, List<MeasureDetention>> msRepository = context.getMsRepository();

		// Only detentions whose date falls inside this full user interval are counted.
		IInterval interval = intervalChooserDialog.getIntervals().getFullUserInterval();

		// A fresh map on each run, so subsystems that are no longer in the measure map do not keep
		// rows from an earlier calculation.
		mapSsToListReports = new HashMap<Subsystem, List<RbmRowCondAnalysis>>();

		for (Map.Entry<Subsystem, List<MeasureEquipment>> entry : mapSsToListMeasuresEq.entrySet())
		{
			Subsystem ss = entry.getKey();
			// DEBUG
			if (ss.getNickname().equals("ECF.502-OK-02.DET"))
			{
				int x = 0;
			}
			// FIN DEBUG
			List<MeasureEquipment> listMeasures = entry.getValue();
			// The subsystem object itself is the repository key, cast through Object to Equipment;
			// the cast throws ClassCastException when the subsystem is not an Equipment.
			List<MeasureDetention> listDetentions = msRepository.get((Equipment) (Object) ss);

			List<RbmRowCondAnalysis> listRows = new ArrayList<RbmRowCondAnalysis>();

			for (MeasureEquipment measureEquipment : listMeasures)
			{

				// Holds the detentions that match both this measure's code and the interval; they
				// supply the row's value and its tendency.
				List<MeasureDetention> listDetentionsToCalculate = new ArrayList<MeasureDetention>();

				for (MeasureDetention measureDetention : listDetentions)
				{
					if (measureEquipment.getMeausureCode().equals(measureDetention.getMeasureCode())
							&& interval.contains(measureDetention.getDateDate()))
					{
						listDetentionsToCalculate.add(measureDetention);
					}
				}

                // Si no tenemos detencion para ese equipo y medida, se debe obviar la medida
				if(listDetentionsToCalculate.size()>0)
				{

					// Value, duration and date come from the first match, in the order the
					// repository list holds.
					MeasureDetention lastDetention = listDetentionsToCalculate.get(0);

					RbmRowCondAnalysis report = new RbmRowCondAnalysis();
					report.setSs(ss);
					report.setNickname(measureEquipment.getNickname());
					report.setName(measureEquipment.getName());
					report.setInspectionCode(measureEquipment.getInspectionCode());
					report.setInspectionName(measureEquipment.getInspectionName());
					report.setMeausureCode(measureEquipment.getMeausureCode());
					report.setMeasureName(measureEquipment.getMeasureName());
					report.setMeasureType(measureEquipment.getMeasureType());
					report.setMeasureUnit(measureEquipment.getMeasureUnit());
					report.setIdealValue(measureEquipment.getIdealValue());
					report.setAlertValue(measureEquipment.getAlertValue());
					report.setFailureValue(measureEquipment.getFailureValue());
					report.setValue(lastDetention.getValue());
					report.setDuration(lastDetention.getDuration());
					report.setDate(lastDetention.getDate());

					RbmCondAnalysisConditionsEnum condition;
					// Alert and failure limits are stored as strings and parsed as ints, which
					// throws NumberFormatException for non-integer text. With alert 50 and failure
					// 80, a value of 40 gives NORMAL and 90 gives FALLA_FUNCIONAL. A value of 50,
					// 65 or 80 gives ALTERADO, because both limits fall into that band.
					if (lastDetention.getValue() < Integer.parseInt(measureEquipment.getAlertValue()))
					{
						condition = RbmCondAnalysisConditionsEnum.NORMAL;
					}
					else if (lastDetention.getValue() > Integer.parseInt(measureEquipment.getFailureValue()))
					{
						condition = RbmCondAnalysisConditionsEnum.FALLA_FUNCIONAL;
					}
					else
					{
						condition = RbmCondAnalysisConditionsEnum.ALTERADO;
					}

					report.setCondition(condition);

					report.setTrafficLight("");

					// Calculamos Tendencia
					RBMTendencyCalculator tendencyCalculator = new RBMTendencyCalculator(listDetentionsToCalculate);
					// The tendency uses every matched detention, not only the one whose value is
					// shown.
					report.setTendency(tendencyCalculator.getTendency());

					listRows.add(report);

				}

			}

			// Each subsystem is stored even when none of its measures produced a row, in which
			// case its list is empty.
			mapSsToListReports.put(ss, listRows);

		}

	}

	/**
	 * Splits the text on '/' and reads day, month and year from parts 0, 1 and 2, taking 1 from
	 * the month because Calendar months start at zero. clear() zeroes the time fields, so the
	 * result is local midnight. Fewer than three parts throws ArrayIndexOutOfBoundsException and
	 * non-numeric parts throw NumberFormatException. The default lenient Calendar rolls an
	 * overlarge day into the next month.
	 */
	public static Date getFormattedDate(String date)
	{
		String fromParts[] = date.split("/");
		Calendar calF = Calendar.getInstance();
		calF.clear();
		calF.set(Integer.parseInt(fromParts[2]), Integer.parseInt(fromParts[1]) - 1, Integer.parseInt(fromParts[0]));
		return calF.getTime();
	}

    private void vulnerabilityReportAction()
    {
        // Uses each row's own selected flag, not the JTable selection kept by SelectionListener,
        // and checks every model row whether or not the filter hides it.
        List<RbmRowCondAnalysis> listSelectedRows = new ArrayList<RbmRowCondAnalysis>();
        for (RbmRowCondAnalysis row : model.getListRows())
        {
            if (row.isSelected())
                listSelectedRows.add(row);
        }

        RBMVulnerabilityPanel panelVul = new RBMVulnerabilityPanel(context, listSelectedRows);
        // The new panel is stored in the context before the context makes it the active report
        // panel.
        context.setPanelVul(panelVul);

        context.setActiveReportPanel(panelVul);
    }

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton addMeasure;
	private javax.swing.JButton buttonExport;
	private javax.swing.JTextField filter;
    private javax.swing.JButton jButton1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JPanel panelButton;
	private javax.swing.JPanel panelTableHeader;
	private javax.swing.JTable table;

	// End of variables declaration//GEN-END:variables

	class SelectionListener implements ListSelectionListener
	{

		private RbmRowCondAnalysis selected;
		private int[] rowsSelected;

		public void valueChanged(ListSelectionEvent e)
		{

			// Read before the adjusting check, so getRowsSelected stays current even while a drag
			// is in progress.
			rowsSelected = table.getSelectedRows();

			if (e.getValueIsAdjusting())
			{
				// The mouse button has not yet been released
				return;
			}

			int row = table.getSelectedRow();
			if (row < 0)
			{
				// Selection got filtered away
				return;
			}
			int col = table.getSelectedColumn();
			if (col < 0)
			{
				// Selection got filtered away
				return;
			}

			// row is a view index, and getValueAt reads through the sorter, so the copy matches
			// the visible row even when the table is sorted or filtered.
			selected = getMeasureSelected(row);

		}

		private RbmRowCondAnalysis getMeasureSelected(int row)
		{

			// Builds a new object from the cell values instead of taking the model's row, so
			// fields without a column, such as the subsystem, stay unset. The casts require an
			// Integer at column 8, the enum at 12, a Double at 15 and Strings in the other
			// columns.
			RbmRowCondAnalysis ms = new RbmRowCondAnalysis();

			ms.setNickname((String) table.getValueAt(row, 0));
			ms.setName((String) table.getValueAt(row, 1));
			ms.setInspectionCode((String) table.getValueAt(row, 2));
			ms.setInspectionName((String) table.getValueAt(row, 3));
			ms.setMeausureCode((String) table.getValueAt(row, 4));
			ms.setMeasureName((String) table.getValueAt(row, 5));
			ms.setMeasureUnit((String) table.getValueAt(row, 6));
			ms.setMeasureType((String) table.getValueAt(row, 7));
			ms.setValue((Integer) table.getValueAt(row, 8));
			ms.setIdealValue((String) table.getValueAt(row, 9));
			ms.setAlertValue((String) table.getValueAt(row, 10));
			ms.setFailureValue((String) table.getValueAt(row, 11));
			ms.setCondition((RbmCondAnalysisConditionsEnum) table.getValueAt(row, 12));
			ms.setDate((String) table.getValueAt(row, 13));
			ms.setDuration((String) table.getValueAt(row, 14));
			ms.setTendency((Double) table.getValueAt(row, 15));

			return ms;
		}

		/**
		 * Null until a selection has settled on a valid row and column.
		 */
		public RbmRowCondAnalysis getSelectedMeasureEquipment()
		{
			return selected;
		}

		public int[] getRowsSelected()
		{
			return rowsSelected;
		}

	}

}
