/*
 * Draws an effectiveness waterfall as a horizontal or vertical JFreeChart interval-bar chart,
 * where each report element from the report's first KPI onward becomes one OeePoint bar in the
 * OeeDataset. KPI elements (type 0) are drawn from zero up to the time still remaining. Type (1)
 * and variable (2) elements are drawn from the remaining time down by their loss, and that loss is
 * subtracted for every later element. The updateForm overloads store report, subsystem, interval
 * and type data in fields and fill the dataset, and updateFormInternal reuses those fields to
 * redraw in hours or as fractions of calendar time when the popup scale changes. After a full
 * fill, the bar painter gets the KPI bar indices, updateLabels installs item labels and the axis
 * format, and autoRange fits the value axis.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.engine.exceptions.RmesException;
import cl.cgs.oee.util.OeeUtils;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModel;
import cl.cgs.rmes.calculators.oee.configurator.EffectivenessDefaultModelParser;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataByType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateDataTypes;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessElement;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessType;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessVar;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.SimpleAction;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.IntervalBarRenderer;


public class OeeChartPanel extends JPanel {
    /**
     * Values of numberFormatOption: NUMERIC draws bars in hours, PERCENTUAL draws them as
     * fractions of calendar time.
     */
    private static final int NUMERIC = 0;
    private static final int PERCENTUAL = NUMERIC + 1;
    /**
     * Shared by every instance: plain 12 for tick labels, bold 16 for the category axis label.
     */
    private static Font lblFont = new Font("Helvetica", Font.PLAIN, 12);
    private static Font ttlFont = new Font("Helvetica", Font.BOLD, 16);
    private ChartPanel chartPanel;
    private JFreeChart chart;
    private CategoryAxis xAxis;
    private NumberAxis yAxis;
    private IntervalBarRenderer renderer;
    private OeeBarPainter barPainter;
    private OeeDataset dataset;
    private CategoryPlot plot;
    /**
     * Performs the chart rotations used by the orientation and scale menus and by setOrientation.
     */
    private OeeUtils utils = new OeeUtils();
    private PlotOrientation orientation = PlotOrientation.HORIZONTAL;
    private int numberFormatOption = NUMERIC;
    /**
     * Read by updateLabels, which hides item labels of KPI bars, or of type and variable bars,
     * when the matching flag is false.
     */
    private boolean kpiLabelsVisible = true;
    private boolean typeAndVarLabelsVisible = true;
    /**
     * In production mode updateForm passes the subsystem's productive capacity to each point and
     * renames losses with the Perdida_por key.
     */
    private boolean productionActive = false;
    /**
     * Makes getKpiName return production-capacity labels instead of the time KPI names.
     */
    private boolean isProdPer = false;
    /**
     * Flag form of orientation; updateForm reapplies it through setOrientation after each fill.
     */
    private boolean isVertical = false;

    /**
     * Inputs of the last updateForm call, kept so updateFormInternal and the CSV export can work
     * later without arguments.
     */
    private EffectivenessReport report;
    private Subsystem ss;
    private IInterval interval;
    private EffectivenessCalculateDataTypes typesData;
    /**
     * Built by createOrientationMenu during construction and kept so setOrientation can sync the
     * radio selection with code-driven changes.
     */
    private JRadioButtonMenuItem radioHorizontal;
    private JRadioButtonMenuItem radioVertical;

    public OeeChartPanel() {
        setLayout(new BorderLayout());
        barPainter = new OeeBarPainter();
        renderer = new IntervalBarRenderer();
        renderer.setBarPainter(barPainter);
        renderer.setShadowVisible(false);
        // Item labels stay on for all bars; updateLabels later decides per bar which ones show by
        // installing a generator with a filter.
        renderer.setBaseItemLabelsVisible(true);
        xAxis = new CategoryAxis("");
        xAxis.setLabelFont(ttlFont);
        xAxis.setTickLabelFont(lblFont);
        xAxis.setMaximumCategoryLabelLines(1);
        // The value axis keeps this title in both scales; updateLabels only swaps its number
        // format and upper bound.
        yAxis = new NumberAxis("Horas");
        yAxis.setTickLabelFont(lblFont);
        yAxis.setUpperMargin(0.15);
        dataset = new OeeDataset("OEE");
        plot = new CategoryPlot();
        plot.setDataset(dataset);
        plot.setDomainAxis(xAxis);
        plot.setRangeAxis(yAxis);
        plot.setRenderer(renderer);
        plot.setBackgroundPaint(Color.white);
        plot.setOutlinePaint(Color.white);
        // The plot starts horizontal, matching the orientation field, and rotateChart then applies
        // that orientation's layout to the whole chart.
        plot.setOrientation(orientation);
        chart = new JFreeChart(plot);
        chart.removeLegend();
        chart.setBackgroundPaint(Color.white);
        utils.rotateChart(orientation, chart);
        chartPanel = new ChartPanel(chart);
        // Above 1920 by 1080 pixels ChartPanel draws at this size and scales the image instead of
        // rendering at the full panel size.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        chartPanel.setZoomInFactor(0);
        add(chartPanel, BorderLayout.CENTER);
        chartPanel.addChartMouseListener(new ChartMouseAdapter() {
            @Override
            public void chartMouseClicked(ChartMouseEvent cme) {
                // Only a left-button double-click resets the value axis to the data through
                // autoRange.
                if (cme.getTrigger().getButton() == MouseEvent.BUTTON1
                	&& cme.getTrigger().getClickCount() == 2) {
                	autoRange();
                }
            }
        });
        JPopupMenu menu = chartPanel.getPopupMenu();
        menu.add(new JSeparator());
        menu.add(createOrientationMenu());
        // productionActive is still false while the constructor runs, so the scale submenu is
        // always added; a later setProductionActive does not change the menu.
        if (!productionActive) {
	        menu.add(createNumberFormatMenu());	
		}
        menu.add(new SimpleAction(Keys.get("Series")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                OeeChartPanelSeriesDialog dialog
                	= new OeeChartPanelSeriesDialog(null, OeeChartPanel.this);
                	dialog.showMe();
            }
        });
        menu.add(new SimpleAction(Keys.get("Autoescalado")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                autoRange();
            }
        });
        menu.add(new JSeparator());
        menu.add(new SimpleAction(Keys.get("Opciones")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                RmesChartPanelOptionsDialog dialog = new RmesChartPanelOptionsDialog(null, chart);
                // The scroll position options of the shared dialog are hidden for this chart.
                dialog.getPanelOptions().getPanelScrollPosition().setVisible(false);
                dialog.getPanelOptions().addPropertyChangeListener(
                        "UPDATE_LINE_NUMBERS",
                        new PropertyChangeListener() {
							@Override
							public void propertyChange(PropertyChangeEvent evt) {
								// The dialog reports the new label line count as an Integer; every
								// point is divided by it and the category axis gets the same line
								// limit before the panel repaints.
								Integer lines = (Integer) evt.getNewValue();
								for (OeePoint point : dataset.getPoints()) {
									point.divide(lines);
								}
								xAxis.setMaximumCategoryLabelLines(lines);
								chartPanel.updateUI();
							}
						});
                dialog.showMe();
            }
        });
        menu.add(new SimpleAction(Keys.get("Exportar_a_CSV")) {
        	@Override
        	public void actionPerformed(ActionEvent e) {
        		// The default name joins the subsystem and report names, so an updateForm call
        		// must have set ss and report before an export.
        		String filename = ss.getName() + "_" + report.getName() + ".csv";
        		JFileChooser fc = new JFileChooser(
        				Configuration.getInstance().getLastFolder());
        		fc.setSelectedFile(new File(filename));
    			int r = fc.showSaveDialog(null);
    			if (r != JFileChooser.APPROVE_OPTION) {
    				return;
    			}
    			File file = fc.getSelectedFile();
    			if (file.exists()) {
    				r = Utilities.showYesNoQuestion(null, Keys.El_archivo_ya_existe_Desea_reemplazarlo);
    				// Any answer other than yes cancels the export.
    				if (r != JOptionPane.YES_OPTION) {
    					return;
    				}
    			}
    			try {
					// Writes the points currently held in the dataset; a RmesException is shown as
					// a warning dialog instead of propagating.
					OeeChartPanelUtils.exportWaterfallPlotToCsv(file, dataset);
					Utilities.showInfo(null, Keys.Archivo_exportado_correctamente);
				} catch (RmesException ex) {
					Utilities.showWarn(null, ex.getMessage());
				}
        	}
    	});
    }

    /**
     * Builds the orientation submenu and stores both radio items in fields; each item rotates the
     * chart through utils and keeps orientation and isVertical in step. The group makes the two
     * exclusive, and the first selection follows the orientation field.
     */
    private JMenu createOrientationMenu() {
        JMenu menu = new JMenu(Keys.get("Orientacion"));
        radioHorizontal = new JRadioButtonMenuItem(Keys.get("Horizontal"));
        radioHorizontal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                utils.rotateChartHorizontal(chart);
                orientation = PlotOrientation.HORIZONTAL;
                isVertical = false;
            }
        });
        radioVertical = new JRadioButtonMenuItem(Keys.get("Vertical"));
        radioVertical.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                utils.rotateChartVertical(chart);
                orientation = PlotOrientation.VERTICAL;
                isVertical = true;
            }
        });
        menu.add(radioHorizontal);
        menu.add(radioVertical);
        ButtonGroup group = new ButtonGroup();
        group.add(radioHorizontal);
        group.add(radioVertical);
        if (orientation == PlotOrientation.HORIZONTAL) {
            radioHorizontal.setSelected(true);
        } else {
            radioVertical.setSelected(true);
        }
        return menu;
    }

    /**
     * Builds the scale submenu; each choice sets numberFormatOption and rebuilds the dataset from
     * the stored fields through updateFormInternal.
     */
    private JMenu createNumberFormatMenu() {
        JMenu menu = new JMenu(Keys.get("Escala"));
        JRadioButtonMenuItem radioNumeric
        	= new JRadioButtonMenuItem(Keys.get("Numerico"));
        radioNumeric.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                numberFormatOption = NUMERIC;
                updateFormInternal();
                // updateFormInternal resets category labels to no rotation, so the current
                // orientation's rotation is applied again afterwards.
                if (orientation == PlotOrientation.HORIZONTAL) {
                    utils.rotateChartHorizontal(chart);
                    orientation = PlotOrientation.HORIZONTAL;
                }
                else {
                    utils.rotateChartVertical(chart);
                    orientation = PlotOrientation.VERTICAL;
                }
            }
        });
        JRadioButtonMenuItem radioPercentual
        	= new JRadioButtonMenuItem(Keys.get("Porcentual"));
        radioPercentual.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                numberFormatOption = PERCENTUAL;
                updateFormInternal();
                // Same reapplication of the current rotation as in the numeric choice.
                if (orientation == PlotOrientation.HORIZONTAL) {
                    utils.rotateChartHorizontal(chart);
                    orientation = PlotOrientation.HORIZONTAL;
                }
                else {
                    utils.rotateChartVertical(chart);
                    orientation = PlotOrientation.VERTICAL;
                }
            }
        });
        menu.add(radioNumeric);
        menu.add(radioPercentual);
        ButtonGroup group = new ButtonGroup();
        group.add(radioNumeric);
        group.add(radioPercentual);
        // The first selection follows the current scale, which is numeric at construction.
        if (numberFormatOption == NUMERIC) {
            radioNumeric.setSelected(true);
        } else {
            radioPercentual.setSelected(true);
        }
        return menu;
    }

    public IntervalBarRenderer getRenderer() {
        return renderer;
    }

    public CategoryAxis getxAxis() {
        return xAxis;
    }

    public NumberAxis getyAxis() {
        return yAxis;
    }

    public OeeBarPainter getBarPainter() {
        return barPainter;
    }

    public OeeDataset getDataset() {
        return dataset;
    }

    public JFreeChart getChart() {
        return chart;
    }

    public boolean getProductionActive() {
        return productionActive;
    }

    public void setProductionActive(boolean productionActive) {
        this.productionActive = productionActive;
    }

	/**
	 * Fills the dataset for a model preview without measured data: each type or variable element
	 * gets the same failTime loss in hours. Example with calendarTime 24 and failTime 1: the first
	 * KPI bar spans 0 to 24, a following type bar 24 to 23, and the next KPI 0 to 23. A null
	 * report leaves the dataset empty without resetting the zoom.
	 */
	public void updateFormPreview(EffectivenessReport report,
		double calendarTime, int failTime) {
        dataset.clear();
        if (report == null) {
        	return;
		}
        List<EffectivenessElement> elements = report.getReportElements();
        if (elements.isEmpty()) {
        	// An empty report still resets the zoom so no earlier zoom stays on the empty chart.
        	chartPanel.zoomInBoth(1, 1);
        	return;
		}
        double total = 0;
        List<Integer> barsToPaintList = new ArrayList<Integer>();
        boolean addPoint = false;
        // element types: 0 = time KPI, 1 = type, 2 = variable
        for (int i = 0; i < elements.size(); i++) {
        	EffectivenessElement e = elements.get(i);
        	// Bars start at the report's first KPI; earlier elements add no bar.
        	if (!addPoint && e.equals(report.getFirstKpi())) {
        		addPoint = true;
			}
        	if (e.getType() == 0) {
        		if (addPoint) {
	        		dataset.addPoint(new OeePoint(
	        			getKpiName(e.getName()), 0,
	        			calendarTime - total, e.getType()));
	        		// Only KPI bar indices are listed for the painter.
	        		barsToPaintList.add(dataset.getPoints().size() - 1);
				}
			} else if (e.getType() == 1) {
				if (addPoint) {
					String name = Keys.getTypeDesc(((EffectivenessType) e).getShortName());
					dataset.addPoint(new OeePoint(
						name, calendarTime - total,
						(calendarTime - total) - failTime, e.getType()));
				}
				// The loss counts even for elements before the first KPI, so later bars start
				// lower.
				total += failTime;
			} else if (e.getType() == 2) {
				if (addPoint) {
				dataset.addPoint(new OeePoint(
					e.getName(), calendarTime - total,
					(calendarTime - total) - failTime, e.getType()));
				}
				total += failTime;
			}
        }
        // No labels or axis range are set here, so callers such as main call autoRange themselves.
        barPainter.setBarsToPaintList(barsToPaintList);
        chartPanel.zoomInBoth(1, 1);
	}

	public void setisProdPer(boolean isProdPer) {
		this.isProdPer = isProdPer;
	}
	/**
	 * Maps the time KPI names to production-capacity label keys when isProdPer is set; any other
	 * name, or any name when it is off, comes back unchanged.
	 */
	private String getKpiName(String kpi) {
		if (isProdPer) {
			switch (kpi) {
				case "Tiempo Calendario": return Keys.get("Capacidad_Productiva_Maxima");
				case "Tiempo Calendario Efectivo": return Keys.get("Capacidad_Productiva_Periodo");
				case "Tiempo Posible": return Keys.get("Capacidad_Productiva_Posible"); 
				case "Tiempo Disponible Mecanico": return Keys.get("Capacidad_Productiva_Disponible_(Mec)");
				case "Tiempo Disponible Físico": return Keys.get("Capacidad_Productiva_Disponible_(Fis)");
				case "Tiempo Disponible": return Keys.get("Capacidad_Productiva_Disponible");	
				case "Tiempo Operativo": return Keys.get("Capacidad_Productiva_Sin_Demoras");				
				case "Tiempo Efectivo de Producción": return Keys.get("Produccion_Esperada");				
				case "Tiempo Equivalente de Producción": return Keys.get("Produccion_Real");				
				default: return kpi;
			}
		}
		else {
			return kpi;
		}
	}

	public boolean getIsVertical(){
		return isVertical;
	}
	/**
	 * Tilts category labels 45 degrees up; setOrientation calls this for the vertical layout.
	 */
	public void CheckOrientationLabels(){
		xAxis.setCategoryLabelPositions(
			CategoryLabelPositions.UP_45);
	}

	/**
	 * Syncs the flag, the orientation field, both radio items and the plot. Only the vertical case
	 * tilts labels and rotates the chart; going horizontal changes just the plot orientation.
	 * Needs the radio items built in the constructor.
	 */
	public void setOrientation(boolean isVertical) {
		this.isVertical = isVertical;
		orientation = isVertical
			? PlotOrientation.VERTICAL : PlotOrientation.HORIZONTAL;
		radioHorizontal.setSelected(!isVertical);
		radioVertical.setSelected(isVertical);
		plot.setOrientation(orientation);
		if (isVertical) {
			CheckOrientationLabels();
			utils.rotateChartVertical(chart);	
		}
	}
		
	/**
	 * Stores all four inputs first so a percentual redraw or a later scale change can use them. A
	 * null input or an empty report leaves the dataset cleared and only repaints; otherwise
	 * calendar time is the interval's length in hours.
	 */
	public void updateForm(EffectivenessReport report, Subsystem ss,
		IInterval interval,EffectivenessCalculateDataTypes typesData) {
		this.report = report;
		this.ss = ss;
		this.interval = interval;
		this.typesData = typesData;
		// In percentual mode updateFormInternal redraws from the fields just stored.
		if (numberFormatOption == PERCENTUAL){
			updateFormInternal();
			return;
		}
		dataset.clear();
		if (report == null || ss == null || interval == null || typesData == null) {
			chartPanel.updateUI();
			return;
		}
        List<EffectivenessElement> elements = report.getReportElements();
        if (elements.isEmpty()) {
        	chartPanel.updateUI();
        	return;
		}
        double calendarTime = interval.getDurInHours();
        updateForm(elements, ss, calendarTime, typesData);
	}

	/**
	 * Same flow as the interval overload, but calendar time comes in hours directly and the stored
	 * interval is cleared.
	 */
	public void updateForm(EffectivenessReport report, Subsystem ss,
		double calendarTime, EffectivenessCalculateDataTypes typesData) {
		this.report = report;
		this.ss = ss;
		interval = null;
		this.typesData = typesData;
		if (numberFormatOption == PERCENTUAL) {
			updateFormInternal();
			return;
		}
		dataset.clear();
        if (report == null || ss == null || typesData == null) {
        	chartPanel.updateUI();
        	return;
		}
        List<EffectivenessElement> elements = report.getReportElements();
        if (elements.isEmpty()) {
        	chartPanel.updateUI();
        	return;
		}
        updateForm(elements, ss, calendarTime, typesData);
	}

	/**
	 * Adapts by-type data into an EffectivenessCalculateDataTypes and delegates to the interval
	 * overload.
	 */
	public void updateForm(EffectivenessReport report, Subsystem ss,
		IInterval interval, EffectivenessCalculateDataByType data) {
		updateForm(report, ss, interval, toTypesData(data));
	}

	public void updateForm(EffectivenessReport report, Subsystem ss,
		double calendarTime, EffectivenessCalculateDataByType data) {
		updateForm(report, ss, calendarTime, toTypesData(data));
	}

	/**
	 * Copies only the type-to-value map into a new holder; a null input yields null, which the
	 * delegated updateForm treats as missing data and clears the chart.
	 */
	private static EffectivenessCalculateDataTypes toTypesData(EffectivenessCalculateDataByType data) {
		if (data == null) {
			return null;
		}
		EffectivenessCalculateDataTypes typesData = new EffectivenessCalculateDataTypes();
		typesData.getTypeToValue().putAll(data.getTypeToValue());
		return typesData;
	}

	/**
	 * Fills the dataset in hours by walking the elements in order while total accumulates the loss
	 * subtracted so far, so each bar begins at calendarTime minus total. It takes report and
	 * interval from the fields and losses from typesData and report.getData(ss), so the field
	 * report must be the one whose elements are passed.
	 */
	public void updateForm(List<EffectivenessElement> elements,
			Subsystem ss, double calendarTime,
			EffectivenessCalculateDataTypes typesData) {
        double total = 0;
        // Passed to every point: the subsystem's productive capacity in production mode, otherwise
        // 1.
        double production = productionActive ? ss.getCapacidadProductiva() : 1;
        List<OeePoint> oeepoints = new ArrayList<OeePoint>();
        List<Integer> barsToPaintList = new ArrayList<Integer>();
        boolean addPoint = false;
        for (int i = 0; i < elements.size(); i++) {
        	EffectivenessElement e = elements.get(i);
        	if (!addPoint && e.equals(this.report.getFirstKpi())) {
        		addPoint = true;
			}
        	if (e.getType() == 0) {
        		if (addPoint) {
	        		OeePoint oeePoint = new OeePoint(
	        			getKpiName(e.getName()),
	        			0, calendarTime - total, production,
	        			e.getType());
	        		oeePoint.setCode(e.getCode());
					dataset.addPoint(oeePoint);
	        		barsToPaintList.add(dataset.getPoints().size() - 1);
	        		oeepoints.add(oeePoint);
				}
			} else if (e.getType() == 1) {
				EffectivenessType type = (EffectivenessType) e;
				String code = type.getCode();
				// A type's loss is its typesData value plus the hours of each failure mode in the
				// subsystem's catalog for that code over the stored interval. Example: 3 hours in
				// typesData and modes of 1 and 0.5 hours give 4.5.
				double typeTime = typesData.get(code);
				OeeFailureModeCatalog catalog
					= report.getData(ss).getCatalog(code);
				List<OeeFailureMode> failureModeList
					= catalog.getFailureModeList();
				for (OeeFailureMode oeefm : failureModeList) {
					typeTime += oeefm.getTotalHours(interval);
				}
				if (addPoint) {
					String ooePointName = e.getName();
					// In production mode the Coloso flavor labels the DONP type as a loss for lack
					// of mineral, PPR gets the rendimiento label, and other types are named from
					// their code.
					if (MainConfig.getInstance().getActualFlavor().isColoso() && code.trim().equals("DONP")) {
						ooePointName =
							productionActive ? Keys.get("Perdida_por") + " " + Keys.get("Falta_de_Mineral") : ooePointName;
					} else if (code.trim().equals("PPR")) {
						ooePointName = productionActive
							? Keys.get("Perdida_por_Rendimiento") : ooePointName;
					} else {
						ooePointName = productionActive ? Keys.get("Perdida_por")+" "+Keys.getTypeCode(type.getCode()) : ooePointName;
					}
					OeePoint oeePoint = new OeePoint(
						ooePointName, calendarTime - total,
						(calendarTime - total) - typeTime, production,
						e.getType());
					oeePoint.setCode(code);
					dataset.addPoint(oeePoint);
					oeepoints.add(oeePoint);
				}
				total += typeTime;
			} else if (e.getType() == 2) {
				EffectivenessVar var = (EffectivenessVar) e;
				double varValue = report.getData(ss).getVarValue(var);
				// A variable holds the fraction kept of the remaining time, so its loss is the
				// rest. Example: 20 hours remaining and a value of 0.9 give a 2 hour loss, a bar
				// from 20 to 18, and total grows by 2.
				double varTime = (calendarTime - total) * (1 - varValue);
				if (addPoint) {
					String name = productionActive ? Keys.get("Perdida_por")+" "+e.getName() : e.getName();
					OeePoint oeePoint = new OeePoint(
						name, calendarTime - total,
						(calendarTime - total) - varTime, production,
						e.getType());
					oeePoint.setCode(var.getCode());
					dataset.addPoint(oeePoint);
					oeepoints.add(oeePoint);
				}
				total += varTime;
			}
        }
        // Only KPI indices go to barsToPaintList, while the painter receives every point.
        barPainter.setBarsToPaintList(barsToPaintList);
        barPainter.setOeePoints(oeepoints);
        xAxis.setCategoryLabelPositions(
        		CategoryLabelPositions.createUpRotationLabelPositions(0.0));
        // updateLabels runs before autoRange, so the range from autoRange replaces the upper bound
        // updateLabels sets.
        updateLabels();
        autoRange();
        // This overload has no report or interval parameter, so these two lines leave those fields
        // as they are; ss and typesData are stored from the arguments.
        this.report = report;
        this.ss = ss;
        this.interval = interval;
        this.typesData = typesData;
        // Reapplies the chosen orientation, including the vertical label tilt, after labels were
        // just reset to no rotation.
        setOrientation(this.isVertical);
        chartPanel.updateUI();
	}

	/**
	 * Rebuilds the dataset from the stored fields in the current scale. It is used by the scale
	 * menu and by updateForm in percentual mode. It needs a stored interval for calendar time, and
	 * without one it only clears and repaints. Unlike updateForm it passes 1 instead of a
	 * production factor and uses raw KPI names.
	 */
	public void updateFormInternal() {
        dataset.clear();
        boolean isPercent = numberFormatOption == PERCENTUAL;
        List<OeePoint> oeepoints = new ArrayList<OeePoint>();
        if (report == null || ss == null || interval == null
        		|| typesData == null) {
        	chartPanel.updateUI();
        	return;
		}
        List<EffectivenessElement> elements = report.getReportElements();
        if (elements.isEmpty()) {
        	chartPanel.updateUI();
        	return;
		}
        double calendarTime = interval.getDurInHours();
        double total = 0;
        List<Integer> barsToPaintList = new ArrayList<Integer>();
        boolean addPoint = false;
        for (int i = 0; i < elements.size(); i++) {
        	EffectivenessElement e = elements.get(i);
        	if (!addPoint && e.equals(this.report.getFirstKpi())) {
        		addPoint = true;
			}
        	if (e.getType() == 0) {
        		if (addPoint) {
	        		OeePoint oeePoint = new OeePoint(
	        			e.getName(), 0,
	        			isPercent ? toPercent((calendarTime - total), calendarTime)
	        			: calendarTime - total, 1, e.getType());
					oeePoint.setCode(e.getCode());
					dataset.addPoint(oeePoint);
	        		barsToPaintList.add(dataset.getPoints().size() - 1);
	        		oeepoints.add(oeePoint);
				}
			} else if (e.getType() == 1) {
				EffectivenessType type = (EffectivenessType) e;
				String code = type.getCode();
				double typeTime = typesData.get(code);
				OeeFailureModeCatalog catalog = report.getData(ss).getCatalog(code);
				List<OeeFailureMode> failureModeList = catalog.getFailureModeList();
				for (OeeFailureMode oeefm : failureModeList) {
					typeTime += oeefm.getTotalHours(interval);
				}
				if (addPoint) {
					String ooePointName = e.getName();
					// Here the Coloso renaming matches the element's displayed name, not its code.
					if (MainConfig.getInstance().getActualFlavor().isColoso()
							&& ooePointName.equals(Keys.get("Demora_operacional_no_programada"))) {
						ooePointName =
							productionActive ? Keys.get("Perdida_por") + " " + Keys.get("Falta_de_Mineral") : ooePointName;
					} else {
						ooePointName = productionActive ? Keys.get("Perdida_por")+" "+Keys.getTypeCode(type.getCode()) : ooePointName;
					}
					OeePoint oeePoint = new OeePoint(
						ooePointName,
						isPercent ? toPercent((calendarTime - total),
						calendarTime) : calendarTime - total,
						isPercent ?
						toPercent(((calendarTime - total) - typeTime),
						calendarTime) : (calendarTime - total) - typeTime,
						e.getType());
					oeePoint.setCode(type.getCode());
					dataset.addPoint(oeePoint);
					oeepoints.add(oeePoint);
				}
				total += typeTime;
			} else if (e.getType() == 2) {
				EffectivenessVar var = (EffectivenessVar) e;
				double varValue = report.getData(ss).getVarValue(var);
				double varTime = (calendarTime - total) * (1 - varValue);
				if (addPoint) {
					String name = productionActive ? Keys.get("Perdida_por")+" "+e.getName() : e.getName();
					OeePoint oeePoint = new OeePoint(
						name,
						isPercent ? toPercent((calendarTime - total),
						calendarTime) : calendarTime - total,
						isPercent ?
						toPercent(((calendarTime - total) - varTime),
						calendarTime) : (calendarTime - total) - varTime,
						e.getType());
					oeePoint.setCode(var.getCode());
					dataset.addPoint(oeePoint);
					oeepoints.add(oeePoint);
				}
				total += varTime;
			}
        }
        barPainter.setBarsToPaintList(barsToPaintList);
        barPainter.setOeePoints(oeepoints);
        xAxis.setCategoryLabelPositions(
          		CategoryLabelPositions.createUpRotationLabelPositions(0.0));
        updateLabels();
        chartPanel.updateUI();
        autoRange();
	}

	/**
	 * Divides by total, using 1 when total is 0 so an empty interval returns the raw value instead
	 * of infinity or NaN.
	 */
	private double toPercent(double value, double total) {
		total = total == 0 ? 1 : total;
		return value / total;
	}

	/**
	 * Fits the value axis to the data. With no points it uses 0 to 1, and in percentual mode 0 to
	 * 1.1. In hours it spans the smallest to the largest bar end, with 20% of that span added
	 * below and 15% above. Example: ends from 22 to 24 give a span of 2 and a range of 21.6 to
	 * 24.3. Equal ends use a span of 1, and the lower bound is never under 0.
	 */
	public void autoRange() {
		if (dataset.getPoints().isEmpty()) {
			yAxis.setRange(0, 1);
			return;
		}
		if (this.numberFormatOption == NUMERIC) {
			double min = Double.MAX_VALUE;
			// max starts at 0, so it stays at 0 or above even if every end is negative.
			double max = 0;
			for (OeePoint point : dataset.getPoints()) {
				min = Math.min(min, point.getEnd());
				max = Math.max(max, point.getEnd());
			}
			double lenght = max - min;
			lenght = lenght > 0 ? max - min : 1;
			double gapLow = lenght * 0.2;
			double gapUp = lenght * 0.15;
			double lower = min - gapLow;
			lower = lower < 0 ? 0 : lower;
			yAxis.setRange(lower, max + gapUp);	
		} else {
			yAxis.setRange(0, 1.1);
		}
	}

	/**
	 * KPI bars use the painter's time color; type and variable bars use its detention color.
	 */
	public Color getKpiColor() {
		return barPainter.getTimeColor();
	}
	public void setKpiColor(Color color) {
		barPainter.setTimeColor(color);
	}
	public Color getTypeAndVarColor() {
		return barPainter.getDetentionColor();
	}
	public void setTypeAndVarColor(Color color) {
		barPainter.setDetentionColor(color);
	}
	public boolean isKpiLabelsVisible() {
		return kpiLabelsVisible;
	}
	public boolean isTypeAndVarLabelsVisible() {
		return typeAndVarLabelsVisible;
	}
	/**
	 * Both setters rebuild the label generator at once, so a change shows without a new
	 * updateForm.
	 */
	public void setKpiLabelsVisible(boolean visible) {
		this.kpiLabelsVisible = visible;
		updateLabels();
	}
	public void setTypeAndVarLabelsVisible(boolean visible) {
		this.typeAndVarLabelsVisible = visible;
		updateLabels();
	}
	public ChartPanel getChartPanel() {
		return chartPanel;
	}
	/**
	 * Builds the item label generator from the current dataset. Each label value is the bar's
	 * length, and filter holds the indices of bars whose type has its labels hidden. It also sets
	 * the axis number format, with a separate pattern for the Antamina flavor, and an upper bound.
	 */
	public void updateLabels() {
		List<Integer> filter = new ArrayList<Integer>();
		List<Double> values = new ArrayList<Double>();
		List<OeePoint> points = dataset.getPoints();
		for (int i = 0; i < points.size(); i++) {
			OeePoint point = points.get(i);
			int type = point.getType();
			if (!kpiLabelsVisible && type == 0) {
				filter.add(i);
			}
			if (!typeAndVarLabelsVisible && type == 1) {
				filter.add(i);
			}
			if (!typeAndVarLabelsVisible && type == 2) {
				filter.add(i);
			}
			values.add(Math.abs(point.getStart() - point.getEnd()));
		}
		// In percentual mode each length is divided by the first bar's length, for example 2 of 24
		// gives about 0.083. A first length of 0 or less turns all values into 0.
		if (!values.isEmpty() && numberFormatOption == PERCENTUAL) {
			double total = values.get(0);
			for (int i = 0; i < values.size(); i++) {
				double value = values.get(i);
				double per = total > 0 ? value / total : 0;
				values.set(i, per);
			}			
			DecimalFormat pctFormat
				= new DecimalFormat (MainConfig.getInstance().getActualFlavor()
				== Flavor.Antamina ? "#%0.0" : "#%");
		    yAxis.setNumberFormatOverride(pctFormat);
		    yAxis.setUpperBound(1.1);
		} else {
			DecimalFormat pctFormat
				= new DecimalFormat (MainConfig.getInstance().getActualFlavor()
				== Flavor.Antamina ? "#0.0" : "#");
			yAxis.setNumberFormatOverride(pctFormat);
			// In hours the upper bound becomes the first bar's length, which autoRange may replace
			// afterwards.
			if (!values.isEmpty()) {
				yAxis.setUpperBound(values.get(0));
			}
		}
		OeeCustomCategoryItemLabelGenerator generator =
			new OeeCustomCategoryItemLabelGenerator(
			values, numberFormatOption == PERCENTUAL, filter);
		renderer.setBaseItemLabelGenerator(generator);
	}

	/**
	 * Shows a demo frame: parses a default OEE model from a fixed string, previews it with 24
	 * calendar hours and 1 hour per loss, then fits the axis; closing the window ends the JVM.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(
        	new Runnable() {
            @Override
            public void run() {
                try {
                    JFrame frame = new JFrame();
                    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    frame.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosed(WindowEvent e) {
                            System.exit(0);
                        }
                    });
                    EffectivenessDefaultModelParser loader
                    	= new EffectivenessDefaultModelParser();
                    String oee = "=TCAL;-PPP;-EFF;=TCALEF;-DCE;-DDL;-DAAB;-DAAR;*TPOS;-MC;-MP;-MPO;-MI;-MPC;-MO;-MGP;-MCA;=TDISP;-DO;-DONP;-CP;-DNC;=TOPE;-OD;-ODNP;=TUSO;-CALIDAD;-PPR;-ONP;=TPPR";
                    loader.parse("OEE", oee);
                    EffectivenessDefaultModel model = loader.getModel();
                    EffectivenessReport report = model.toReport();
                    OeeChartPanel panel = new OeeChartPanel();
                    panel.updateFormPreview(report, 24, 1);
                    panel.autoRange();
                    frame.getContentPane().setLayout(new BorderLayout());
                    frame.getContentPane().add(panel, BorderLayout.CENTER);
                    frame.setSize(800, 600);
                    frame.setLocationRelativeTo(null);
                    frame.setVisible(true);
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
	}
}
